// Stand-in for the R8-renamed library.
package unnamed

import android.graphics.Paint
import android.view.View
import androidx.compose.ui.geometry.Offset
import android.graphics.Canvas as C

fun Canvas(modifier: rv0, onDraw: (Any?) -> Any?, composer: fr) {
    val c = composer as lr
    c.add(object : View(c.context) {
        override fun onDraw(canvas: C) {
            onDraw.invoke(DrawingScope(canvas, width.toFloat(), height.toFloat()))
        }
    }, modifier)
}

/**
 * Offers only drawLine and drawCircle plus width and height, unlike Compose's DrawScope, which has
 * many more draw calls and a size property.
 */
class DrawingScope(val canvas: C, val width: Float, val height: Float) {
    private val p = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawLine(color: Long, start: Offset, end: Offset, strokeWidth: Float) {
        p.color = color.toInt()
        p.strokeWidth = strokeWidth
        canvas.drawLine(start.x, start.y, end.x, end.y, p)
    }

    fun drawCircle(color: Long, radius: Float, center: Offset) {
        p.color = color.toInt()
        canvas.drawCircle(center.x, center.y, radius, p)
    }
}
