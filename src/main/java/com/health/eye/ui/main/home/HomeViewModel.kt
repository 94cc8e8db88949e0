/*
 * Supplies the home label text as read-only LiveData, set once at creation.
 */
package com.health.eye.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "点我跳转水平仪测试页面"
    }
    val text: LiveData<String> = _text
}
