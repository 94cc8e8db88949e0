// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * 版本检查所用的网络请求服务，由应用提供
 */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable error);
    }
}
