package com.example.littleclicker.ui

import unnamed.ib0

/**
 * Plain value holder. Equality compares all four fields, onClick included.
 */
internal data class PermissionStatus(
    val title: String,
    val description: String,
    val granted: Boolean,
    val onClick: ib0
)
