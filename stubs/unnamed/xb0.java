// Stand-in for the R8-renamed library.
package unnamed;

public interface xb0 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
