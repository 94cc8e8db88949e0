package com.health.eye.ui.resource

/**
 * 资料数据，imageUrl为空时显示默认图片
 */
data class ResourceData(
    val title: String,
    val like: Int, // 获得人数
    val description: String,
    val imageUrl: String?,
    val price: Float, // 价格（元）
    val shareNumber: Int // 免费获取需分享的好友数
)
