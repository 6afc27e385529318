/*
 * Lets any Money be wrapped into a ParcelableMoney.
 */
package app.dayofmonth

import app.money2.Money

fun Money.toParcelableMoney(): ParcelableMoney {
  return ParcelableMoney(this)
}
