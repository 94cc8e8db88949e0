// Stand-in for the XUpdate library (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate.entity;

/**
 * 版本检查失败的错误信息
 */
public class UpdateError {

    /** 没有设置版本检查的网络服务 */
    public static final int CHECK_NO_HTTP_SERVICE = 2000;
    /** 版本检查请求失败 */
    public static final int CHECK_NET_REQUEST = 2001;
    /** 版本信息解析失败 */
    public static final int CHECK_PARSE = 2002;

    private final int mCode;
    private final String mMessage;

    public UpdateError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + mCode + ", message='" + mMessage + "'}";
    }
}
