/*
 * Plays a fixed list of videos back to back using two stacked players, so the next clip loads
 * while the current one plays. The visible, active player reports progress; once it passes half
 * its length, the hidden player is reset, given the next URL and prepared without starting. When
 * the active clip completes, the players swap visibility and roles and the prepared one starts,
 * while a failed visible clip is skipped on the same player. currentIndex, isPlayer1Active and
 * isBufferTriggered are shared by all these paths, and the activity finishes after the last clip.
 */
package com.health.eye.ui.practice;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.health.eye.databinding.ActivityDoublePlayerBinding;
import com.health.eye.ui.practice.video.EmptyControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Holds both player views; it is set in onCreate before initData configures them.
     */
    ActivityDoublePlayerBinding binding;


    /**
     * Filled once in initData; its size bounds every index check.
     */
    private List<String> videoList;     // 视频列表
    /**
     * Shared by the visible player and the prebuffer step; the clip being prebuffered is always
     * currentIndex + 1.
     */
    private int currentIndex = 0;       // 当前播放索引
    /**
     * True while videoPlayer1 is the visible player; it flips on each completed switch but not on
     * a skip.
     */
    private boolean isPlayer1Active = true; // 是否播放器1活跃
    /**
     * Cleared whenever a player is reset, started or switched, so each clip triggers at most one
     * prebuffer.
     */
    private boolean isBufferTriggered = false;//是否已启动预缓冲

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        binding = ActivityDoublePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Runs after setContentView, since initData configures the inflated players and starts
        // playback on them.
        getDataFromServer(); // 获取视频列表

    }


    // 获取视频列表
    private void getDataFromServer() {
        initData();
    }


    private void initData() {
        // 初始化视频URL列表
        videoList = new ArrayList<>();

        videoList.add("http://vjs.zencdn.net/v/oceans.mp4");
        videoList.add("https://media.w3.org/2010/05/sintel/trailer.mp4");
        videoList.add("https://sf1-cdn-tos.huoshanstatic.com/obj/media-fe/xgplayer_doc_video/mp4/xgplayer-demo-360p.mp4");

        // 初始化播放器
        initPlayer(binding.videoPlayer1);
        // Both players get identical listeners; each one checks at run time whether it is the
        // active player.
        initPlayer(binding.videoPlayer2);


        LogUtils.eTag("VideoPlayActivity","videoPlayer1->："+binding.videoPlayer1.getId());
        LogUtils.eTag("VideoPlayActivity","videoPlayer2->："+binding.videoPlayer2.getId());

        // 播放第一个视频
        if (!videoList.isEmpty()) {
            // Playback always begins on videoPlayer1, matching the initial true value of
            // isPlayer1Active.
            startPlay(binding.videoPlayer1, videoList.get(currentIndex));
        }

    }


    private void initPlayer(EmptyControlVideo player) {
        //允许触摸手势
        player.setIsTouchWiget(true);
        //关闭自动旋转
        player.setRotateViewAuto(false);
        player.setLockLand(false);
        player.setShowFullAnimation(false);
        player.setNeedShowWifiTip(false);
        player.setReleaseWhenLossAudio(false);


        // 设置进度监听（关键：在50%时触发预缓冲）
        player.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // 检查当前播放器是否是正在播放的活跃播放器
                if ((isPlayer1Active && player == binding.videoPlayer1) ||
                        (!isPlayer1Active && player == binding.videoPlayer2)) {
                    // Example with three videos: while index 0 plays on player 1, reaching 50
                    // prebuffers index 1 on player 2; at index 2 the check 2 < 2 fails, so the
                    // last clip prebuffers nothing. A duration of 0 means the length is still
                    // unknown, so that tick is skipped.
                    if (!isBufferTriggered && currentIndex < videoList.size() - 1 && duration > 0) {
                        // 检查当前播放进度是否达到50%
                        if (progress >= 50) {
                            // 预缓冲使用另一个播放器
                            EmptyControlVideo targetPlayer = isPlayer1Active ? binding.videoPlayer2 : binding.videoPlayer1;
                            int nextIndex = currentIndex + 1;

                            // 触发预缓冲下一个视频
                            preBuffer(targetPlayer, videoList.get(nextIndex));
                            // This must follow preBuffer, because preBuffer's resetPlayerState
                            // clears the flag; setting it earlier would be undone and the
                            // prebuffer repeated on every progress tick.
                            isBufferTriggered = true; // 标记已触发，避免重复
                        }
                    }
                }

            }
        });




        // 设置播放事件监听
        player.setVideoAllCallBack(new SimpleVideoCallback() {

            @Override
            public void onPrepared(String url, Object... objects) {
                // A hidden player is the prebuffering one, so it is paused whenever it reports
                // preparation, leaving only the visible player to play.
                if (player.getVisibility() != View.VISIBLE) {
                    player.onVideoPause();
                }

                LogUtils.eTag("VideoPlayActivity","onPrepared --->id:"+player.getId()+";url->："+url);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                // 如果当前播放器不是可见的，则暂停
                if (player.getVisibility() != View.VISIBLE) {
                    player.onVideoPause();
                }

                LogUtils.eTag("VideoPlayActivity","onStartPrepared --->id:"+player.getId()+";url->："+url);
            }

            // Fires for whichever player ends; in the normal flow only the visible, active one
            // plays to its end.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                // 当前视频播放完毕，切换到备用播放器
                switchToNextPlayer();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                // 备用播放器预缓冲出错时不打断当前视频，轮到它播放时再跳过
                if (player.getVisibility() != View.VISIBLE) {
                    return;
                }
                // 视频播放错误，尝试播放下一个
                skipCurrentVideo(player);
            }
        });


    }

    /**
     * 开始播放指定视频
     */
    private void startPlay(EmptyControlVideo player, String url) {
        //重置播放器状态
        resetPlayerState(player);

        // 配置当前播放器
        player.setUp(url, true, "视频 " + (currentIndex + 1));
        // Made visible after setUp so the preparation callbacks treat it as the active player and
        // don't pause it.
        player.setVisibility(View.VISIBLE);

        LogUtils.eTag("VideoPlayActivity","开始播放："+url);

        isBufferTriggered = false; // 重置预缓冲标志，允许下一个视频触发预缓冲

        // 开始播放
        player.startPlayLogic();
    }

    /**
     * 预缓冲视频
     *
     */
    private void preBuffer(EmptyControlVideo targetPlayer, String nextUrl) {
        // The title set below uses currentIndex + 2, the 1-based number of the next clip: with
        // index 0 playing it reads "预缓冲视频 2".
        LogUtils.eTag("VideoPlayActivity","targetPlayer->："+targetPlayer.getId());

        // Releases whatever the hidden player held before, so it loads only the next URL.
        resetPlayerState(targetPlayer);

        // 配置备用播放器进行预缓冲
        targetPlayer.setUp(nextUrl, true, "预缓冲视频 " + (currentIndex + 2));
        // 准备数据，但不开始播放
        targetPlayer.prepareOnly();

        LogUtils.eTag("VideoPlayActivity","targetPlayer->："+"onVideoPause");


        //隐藏预缓冲的播放器
        targetPlayer.setVisibility(View.GONE);

    }

    /**
     * 切换到下一个播放器
     */
    private void switchToNextPlayer() {

        //检查索引是否越界
        currentIndex++;
        // Example with three videos: after index 2 completes, the index becomes 3, which equals
        // the size, so the activity finishes.
        if (currentIndex >= videoList.size()) {
            // 全部播放完成
            finish();
            return;
        }

        // The other player is expected to hold the URL prebuffered at 50%; the old player is
        // hidden and released before the new one is shown and started.
        if (isPlayer1Active) {
            // 从播放器1切换到播放器2
            binding.videoPlayer1.setVisibility(View.GONE);
            binding.videoPlayer1.release();

            binding.videoPlayer2.setVisibility(View.VISIBLE);
            binding.videoPlayer2.startPlayLogic();
        } else {
            // 从播放器2切换到播放器1
            binding.videoPlayer2.setVisibility(View.GONE);
            binding.videoPlayer2.release();
            binding.videoPlayer1.setVisibility(View.VISIBLE);

            // 开始播放预缓冲好的视频
            binding.videoPlayer1.startPlayLogic();
        }

        // 切换活跃状态
        isPlayer1Active = !isPlayer1Active;

        // Cleared so the newly active clip can prebuffer its successor.
        isBufferTriggered = false; // 重置预缓冲标志
    }

    /**
     * 跳过当前视频（播放错误时）
     */
    private void skipCurrentVideo(EmptyControlVideo errorPlayer) {
        // The failed player is released first; the next URL is then loaded fresh with startPlay on
        // the same player slot, so isPlayer1Active stays as it is.
        errorPlayer.release();
        currentIndex++;
        if (currentIndex < videoList.size()) {
            // 尝试播放下一个
            if (isPlayer1Active) {
                startPlay(binding.videoPlayer1, videoList.get(currentIndex));
            } else {
                startPlay(binding.videoPlayer2, videoList.get(currentIndex));
            }
        } else {
            // 全部播放完成或出错
            finish();
        }
    }

    /**
     * 重置播放器状态，确保干净的开始
     */
    private void resetPlayerState(EmptyControlVideo player) {

        // 暂停并释放之前的状态
        if (player.isInPlayingState()) {
            // Pauses the player only if it was playing, then always releases it.
            player.onVideoPause();
        }
        player.release();
        isBufferTriggered = false; // 重置预缓冲标志
    }

    /**
     * These lifecycle methods use the library's static manager calls, which act on its players as
     * a whole rather than on one view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 暂停所有播放器
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果播放器之前是暂停状态，恢复播放
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放所有播放器资源
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // 处理全屏状态返回
        binding.videoPlayer1.onBackFullscreen();
        // Both players are asked to leave fullscreen before the default back handling, since
        // either could be the active one.
        binding.videoPlayer2.onBackFullscreen();
        super.onBackPressed();
    }


}
