// Stand-in for the R8-renamed library.
package unnamed

class de(space: Float, rtlMirror: Boolean, alignmentFn: xb0) : ae(space, false)
