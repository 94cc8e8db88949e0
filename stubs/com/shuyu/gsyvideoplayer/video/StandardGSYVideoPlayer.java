// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this app calls.
// Playback is handed on to android.media.MediaPlayer; there are no controls and no full screen.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

/**
 * 视频播放器界面：一个显示画面的 SurfaceView，加上子类给出的布局
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    /** 已准备好，尚未开始播放 */
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_AUTO_COMPLETE = 5;

    private static final long PROGRESS_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = this::reportProgress;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private int mState = STATE_NORMAL;
    /** 准备完成后立即播放 */
    private boolean mStartWhenPrepared;
    /** 被 onVideoPause 暂停，onVideoResume 时继续 */
    private boolean mResumeOnResume;
    private int mBufferPercent;
    private String mUrl;
    private String mTitle;
    private VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mProgressListener;
    private boolean mIsTouchWiget;
    private boolean mRotateViewAuto;
    private boolean mLockLand;
    private boolean mShowFullAnimation;
    private boolean mNeedShowWifiTip;
    private boolean mReleaseWhenLossAudio;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        GSYVideoManager.instance().addPlayer(this);
    }

    /** 子类的布局，0 表示没有 */
    protected int getLayoutId() {
        // Returns 0, so a bare player shows only the video surface; the library's
        // StandardGSYVideoPlayer inflates its own standard layout with controls.
        return 0;
    }

    /**
     * These setters only store their flag and nothing here reads it; in GSYVideoPlayer they govern
     * touch gestures, auto rotation, landscape lock, the full-screen animation, the Wi-Fi prompt
     * and release on audio-focus loss.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** 设置要播放的地址；cacheWithPlay 在这里不起作用 */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releasePlayer();
        mUrl = url;
        mTitle = title;
        return true;
    }

    /** 开始播放：已准备好的直接播放，否则准备完成后播放 */
    public void startPlayLogic() {
        mResumeOnResume = false;
        switch (mState) {
            case STATE_PREPARED:
            case STATE_PAUSE:
            case STATE_AUTO_COMPLETE:
                start();
                break;
            case STATE_PREPARING:
                mStartWhenPrepared = true;
                break;
            case STATE_NORMAL:
                prepareVideo(true);
                break;
            default:
                break;
        }
    }

    /** 准备 setUp 给出的地址；startWhenPrepared 为 false 时只准备不播放 */
    protected void prepareVideo(boolean startWhenPrepared) {
        if (mUrl == null) {
            return;
        }
        releasePlayer();
        MediaPlayer mediaPlayer = PlayerFactory.getPlayManager().createMediaPlayer();
        mMediaPlayer = mediaPlayer;
        mState = STATE_PREPARING;
        mStartWhenPrepared = startWhenPrepared;
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            mState = STATE_PREPARED;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
            if (mp == mMediaPlayer && mStartWhenPrepared) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            mState = STATE_AUTO_COMPLETE;
            mHandler.removeCallbacks(mProgressTask);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (mp == mMediaPlayer) {
                onPlayError();
            }
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        if (mediaPlayer != mMediaPlayer) {
            return;
        }
        try {
            mediaPlayer.setDataSource(mUrl);
            if (mSurfaceHolder != null) {
                mediaPlayer.setDisplay(mSurfaceHolder);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onPlayError();
        }
    }

    private void onPlayError() {
        releasePlayer();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    private void start() {
        float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
        mMediaPlayer.start();
        mState = STATE_PLAYING;
        mStartWhenPrepared = false;
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    private void reportProgress() {
        if (mState != STATE_PLAYING) {
            return;
        }
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();
        if (mProgressListener != null) {
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            mProgressListener.onProgress(progress, mBufferPercent, position, duration);
        }
        if (mState == STATE_PLAYING) {
            mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
        }
    }

    /** 暂停；正在播放或即将播放的，在 onVideoResume 时继续 */
    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mState = STATE_PAUSE;
            mHandler.removeCallbacks(mProgressTask);
            mResumeOnResume = true;
        } else if (mStartWhenPrepared) {
            mStartWhenPrepared = false;
            mResumeOnResume = true;
        }
    }

    public void onVideoResume() {
        if (!mResumeOnResume) {
            return;
        }
        mResumeOnResume = false;
        if (mState == STATE_PREPARING) {
            mStartWhenPrepared = true;
        } else if (mState == STATE_PREPARED || mState == STATE_PAUSE) {
            start();
        }
    }

    /** 释放播放内核；播放中途释放时回调 onComplete */
    public void release() {
        boolean stoppedInPlayback = mState == STATE_PLAYING || mState == STATE_PAUSE;
        releasePlayer();
        if (stoppedInPlayback && mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mUrl, mTitle, this);
        }
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            MediaPlayer mediaPlayer = mMediaPlayer;
            mMediaPlayer = null;
            mediaPlayer.release();
        }
        mState = STATE_NORMAL;
        mStartWhenPrepared = false;
        mResumeOnResume = false;
        mBufferPercent = 0;
    }

    /** 准备中、已准备、播放中或暂停中 */
    public boolean isInPlayingState() {
        return mState != STATE_NORMAL && mState != STATE_AUTO_COMPLETE;
    }

    /** 没有全屏，返回 false 表示未处理 */
    public boolean onBackFullscreen() {
        return false;
    }
}
