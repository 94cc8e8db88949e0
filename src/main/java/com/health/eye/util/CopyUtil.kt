/*
 * Wraps the system ClipboardManager so callers can put plain text on the clipboard and read text
 * back. Writing replaces the whole primary clip. Reading returns the first item's text, or null.
 * test runs through one copy-and-read cycle.
 */
package com.health.eye.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

class CopyUtil {
    companion object {
        /**
         * 复制text到剪切板
         * @param context 上下文对象
         * @param text 要复制的文本
         * @param label 剪切板标签（可选，默认为"copied_text"）
         */
        fun copyToClipboard(context: Context, text: String, label: String = "copied_text") {
            // The cast assumes the clipboard service exists on the device.
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // label describes the clip; the copied content is text.
            val clipData = ClipData.newPlainText(label, text)
            clipboardManager.setPrimaryClip(clipData)
        }

        /**
         * 从剪切板获取文本
         * @param context 上下文对象
         * @return 剪切板中的文本内容（如果存在），否则返回null
         */
        fun getFromClipboard(context: Context): String? {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // With no primary clip the method returns null without reading anything.
            if (clipboardManager.hasPrimaryClip()) {
                val clipData = clipboardManager.primaryClip
                // Only the first item is read; any other items in the clip are ignored.
                val item = clipData?.getItemAt(0)
                // An item that holds a URI or an intent has no text, so the result is also null.
                return item?.text?.toString()
            }
            return null
        }

        /**
         * 使用示例
         */
        fun test(context: Context) {
            // 要复制的文本
            val textToCopy = "Hello, Clipboard!"
            // 将文本复制到剪切板
            copyToClipboard(context, textToCopy)
            // The toast appears after every copy, whether or not the clipboard accepted it.
            ToastUtils.showShort("已复制到剪贴板")

            // 从剪切板读取文本
            val copiedText = getFromClipboard(context)
            // LogUtils.d returns Unit, so the let result is never null and the empty-clipboard
            // toast shows only when copiedText is null.
            copiedText?.let {
                LogUtils.d("Clipboard", "剪贴板中的文本：$it")
            } ?: ToastUtils.showShort("剪贴板为空")
        }
    }
}
