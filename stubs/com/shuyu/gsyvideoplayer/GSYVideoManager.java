// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 全局播放设置（静音），以及对所有存活播放器的暂停、恢复、释放
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    /**
     * Every live player, held weakly; the static calls below act on all of them, while
     * GSYVideoPlayer's act only on its current player.
     */
    private final Set<StandardGSYVideoPlayer> mPlayers = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    /** 播放器创建时登记 */
    public void addPlayer(StandardGSYVideoPlayer player) {
        mPlayers.add(player);
    }

    public static void onPause() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(instance().mPlayers)) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(instance().mPlayers)) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(instance().mPlayers)) {
            player.release();
        }
    }
}
