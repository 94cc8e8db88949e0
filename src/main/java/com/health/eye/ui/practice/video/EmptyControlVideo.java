/*
 * Player view that inflates its own layout in place of the standard one. It also makes
 * prepareVideo(false) public under the name prepareOnly.
 */
package com.health.eye.ui.practice.video;

import android.content.Context;
import android.util.AttributeSet;

import com.health.eye.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 无控制栏的视频播放器
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.empty_control_video;
    }

    /**
     * 只准备数据，不开始播放（预缓冲），之后调用 startPlayLogic 开始播放
     */
    public void prepareOnly() {
        prepareVideo(false);
    }
}
