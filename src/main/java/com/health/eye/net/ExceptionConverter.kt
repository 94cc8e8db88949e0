/*
 * Turns any Throwable into one NetException subtype, so callers handle a single closed hierarchy.
 */
package com.health.eye.net

import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException

/**
 * @desc 异常转换的工具，更精准的处理异常
 */
object ExceptionConverter {
    /**
     * An HttpException keeps only its status code, with no cause; an existing NetException is
     * returned as is.
     */
    fun convert(e: Throwable): NetException {
        return when (e) {
            is IOException -> NetException.NetworkError(cause = e)
            is HttpException -> NetException.HttpError(e.code())
            is JsonSyntaxException -> NetException.ParseError(cause = e)
            is NetException -> e
            else -> NetException.UnknownError(cause = e)
        }
    }
}
