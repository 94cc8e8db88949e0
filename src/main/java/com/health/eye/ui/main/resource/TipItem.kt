/*
 * Holds one grid tip's title, description and image resource id.
 */
package com.health.eye.ui.main.resource

data class TipItem(
    var title: String,
    var description: String,
    var imageResId: Int
)
