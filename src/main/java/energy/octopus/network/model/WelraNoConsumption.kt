/*
 * Single usage point whose fields all default: null date and cost, zero value.
 */
package energy.octopus.network.model

import app.money2.Money
import kotlinx.datetime.Instant

data class WelraNoConsumption(
    val date: Instant? = null,
    val value: Double = 0.0,
    val cost: Money? = null,
)
