/*
 * Sealed root of the meter kinds, so implementations must share its module and package.
 */
package app.meter2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.domain.model.meter.Meter")
sealed interface Meter
