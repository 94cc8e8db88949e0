/*
 * Holds a single fixed text in LiveData for the practice screen; the fragment obtains this
 * ViewModel but never reads it.
 */
package com.health.eye.ui.main.practice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PracticeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
