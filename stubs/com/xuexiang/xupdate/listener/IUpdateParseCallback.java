// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * 异步解析的结果回调
 */
public interface IUpdateParseCallback {

    void onParseResult(UpdateEntity updateEntity);
}
