// Stand-in for the R8-renamed library.
package unnamed;

public interface zb0 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {}
