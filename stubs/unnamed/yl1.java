// Stand-in for the R8-renamed library.
package unnamed;

public final class yl1 {}
