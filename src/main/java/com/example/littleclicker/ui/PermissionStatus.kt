/*
 * Holds one permission's title, description, granted flag and click callback.
 */
package com.example.littleclicker.ui

internal data class PermissionStatus(
    val title: String,
    val description: String,
    val granted: Boolean,
    val onClick: () -> Any?
)
