/*
 * Holds a success flag and message; equality compares both fields.
 */
package com.example.littleclicker.ui

data class RootAccessibilityEnableResult(
    val success: Boolean,
    val message: String
)
