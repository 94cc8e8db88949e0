/*
 * Holds LiveData for the relax screen and fetches check-in statistics from the server. It records
 * the count in checkInCount when the request and the response both report success.
 */
package com.health.eye.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.health.eye.base.BaseBean
import com.health.eye.net.NetClient
import com.health.eye.ui.main.bean.CheckInBean

class RelaxViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "点我跳转水平仪测试页面"
    }
    val text: LiveData<String> = _text

    private val _checkInCount = MutableLiveData<Int>().apply {
        value = 0
    }
    val checkInCount: LiveData<Int> = _checkInCount

    /**
     * Returns the raw Result either way. _checkInCount changes only when the transport succeeds
     * and response.isSuccess() is true, and missing data counts as 0. setValue must run on the
     * main thread; the fragment calls this from lifecycleScope, which dispatches on the main
     * thread by default.
     */
    suspend fun getCheckFromServer(): Result<BaseBean<CheckInBean>> {
        val service = NetClient.getRequester()
        val url = "/eyes/reminder/stats"
        val result = service.get<BaseBean<CheckInBean>>(url)
        if (result.isSuccess) {
            result.getOrNull()?.let { response ->
                if (response.isSuccess()) {
                    _checkInCount.value = response.data?.checkInCount ?: 0
                }
            }
        } else if (result.isFailure) {
            result.exceptionOrNull()
        }
        return result
    }

    interface Callback<T> {
        fun onSuccess(data: BaseBean<T>)
        fun onFailure(error: Exception)
    }
}
