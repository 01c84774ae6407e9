// Stand-in for the R8-renamed library.
package unnamed

import android.graphics.Typeface
import android.widget.TextView
import androidx.compose.ui.text.font.FontWeight

object e50 {
    @JvmStatic
    fun f(text: String, modifier: rv0?, color: Long, fontSize: Long, fontWeight: FontWeight?, l5: Long, o6: Any?, l7: Long, i8: Int, b9: Boolean, i10: Int, i11: Int, o12: Any?, o13: Any?, composer: fr, changed: Int, changed1: Int, default: Int) {
        val c = composer as lr
        c.add(TextView(c.context).apply {
            this.text = text
            if (default and 4 == 0 && color != 0L) setTextColor(color.toInt())
            // Any non-null weight becomes bold here, while Compose renders the given weight.
            if (default and 64 == 0 && fontWeight != null) typeface = Typeface.DEFAULT_BOLD
        }, modifier)
    }
}
