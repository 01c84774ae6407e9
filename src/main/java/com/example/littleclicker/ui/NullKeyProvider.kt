package com.example.littleclicker.ui

import unnamed.tb0

/**
 * Returns null for every input, whatever the argument is.
 */
object NullKeyProvider : tb0 {
    override fun invoke(o: Any?): Void? = null
}
