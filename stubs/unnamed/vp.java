// Stand-in for the R8-renamed library.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class vp implements Function2, Function3, Function4 {
    private final Object block;

    public vp(int key, boolean tracked, Object block) {
        this.block = block;
    }

    public Object invoke(Object a, Object b) {
        return ((Function2) block).invoke(a, b);
    }

    public Object invoke(Object a, Object b, Object c) {
        return ((Function3) block).invoke(a, b, c);
    }

    public Object invoke(Object a, Object b, Object c, Object d) {
        return ((Function4) block).invoke(a, b, c, d);
    }
}
