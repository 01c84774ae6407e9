// Stand-in for the R8-renamed library.
package unnamed;

public interface tb0 extends kotlin.jvm.functions.Function1<Object, Object> {}
