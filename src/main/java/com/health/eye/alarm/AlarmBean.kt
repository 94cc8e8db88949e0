/*
 * Holds one daily alarm's hour, minute, enabled flag and id.
 */
package com.health.eye.alarm

data class AlarmBean(
    val hour: Int,
    val minute: Int,
    val isEnabled: Boolean = true,
    val id: Long = 0L
)
