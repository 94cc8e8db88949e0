// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * 播放进度，播放中每 500 毫秒回调一次
 */
public interface GSYVideoProgressListener {

    /**
     * @param progress        播放进度百分比
     * @param secProgress     缓冲进度百分比
     * @param currentPosition 当前位置（毫秒）
     * @param duration        总时长（毫秒）
     */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
