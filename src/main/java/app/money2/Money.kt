/*
 * Stores an amount as a whole count of its currency's subunits, so adding and subtracting stay
 * exact. Plus, minus and compareTo need both sides in one currency and throw
 * IllegalArgumentException otherwise.
 */
package app.money2

import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.serialization.Serializable

@Serializable
data class Money(
  val subunitAmount: Long,
  val currency: Currency2
) {
  /**
   * Long division truncates toward zero: 250 pence gives 2, and -250 gives -2.
   */
  val wholeUnits get() = subunitAmount / currency.subdivision

  fun abs() = copy(subunitAmount = abs(subunitAmount))

  operator fun minus(money: Money): Money =
    if (currency == money.currency) {
      Money(
        subunitAmount = subunitAmount - money.subunitAmount,
        currency = currency,
      )
    } else {
      throw IllegalArgumentException("Currencies should be same.")
    }

  operator fun plus(money: Money): Money =
    if (currency == money.currency) {
      Money(
        subunitAmount = subunitAmount + money.subunitAmount,
        currency = currency,
      )
    } else {
      throw IllegalArgumentException("Currencies should be same.")
    }

  operator fun compareTo(other: Money): Int =
    if (currency == other.currency) {
      subunitAmount.compareTo(other.subunitAmount)
    } else {
      throw IllegalArgumentException("Currencies should be same.")
    }

  companion object {
    /**
     * Scales a unit value by the subdivision: 2.5 dollars becomes 250, and 3 yen stays 3. Doubles
     * are rounded, and any Number type not handled below throws NotImplementedError.
     */
    fun of(value: Number, currency: Currency2) = Money(
      subunitAmount = when (value) {
        is Double -> (value * currency.subdivision).roundToLong()
        is Int -> (value * currency.subdivision).toLong()
        is Long -> value * currency.subdivision
        else -> throw NotImplementedError()
      },
      currency = currency,
    )
  }
}
