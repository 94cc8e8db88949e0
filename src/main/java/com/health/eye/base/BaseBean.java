/*
 * Generic response envelope with a status code, message and payload; the code is exposed only
 * through isSuccess.
 */
package com.health.eye.base;

import androidx.annotation.Nullable;

/**
 * 接口返回的通用结构：{code, msg, data}，code为200表示成功
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public BaseBean() {
    }

    public String getMsg() {
        return msg;
    }

    @Nullable
    public T getData() {
        return data;
    }

    /** 请求是否成功 */
    public boolean isSuccess() {
        // An unset code stays 0, so it reads as failure.
        return code == 200;
    }
}
