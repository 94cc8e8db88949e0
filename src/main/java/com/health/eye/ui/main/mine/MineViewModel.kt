/*
 * Exposes the profile screen's state as read-only LiveData backed by private mutable fields. vip
 * starts false, and nothing here changes it.
 */
package com.health.eye.ui.main.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text

    //Vip
    private val _vip = MutableLiveData<Boolean>().apply {
        value = false
    }
    val vip: LiveData<Boolean> = _vip
}
