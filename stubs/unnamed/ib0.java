// Stand-in for the R8-renamed library.
package unnamed;

public interface ib0 extends kotlin.jvm.functions.Function0<Object> {}
