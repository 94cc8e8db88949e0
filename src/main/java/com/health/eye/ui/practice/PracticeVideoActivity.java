/*
 * Plays a list of training video URLs one after another in a fullscreen player, with the list
 * coming from VideoViewModel through LiveData and each finished or failed clip advancing to the
 * next. Intent extras decide whether the video sound is on and whether background music is played
 * through AudioPlayerManager, whose callbacks this activity receives. currentIndex and videoUrls
 * are shared by the LiveData observer, the player callback and playNextVideo, and nothing plays
 * until the list arrives. Lifecycle methods pause, resume and release the video player and, when
 * it exists, the music player.
 */
package com.health.eye.ui.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.health.eye.R;
import com.health.eye.base.BaseActivity;
import com.health.eye.databinding.ActivityPracticeVideoBinding;
import com.health.eye.util.AudioPlayerManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

import java.util.ArrayList;
import java.util.List;

public class PracticeVideoActivity extends BaseActivity<ActivityPracticeVideoBinding, VideoViewModel> implements AudioPlayerManager.OnAudioPlayerListener {


    /**
     * 是否播放动画
     */
    private boolean isPlayAnimation = false;

    /**
     * Taken from the "isVoiceOpen" extra; when false the shared video manager is set to mute, so
     * clips play silently.
     */
    private boolean isVoiceOpenPlay = false;

    /**
     * Taken from the "isMusic" extra; only when true is playBgm called and audioPlayer created.
     */
    private boolean isPlayBGM = false;

    private String bgMusicUrl = "http://music.163.com/song/media/outer/url?id=2656124566.mp3";

    /**
     * Index into videoUrls of the clip being played; it goes back to 0 after the last clip
     * finishes.
     */
    private int currentIndex = 0;
    /**
     * Starts empty, so playCurrentVideo does nothing until the view model publishes its list,
     * which then replaces this one.
     */
    private List<String> videoUrls = new ArrayList<>();

    /**
     * Stays null unless background music was started, so every lifecycle method checks it before
     * use.
     */
    private AudioPlayerManager audioPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate because
        // requestWindowFeature must be called before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_video;
    }

    @Override
    public Class<VideoViewModel> getViewModelClass() {
        return VideoViewModel.class;
    }


    @Override
    public void bindDataToViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        binding.setViewModel(viewModel);
    }

    @Override
    public void setupListeners() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra defaults to false when absent, giving muted video and no music.
            isVoiceOpenPlay = intent.getBooleanExtra("isVoiceOpen", false);
            isPlayBGM = intent.getBooleanExtra("isMusic", false);
            isPlayAnimation = intent.getBooleanExtra("isAnimation", false);
        }
        // The flags are read first because initVideo and the music decision both depend on them.
        requestDataFromServer();

    }

    private void requestDataFromServer() {
        initVideo();
        if (isPlayBGM) {
            playBgm(bgMusicUrl);
        }
    }

    public void playBgm(String url){
        // Registers this activity as listener so the state, progress and error callbacks below are
        // received.
        audioPlayer = AudioPlayerManager.getInstance(this);
        audioPlayer.setOnAudioPlayerListener(this);
        audioPlayer.play(url);
    }

    private void initVideo() {
        //关闭播放器声音：设置为true将关闭播放器声音
        GSYVideoManager gsyVideoManager = GSYVideoManager.instance();
        // The manager is a shared instance, so this mute setting applies to the playback that
        // starts afterwards.
        gsyVideoManager.setNeedMute(!isVoiceOpenPlay);


        // Registered before generateVideoUrl publishes; LiveData keeps the latest value and
        // delivers it once this activity is at least started. A null or empty list is ignored,
        // leaving nothing to play.
        viewModel.getVideoUrl().observe(this, urls -> {
            if (urls != null && !urls.isEmpty()) {

                videoUrls = urls;

                // 开始播放第一个视频
                playCurrentVideo();
            }
        });

        // The callback field is already initialised here, since instance fields are set when the
        // activity object is constructed.
        binding.videoPlayer.setVideoAllCallBack(videoAllCallBack);

        // Selects the system player engine before generateVideoUrl leads to the first setUp, so
        // every clip uses it.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统自带的播放器
        viewModel.generateVideoUrl();
    }

    /**
     * 播放当前视频
     */
    private void playCurrentVideo() {
        // Guards against an index past the end of the list, which has no URL to play.
        if (currentIndex < videoUrls.size()) {
            String currentUrl = videoUrls.get(currentIndex);
            LogUtils.d("当前地址："+currentUrl);
            // The title is 1-based, so index 0 shows as "视频 1".
            binding.videoPlayer.setUp(currentUrl, true, "视频 " + (currentIndex + 1));
            binding.videoPlayer.startPlayLogic();
        }
    }

    /**
     * 播放下一个视频
     */
    private void playNextVideo() {
        // Example with six URLs: after index 5 ends, the index becomes 6, fails the bound check,
        // and the else branch resets it to 0 and stops instead of looping.
        currentIndex++;

        LogUtils.d("当前索引："+currentIndex);
        if (currentIndex < videoUrls.size()) {
            // 释放当前播放器
            binding.videoPlayer.release();
            // 播放下一个视频
            playCurrentVideo();
        }else {
            // 播放结束，回到第一个并提示
            currentIndex = 0;
            // The player is released without a new clip being set up, so playback stays stopped
            // until playCurrentVideo is called again.
            binding.videoPlayer.release();

            ToastUtils.showShort("本次训练结束");
        }
    }

    /**
     * Only the automatic-completion and error callbacks change playback; the others just pass to
     * the base class or log.
     */
    private final SimpleVideoCallback videoAllCallBack = new SimpleVideoCallback() {
        @Override
        public void onStartPrepared(String url, Object... objects) {
            super.onStartPrepared(url, objects);
        }

        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            LogUtils.e("onAutoComplete："+url);
            // A clip that plays to its end moves on to the next URL.
            playNextVideo();
        }

        @Override
        public void onComplete(String url, Object... objects) {
            super.onComplete(url, objects);
            LogUtils.e("onComplete："+url);
        }

        @Override
        public void onPlayError(String url, Object... objects) {
            super.onPlayError(url, objects);
            LogUtils.e("onPlayError："+url);
            // 视频播放错误，尝试播放下一个
            ToastUtils.showShort("播放失败，跳过当前视频");
            // An error advances the index the same way completion does, so one bad URL doesn't
            // stop the sequence.
            playNextVideo();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The video is paused along with the music so neither keeps playing while the activity is
        // in the background.
        binding.videoPlayer.onVideoPause();
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
        if (audioPlayer != null) {
            // Calls play again with the same URL rather than a separate resume; audioPlayer is
            // only set when music was enabled.
            audioPlayer.play(bgMusicUrl);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released here, the music one only if it was created.
        binding.videoPlayer.release();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /**
     * 播放状态改变
     */
    @Override
    public void onStateChanged(AudioPlayerManager.PlayState playState) {
        LogUtils.d("mp3 play :onStateChanged: "+playState);
        // The listed states fall through to a no-op; any other state turns off the progress bar's
        // indeterminate mode.
        switch (playState){
            case PREPARING:
            case PLAYING:
            case PAUSED:
            case COMPLETED:
                break;
            default:
                binding.progress.setIndeterminate(false);
                break;
        }

    }

    /**
     * 更新进度
     */
    @Override
    public void onProgressUpdate(int currentPosition, int duration) {
        // A zero duration is skipped so the percentage isn't divided by zero; e.g. 30000 of 120000
        // gives (int)(0.25 * 100) = 25, which is only logged.
        if (duration > 0) {
            int currentProgress = (int) ((float) currentPosition / duration * 100);
            LogUtils.d("mp3 play :currentProgress: " + currentProgress);
        }

    }

    /**
     * 缓冲进度
     */
    @Override
    public void onBufferingUpdate(int percent) {
        LogUtils.e("mp3 play :缓冲进度: " + percent);

    }

    /**
     * 错误
     */
    @Override
    public void onError(String errorMessage) {
        LogUtils.e("mp3 play :onError: " + errorMessage);
        // Music failure only shows a message; this callback does not touch video playback.
        ToastUtils.showShort("背景音乐播放失败");
    }


}
