/*
 * Extends account navigation with a meter payment action that takes an optional payment method id.
 */
package app.navigation.payment

import app.money2.Money
import app.navigation13.AccountNavigator
import topup.TopupMeter

interface PaymentNavigator : AccountNavigator {
  fun payForMeter(meter: TopupMeter, paymentAmount: Money, paymentMethodId: String?)
}
