// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.proxy;

/**
 * 版本检查各阶段的回调
 */
public interface IUpdateChecker {

    /** 开始检查之前 */
    void onBeforeCheck();

    /** 没有新版本 */
    void noNewVersion(Throwable throwable);

    /** 检查结束，无论结果如何都会调用 */
    void onAfterCheck();
}
