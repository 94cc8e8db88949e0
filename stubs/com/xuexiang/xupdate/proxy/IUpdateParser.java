// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

/**
 * 把版本检查的应答解析为更新信息
 */
public interface IUpdateParser {

    /** 同步解析，isAsyncParser() 为 false 时使用 */
    UpdateEntity parseJson(String json) throws Exception;

    /** 异步解析，isAsyncParser() 为 true 时使用，结果交给 callback */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
