/*
 * Serializable record of a money penalty and the interval of instants in which it applies, encoded
 * under a fixed serial name rather than the class name.
 */
package agreement

import datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.money2.Money
import period.Interval

@Serializable
@SerialName("mobile.kraken.agreement.ProductTerminationPenalty")
data class ProductTerminationPenalty(
    val penalty: Money,
    val applicableDates: Interval<Instant>
)
