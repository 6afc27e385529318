/*
 * Pairs a tj.c_2 response with the throwable that goes with it.
 */
package app.http

class f_2(
    private val response: tj.c_2,
    private val cause: Throwable,
)
