// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * 版本检查失败的全局监听
 */
public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
