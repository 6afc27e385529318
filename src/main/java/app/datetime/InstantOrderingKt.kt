package app.datetime

import Ol.h_2
import dm.J_2
import dm.g_2
import dm.p_2

/**
 * Compares two periods by the instants they reach when added to the same base instant.
 */
fun g_2.compareDateTime(
    other: g_2
): Int = (p_2.f(
    h_2.F.f(),
    this,
    J_2.b()
).o(p_2.f(h_2.F.f(), other, J_2.b()))).let {
    // Both periods use the same base and zone, so only the periods decide the sign.
    when {
        it.Q() -> 1
        it.P() -> -1
        else -> 0
    }
}
