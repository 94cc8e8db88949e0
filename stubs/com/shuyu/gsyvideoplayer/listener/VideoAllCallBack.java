// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * 播放事件回调；objects 为标题和播放器本身
 */
public interface VideoAllCallBack {

    /** 开始准备 */
    void onStartPrepared(String url, Object... objects);

    /** 准备完成 */
    void onPrepared(String url, Object... objects);

    /** 播放到结尾 */
    void onAutoComplete(String url, Object... objects);

    /** 播放中途被释放 */
    void onComplete(String url, Object... objects);

    /** 播放出错 */
    void onPlayError(String url, Object... objects);
}
