/*
 * Gives the player's playback callbacks empty bodies, so a subclass overrides only the events it
 * reacts to and leaves the rest ignored.
 */
package com.health.eye.ui.practice;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 播放事件回调的空实现，按需覆盖
 */
public class SimpleVideoCallback implements VideoAllCallBack {

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
