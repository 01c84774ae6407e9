/*
 * Singleton function that returns null for every argument, whatever its type.
 */
package com.example.littleclicker.ui

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(o: Any?): Void? = null
}
