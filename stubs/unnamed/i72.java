// Stand-in for the R8-renamed library.
package unnamed;

public final class i72 {
    public final java.util.ArrayList<Object> f = new java.util.ArrayList<>();

    public i72(int capacity) {
    }

    private void n(Object... node) {
        f.add(node);
    }

    public void w(float x, float y) { n("M", x, y); }
    public void u(float x, float y) { n("L", x, y); }
    public void v(float x, float y) { n("l", x, y); }
    public void r(float x) { n("H", x); }
    public void s(float x) { n("h", x); }
    public void H(float y) { n("V", y); }
    public void I(float y) { n("v", y); }
    public void l(float a, float b, float c, float d, float e, float g) { n("C", a, b, c, d, e, g); }
    public void m(float a, float b, float c, float d, float e, float g) { n("c", a, b, c, d, e, g); }
    public void B(float a, float b, float c, float d) { n("s", a, b, c, d); }
    public void i() { n("Z"); }
}
