@file:JvmName("e_2")

package app.http

import wj.p_2
import wj.q_2

/**
 * Builds a [p_2] by applying [block] to a new [q_2].
 */
public fun a(block: q_2.() -> Unit): p_2 {
    // Each call builds from a fresh q_2, so no state carries over between calls.
    return q_2().apply(block).p()
}
