// Stand-in for the R8-renamed library.
package unnamed

import android.view.View

internal fun px(v: View, dp: Float) = (dp * v.resources.displayMetrics.density).toInt()

internal fun rv0.mod(f: (View) -> Unit) = then(f)

internal fun put(v: View, m: rv0?) = m?.l?.forEach { if (it is PointerInputElement) it.attach(v) else (it as (View) -> Unit)(v) }

fun fillMaxSize(m: rv0) = m.mod { it.layoutParams.width = -1; it.layoutParams.height = -1 }

fun size(m: rv0, dp: Float) = m.mod { it.layoutParams.width = px(it, dp); it.layoutParams.height = px(it, dp) }

/**
 * Colours the whole View wherever it sits in the chain, unlike Compose, where a background's
 * position relative to size or padding decides the area it covers.
 */
fun background(m: rv0, color: Long) = m.mod { it.setBackgroundColor(color.toInt()) }
