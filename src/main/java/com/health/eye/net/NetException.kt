/*
 * A closed set of network failures, so a when over them can cover every case. Each subtype has a
 * default message, and HttpError and BusinessError also carry an integer code.
 */
package com.health.eye.net

sealed class NetException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    class NetworkError(
        message: String? = "网络连接异常",
        cause: Throwable? = null
    ) : NetException(message, cause)

    /**
     * Takes no cause, so the original HTTP exception is not kept.
     */
    class HttpError(
        val code: Int,
        message: String? = "HTTP错误: $code"
    ) : NetException(message)

    class ParseError(
        message: String? = "数据解析失败",
        cause: Throwable? = null
    ) : NetException(message, cause)

    /**
     * ExceptionConverter never creates this subtype itself and only passes it through when it is
     * already thrown.
     */
    class BusinessError(
        val code: Int,
        message: String? = "业务错误: $code"
    ) : NetException(message)

    class UnknownError(
        message: String? = "未知错误",
        cause: Throwable? = null
    ) : NetException(message, cause)
}
