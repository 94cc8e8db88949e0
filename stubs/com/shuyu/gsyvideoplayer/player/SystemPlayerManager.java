// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

/**
 * 使用系统 MediaPlayer 播放
 */
public class SystemPlayerManager {

    public MediaPlayer createMediaPlayer() {
        return new MediaPlayer();
    }
}
