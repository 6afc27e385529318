package energy.octopus.network.model

import bf0.f_2
import ta0.n_2

/**
 * Every field has a default, so a bare instance has value 0.0 and null date.
 */
data class WelraNoConsumption(
    val date: n_2? = null,
    val value: Double = 0.0,
    val cost: f_2? = null,
)
