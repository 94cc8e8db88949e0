// Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

/**
 * 选择播放器使用的播放内核
 */
public final class PlayerFactory {

    /**
     * Defaults to the system MediaPlayer; GSYVideoPlayer defaults to its ijk kernel.
     */
    private static Class<? extends SystemPlayerManager> sPlayManager = SystemPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends SystemPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static SystemPlayerManager getPlayManager() {
        try {
            return sPlayManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建播放内核 " + sPlayManager.getName(), e);
        }
    }
}
