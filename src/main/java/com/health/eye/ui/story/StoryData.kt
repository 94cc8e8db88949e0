package com.health.eye.ui.story

/**
 * 护眼小故事数据，imageUrl为空时显示默认图片
 */
data class StoryData(
    val title: String,
    val description: String,
    val imageUrl: String?
)
