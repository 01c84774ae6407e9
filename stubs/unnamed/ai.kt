// Stand-in for the R8-renamed library.
package unnamed

class ai(val g: Int)
