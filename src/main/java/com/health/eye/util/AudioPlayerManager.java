/*
 * Plays one audio URL at a time through a single shared MediaPlayer and reports state, progress,
 * buffering and errors to one listener on the main thread. play either resumes a paused track with
 * the same URL or resets the player and prepares the new source asynchronously. onPrepared then
 * starts playback and a 500 ms progress timer. isPrepared, isPaused and currentUrl gate seeking,
 * position queries and resuming. resetState clears all three together on stop, completion and
 * error. After release the player is null and the singleton is dropped, so callers must get a new
 * instance through getInstance.
 */
package com.health.eye.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放管理类，处理音频的播放、暂停、停止等操作
 */
public class AudioPlayerManager implements 
        MediaPlayer.OnPreparedListener, 
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener {
    
    private static final String TAG = "AudioPlayerManager";
    /**
     * volatile, so the double-checked lazy creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile AudioPlayerManager instance;
    
    private MediaPlayer mediaPlayer;
    private Context context;
    private String currentUrl;
    /**
     * Set only in onPrepared; until then seekTo is ignored and the position and duration getters
     * return 0.
     */
    private boolean isPrepared = false;
    private Timer progressTimer;
    private Handler mainHandler;
    private OnAudioPlayerListener listener;
    /**
     * True from pause until the next resume or reset; play checks it together with currentUrl to
     * resume instead of restarting.
     */
    private boolean isPaused = false;
    
    // 播放状态枚举
    public enum PlayState {
        IDLE,       // 空闲状态
        PREPARING,  // 准备中
        PLAYING,    // 播放中
        PAUSED,     // 暂停中
        STOPPED,    // 停止（但资源未释放）
        COMPLETED,  // 播放完成
        ERROR       // 错误状态
    }
    
    /**
     * Every callback is posted to the main looper, so implementations run on the UI thread.
     */
    public interface OnAudioPlayerListener {
        void onStateChanged(PlayState state);
        void onProgressUpdate(int currentPosition, int duration);
        void onBufferingUpdate(int percent);
        void onError(String errorMsg);
    }
    
    private AudioPlayerManager(Context context) {
        // The application context is kept, so the long-lived singleton holds no reference to an
        // Activity passed in.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        initMediaPlayer();
    }
    
    /**
     * 获取单例实例
     */
    public static AudioPlayerManager getInstance(Context context) {
        // The first caller's context is the one used; later context arguments are ignored until
        // release clears the instance.
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 初始化MediaPlayer
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
        }
    }
    
    /**
     * 播放音频
     * @param url 音频URL
     */
    public void play(String url) {
        if (url == null || url.isEmpty()) {
            notifyError("音频URL为空");
            return;
        }
        
        try {
            // 如果是相同的URL且已暂停，则继续播放
            if (url.equals(currentUrl) && isPaused) {
                mediaPlayer.start();
                isPaused = false;
                startProgressTimer();
                notifyStateChanged(PlayState.PLAYING);
                return;
            }
            
            // 新的URL或当前未播放，重新准备
            stop();  // 先停止当前播放
            this.currentUrl = url;
            
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();  // 异步准备，不会阻塞主线程
            // Playback does not begin here; it begins in onPrepared once asynchronous preparation
            // finishes.
            isPrepared = false;
            notifyStateChanged(PlayState.PREPARING);
        } catch (IOException e) {
            Log.e(TAG, "播放失败: " + e.getMessage());
            notifyError("播放失败: " + e.getMessage());
            resetState();
        }
    }
    
    /**
     * 暂停播放
     */
    public void pause() {
        // Only a player that is actually playing can pause; calls made while preparing or stopped
        // do nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
            stopProgressTimer();
            notifyStateChanged(PlayState.PAUSED);
        }
    }
    
    /**
     * 停止播放
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            stopProgressTimer();
            resetState();
            notifyStateChanged(PlayState.STOPPED);
        }
    }
    
    /**
     * 释放资源
     */
    public void release() {
        stop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clearing the singleton lets getInstance build a new manager with a new player on next
        // use.
        instance = null;
    }
    
    /**
     * 设置播放进度
     * @param position 进度位置（毫秒）
     */
    public void seekTo(int position) {
        // Negative positions and calls made before preparation finishes are ignored.
        if (mediaPlayer != null && isPrepared && position >= 0) {
            mediaPlayer.seekTo(position);
        }
    }
    
    /**
     * 获取当前播放位置
     */
    public int getCurrentPosition() {
        return mediaPlayer != null && isPrepared ? mediaPlayer.getCurrentPosition() : 0;
    }
    
    /**
     * 获取总时长
     */
    public int getDuration() {
        return mediaPlayer != null && isPrepared ? mediaPlayer.getDuration() : 0;
    }
    
    /**
     * 设置监听器
     */

    public void setOnAudioPlayerListener(OnAudioPlayerListener listener) {
        this.listener = listener;
    }
    
    /**
     * 开始进度计时器，定期报告播放进度
     */
    private void startProgressTimer() {
        // Cancelling first keeps at most one timer alive, so resuming and preparing do not stack
        // progress reports.
        stopProgressTimer();  // 先停止可能存在的计时器
        
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread: position and duration are read here, and only the
                // listener call is posted to the main thread.
                if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                    final int currentPos = mediaPlayer.getCurrentPosition();
                    final int duration = mediaPlayer.getDuration();
                    
                    mainHandler.post(() -> {
                        if (listener != null) {
                            listener.onProgressUpdate(currentPos, duration);
                        }
                    });
                }
            }
        }, 0, 500);  // 每500毫秒更新一次进度
    }
    
    /**
     * 停止进度计时器
     */
    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }
    
    /**
     * 重置状态
     */
    private void resetState() {
        isPrepared = false;
        isPaused = false;
        currentUrl = null;
    }
    
    /**
     * 通知状态变化
     */
    private void notifyStateChanged(PlayState state) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onStateChanged(state);
            }
        });
    }
    
    /**
     * 通知错误
     */
    private void notifyError(String errorMsg) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(errorMsg);
            }
            // Posted from inside the already posted task, so ERROR reaches the listener after
            // onError.
            notifyStateChanged(PlayState.ERROR);
        });
    }
    
    // MediaPlayer回调方法
    @Override
    public void onPrepared(MediaPlayer mp) {
        // isPrepared is set before the timer starts, so the first tick, scheduled at delay 0,
        // already passes its check.
        isPrepared = true;
        mp.start();
        startProgressTimer();
        notifyStateChanged(PlayState.PLAYING);
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopProgressTimer();
        resetState();
        notifyStateChanged(PlayState.COMPLETED);
    }
    
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String errorMsg = "错误码: " + what + ", 额外信息: " + extra;
        Log.e(TAG, "播放错误: " + errorMsg);
        stopProgressTimer();
        resetState();
        notifyError(errorMsg);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
    
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onBufferingUpdate(percent);
            }
        });
    }
}
