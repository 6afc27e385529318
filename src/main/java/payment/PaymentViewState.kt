/*
 * Holds one immutable snapshot of the payment screen: its loading state, navigation outcome,
 * amount entry, quick-pick amounts, errors and checkout payload. Two flags are derived once at
 * construction from the amount field and the loading state.
 */
package payment

import app.money2.Currency2
import app.money2.Money
import mobile.kraken.payment.PaymentOutcome
import utility.consumption.UtilityResource

data class PaymentViewState(
    val isLoading: Boolean,
    val navigationState: PaymentOutcome?,
    val stringType: StringType,
    val amountFieldState: AmountFieldState,
    val quickAmountState: QuickAmountState,
    val errorState: ErrorState?,
    val paymentUI: PaymentUI?,
    val showPromptMessage: Boolean,
    val showsCurrentBalance: Boolean,
    val isTesting: Boolean
) {
    sealed class StringType {
        data class TopUp(val fuelType: UtilityResource) : StringType()

        /**
         * The balance defaults to null, so one-off text can be built without a known balance.
         */
        data class OneOff(val balance: String? = null) : StringType()

        data class OneOffFuel(val balance: String?, val fuelType: UtilityResource) : StringType()
    }

    sealed class ErrorState {
        data object Generic : ErrorState()

        data class PaymentFailure(val message: String) : ErrorState()
    }

    data class QuickAmountState(
        val isEnabled: Boolean,
        val values: List<Money>,
        val selected: Money?
    )

    data class AmountFieldState(
        val amount: Money?,
        val currency: Currency2,
        val isDisabled: Boolean,
        val placeholder: String,
        val errorType: AmountErrorType?
    ) {
        sealed class AmountErrorType {
            data object WholeNumbersOnly : AmountErrorType()

            data class UnderLimit(val minimumAmount: String) : AmountErrorType()

            data class OverLimit(val maximumAmount: String) : AmountErrorType()
        }
    }

    interface PaymentUI {
        /**
         * Carries the publishable key and secret token for one payment intent, plus wallet and
         * test-environment flags.
         */
        data class Stripe(
            val amount: Money,
            val publishableKey: String,
            val secretToken: String,
            val paymentIntentId: String,
            val countryCode: String,
            val isApplePayEnabled: Boolean,
            val isGooglePayEnabled: Boolean,
            val isTestEnvironment: Boolean
        ) : PaymentUI
    }

    /**
     * Evaluated once at construction, and copy() builds a new instance, so this stays in step with
     * amountFieldState.
     */
    val hasAmountError: Boolean =
        amountFieldState.errorType != null

    /**
     * Here isLoading is the outer state's flag. Payment needs no loading, no amount error and a
     * nonzero amount: an amount with subunitAmount 0 stays unpayable even with no error.
     */
    val canPay: Boolean = amountFieldState.run {
        !isLoading && (errorType == null) && amount != null && amount.subunitAmount != 0L
    }
}
