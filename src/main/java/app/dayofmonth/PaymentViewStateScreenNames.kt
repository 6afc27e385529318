package app.dayofmonth

import app.money2.Money
import payment.PaymentViewState
import payment.PaymentViewState.AmountFieldState
import payment.PaymentViewState.AmountFieldState.AmountErrorType
import payment.PaymentViewState.PaymentUI
import payment.PaymentViewState.QuickAmountState

// The payment screen (PaymentScreenKt) reads the payment view state under these names; each one is
// the state's own value under the name the screen uses.

/** The confirm button is enabled exactly when the state allows paying (it already checks loading). */
internal val PaymentViewState.isConfirmEnabled: Boolean get() = canPay

/** What is being paid, which picks the screen's title, subtitle, caption and button texts. */
internal val PaymentViewState.paymentMethod: PaymentViewState.StringType get() = stringType

internal val PaymentViewState.showAmountError: Boolean get() = hasAmountError

/** The caption under the amount field shows the balance, so it follows the balance setting. */
internal val PaymentViewState.showFieldCaption: Boolean get() = showsCurrentBalance

internal val PaymentViewState.showInfoMessage: Boolean get() = showPromptMessage

internal val QuickAmountState.isVisible: Boolean get() = isEnabled

internal val QuickAmountState.amounts: List<Money> get() = values

internal val QuickAmountState.selectedAmount: Money? get() = selected

/** The field shows its placeholder text until an amount is typed. */
internal val AmountFieldState.text: String get() = placeholder

internal val AmountFieldState.isReadOnly: Boolean get() = isDisabled

internal val AmountFieldState.error: AmountErrorType? get() = errorType

internal val AmountErrorType.UnderLimit.limit: String get() = minimumAmount

internal val AmountErrorType.OverLimit.limit: String get() = maximumAmount

internal val PaymentUI.Stripe.clientSecret: String get() = secretToken

/** The payment intent the sheet pays. */
internal val PaymentUI.Stripe.reference: String get() = paymentIntentId

internal val PaymentUI.Stripe.googlePayEnabled: Boolean get() = isGooglePayEnabled

internal val PaymentUI.Stripe.isTestMode: Boolean get() = isTestEnvironment

/** The amount in minor units, as [app.money2.moneyOf] takes it back. */
internal val Money.value: Long get() = subunitAmount
