/*
 * Holds one video's metadata: name, URL, cover, duration, size and animation flag.
 */
package com.health.eye.ui.practice

data class VideoBean(
    val duration: Int,
    val fileSize: Long,
    val hasAnimation: Boolean,
    val id: Int,
    val videoCover: Any?,
    val videoName: String?,
    val videoUrl: String?
)
