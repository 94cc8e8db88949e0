package com.health.eye.ui.main.practice

/**
 * 文字轮播数据：标题和内容
 */
data class TextBanner(
    val title: String,
    val content: String
)
