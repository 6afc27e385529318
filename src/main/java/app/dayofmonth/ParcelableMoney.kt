/*
 * Wraps Money as a Parcelable by keeping its subunit amount and currency, which Parcelize writes
 * and reads back. toMoney builds a Money from those two fields.
 */
package app.dayofmonth

import android.os.Parcelable
import app.money2.Currency2
import app.money2.Money
import kotlinx.parcelize.Parcelize

@Parcelize
class ParcelableMoney private constructor(
  private val subunitAmount: Long,
  private val currency: Currency2,
) : Parcelable {
  constructor(money: Money) : this(money.subunitAmount, money.currency)

  fun toMoney(): Money = Money(subunitAmount, currency)
}
