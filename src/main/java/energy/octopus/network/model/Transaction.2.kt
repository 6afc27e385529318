package energy.octopus.network.model

import bf0.f_2

/**
 * A null receiver counts as not negative; only f() below zero returns true.
 */
internal fun f_2?.isNegative() = this != null && f() < 0L
