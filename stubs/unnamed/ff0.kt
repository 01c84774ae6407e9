// Stand-in for the R8-renamed library.
package unnamed

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.widget.ImageView
import androidx.compose.ui.graphics.vector.PathBuilder

internal fun icon(name: String) = kf0(name, 24f, 24f, 24f, 24f, 0, 0, false, 96).also {
    val p = PathBuilder()
    p.moveTo(12f, 4f)
    p.lineTo(20f, 20f)
    p.lineTo(4f, 20f)
    p.close()
    kf0.a(it, p.nodes, k52.a, ar1(ln.b), 1f, 2, 1f)
}.b()

object ff0 {
    @JvmStatic
    fun a(icon: lf0, contentDescription: String?, modifier: rv0?, tint: Long, composer: fr, changed: Int, default: Int) {
        val c = composer as lr
        c.add(ImageView(c.context).apply {
            val s = px(this, 24f)
            setImageDrawable(ShapeDrawable(OvalShape()).apply {
                intrinsicWidth = s
                intrinsicHeight = s
                paint.color = (if (default and 8 == 0) tint else (c.j(bo.a) as ao).d()).toInt()
            })
            this.contentDescription = contentDescription
        }, modifier)
    }
}
