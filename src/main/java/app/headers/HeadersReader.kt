package app.headers

import Ny.g_2
import yy.t

class HeadersReader(private val source: g_2) {

    // Remaining number of characters that may still be read across all header lines
    private var limit: Long = (256 * 1024).toLong()

    fun readHeaders(): t {
        val result = t.a_2()
        while (true) {
            val line = readLine()
            // An empty line ends the block and is not added to the result.
            if (line.isEmpty()) break

            result.c(line)
        }
        return result.f()
    }

    fun readLine(): String {
        val result = source.C0(limit)
        // The budget is shared across lines, so each line read reduces what later lines may use.
        limit -= result.length.toLong()
        return result
    }

    companion object
}
