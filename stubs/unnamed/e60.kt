// Stand-in for the R8-renamed library.
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

object e60 {
    @JvmStatic fun f(composer: fr, modifier: rv0) = (composer as lr).let { it.add(View(it.context), modifier) }

    @JvmStatic
    fun g(value: String, onValueChange: (Any?) -> Any?, modifier: rv0, l3: Long, l4: Long, f5: Float, label: String, l7: Long, l8: Long, b9: Boolean, o10: Any?, o11: Any?, o12: Any?, singleLine: Boolean, i14: Int, i15: Int, o16: Any?, o17: Any?, o18: Any?, composer: fr, c1: Int, c2: Int, c3: Int) {
        val c = composer as lr
        c.add(EditText(c.context).apply {
            if (singleLine) setSingleLine(true)
            setText(value)
            hint = label
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, a: Int, b: Int, n: Int) {}
                override fun onTextChanged(s: CharSequence?, a: Int, b: Int, n: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onValueChange.invoke(s.toString())
                }
            })
        }, modifier)
    }
}
