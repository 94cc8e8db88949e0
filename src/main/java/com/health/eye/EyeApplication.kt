/*
 * Application entry point that stores itself in a companion reference at startup, configures the
 * shared network client with a base URL, timeout and debug flag, and starts the update service; it
 * also offers a forced exit that stops the reminder service before ending the process.
 */
package com.health.eye

import android.app.Application
import android.content.Intent

import com.health.eye.net.NetClient
import com.health.eye.pay.PaymentManager
import com.health.eye.service.ReminderService
import com.health.eye.service.UpdateService
import com.health.eye.update.UpdateConfig

import kotlin.system.exitProcess

class EyeApplication:Application() {

    companion object{

        lateinit var instance: EyeApplication
        val appInstance: EyeApplication
            get() = instance

    }
    override fun onCreate() {
        super.onCreate()
        // Set before the init calls so anything they reach can use appInstance; reading it earlier
        // throws, because a lateinit property has no value until it is assigned.
        instance = this
        initNetwork()
        initUpdate()
    }

    private fun initNetwork(){
        NetClient.init(this) {
            baseUrl = "https://api.example.com/" // 替换为您的接口地址
            timeout = 30L
            debug = BuildConfig.DEBUG
        }
    }
    private fun initUpdate(){
        UpdateConfig.initUpdateConfig(this,this)
        val intent = Intent(this, UpdateService::class.java)
        startService(intent)
    }

    private fun initWx(){
        PaymentManager.getInstance().init(this, PaymentManager.PayChannel.WECHAT)

    }

    fun exitApp() {
        val intent = Intent(this, ReminderService::class.java)
        stopService(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(1)
    }
}
