/*
 * Singleton zj.e_2.c_2 whose a() always returns zero and whose string form is EmptyContent.
 */
package app.http

/**
 * Empty content
 */
internal data object EmptyContent : zj.e_2.c_2() {
    private const val contentLength = 0L
    override fun a(): Long = contentLength
    override fun toString(): String = "EmptyContent"
}
