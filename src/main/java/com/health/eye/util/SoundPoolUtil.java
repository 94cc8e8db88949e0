/*
 * Keeps one shared SoundPool for short sound effects, with a cache from raw resource ID to loaded
 * sound ID. loadSound must be called for a resource before play can find it. play looks up the
 * sound ID and returns a stream ID, which stop, pause and resume take. release frees the pool and
 * drops the singleton, so the next getInstance builds a new pool.
 */
package com.health.eye.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class SoundPoolUtil {
    private static SoundPoolUtil instance;
    private SoundPool soundPool;
    private Map<Integer, Integer> soundMap; // 存储资源ID与SoundPool中的soundID的映射

    private SoundPoolUtil() {
        // 音频属性配置
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA) // 媒体播放场景
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 音效类型
                .build();

        // 初始化SoundPool
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10) // 最大同时播放数
                .setAudioAttributes(audioAttributes)
                .build();

        soundMap = new HashMap<>();
    }

    /**
     * 获取单例实例
     */
    public static SoundPoolUtil getInstance() {
        if (instance == null) {
            synchronized (SoundPoolUtil.class) {
                if (instance == null) {
                    instance = new SoundPoolUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 加载音频文件
     * @param context 上下文
     * @param resId 音频资源（res/raw目录）
     * @return 加载后SoundPool中的音频ID
     */
    public int loadSound(Context context, int resId) {
        // Loading the same resource again returns the cached sound ID instead of loading it a
        // second time.
        if (soundMap.containsKey(resId)) {
            return soundMap.get(resId);
        }
        // SoundPool.load returns at once while decoding continues in the background, so a play
        // call made right after loading may not produce sound.
        int soundId = soundPool.load(context, resId, 1); // 1代表优先级
        soundMap.put(resId, soundId);
        return soundId;
    }

    /**
     * 播放音频
     * @param resId 音频资源（需先通过loadSound加载）
     */
    public int play(int resId) {
        // Defaults: full volume on both channels, priority 1, no looping, normal rate.
        return play(resId, 1, 1, 1, 0, 1);
    }

    /**
     * 播放音频（带参数）
     * @param resId 音频资源
     * @param leftVolume 左声道音量（0.0-1.0）
     * @param rightVolume 右声道音量（0.0-1.0）
     * @param priority 优先级（数值越大优先级越高）
     * @param loop 循环次数（0代表不循环，-1代表无限循环）
     * @param rate 播放速率（0.5-2.0，1.0为原速）
     */
    public int play(int resId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        if (!soundMap.containsKey(resId)) {
            // -1 marks a resource never passed to loadSound; SoundPool.play itself returns 0 when
            // it fails.
            return -1; // 未加载
        }
        int soundId = soundMap.get(resId);
        return soundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
    }

    /**
     * 停止播放
     * @param streamId 播放ID（play方法返回值）
     */
    public void stop(int streamId) {
        soundPool.stop(streamId);
    }

    /**
     * 暂停播放
     * @param streamId 播放ID
     */
    public void pause(int streamId) {
        soundPool.pause(streamId);
    }

    /**
     * 恢复播放
     * @param streamId 播放ID
     */
    public void resume(int streamId) {
        soundPool.resume(streamId);
    }

    /**
     * 释放资源（使用完毕后调用）
     */
    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // The cache is cleared because its sound IDs belonged to the released pool.
        soundMap.clear();
        instance = null;
    }
}
