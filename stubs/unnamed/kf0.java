// Stand-in for the R8-renamed library.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class kf0 {
    private final String name;
    private final ArrayList<Object> nodes = new ArrayList<>();

    public kf0(String name, float w, float h, float vw, float vh, long tint, int blend, boolean autoMirror, int mask) {
        this.name = name;
    }

    public static void a(kf0 builder, List<?> pathNodes, int fillType, ar1 brush, float alpha, int cap, float miter) {
        builder.nodes.addAll(pathNodes);
    }

    public lf0 b() {
        return new lf0(name, nodes);
    }
}
