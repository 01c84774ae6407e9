// Stand-in for the R8-renamed library.
package unnamed

class de(space: Float, rtlMirror: Boolean, alignmentFn: (Any?, Any?) -> Any?) : ae(space, false)
