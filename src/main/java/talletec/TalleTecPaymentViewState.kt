/*
 * Immutable state for a direct-debit payment settings screen: loading and updating flags, an
 * optional form for payment day and amount, an explainer of current, next and recommended
 * payments, and an optional toast and navigation target. Nested sealed types let the UI branch
 * with exhaustive when expressions over field validity, failure reasons and recommendation shapes.
 */
package talletec

import app.money2.Currency2 as Currency
import app.money2.Money
import kraken.dashboard.config.DirectDebitScheme

data class TalleTecPaymentViewState(
  val isUpdating: Boolean,
  val isLoading: Boolean,
  val talleTecMethod: DirectDebitScheme,
  val form: Form?,
  val explainer: Explainer,
  val showPaymentChangeNotice: Boolean,
  val toast: Toast?,
  val navigationState: RecommendationExplanation?
) {
  /**
   * Empty companion object gives other files a receiver for extension functions on
   * TalleTecPaymentViewState.Companion.
   */
  companion object

  data class Form(
    val paymentDayField: PaymentDayField,
    val paymentAmountField: PaymentAmountField,
    val submitButton: Button
  ) {
    /**
     * The default options, 1..28, give 28 choices; value is not checked against options here.
     */
    data class PaymentDayField(
      val value: Int,
      val options: List<Int> = (1..28).toList()
    )

    /**
     * value is nullable, so an empty amount can be held while currency and placeholder still
     * render.
     */
    data class PaymentAmountField(
      val value: Money?,
      val currency: Currency,
      val placeholder: String,
      val state: PaymentAmountFieldState
    ) {

      /**
       * NoneState is a third case beside ValidState and InvalidState, so any when over this class
       * must handle all three.
       */
      sealed class PaymentAmountFieldState {
        data object ValidState : PaymentAmountFieldState()
        /**
         * message defaults to null, so InvalidState() marks the field invalid with no explanation;
         * limits travel as preformatted strings, not Money.
         */
        data class InvalidState(val message: InvalidMessage? = null) : PaymentAmountFieldState() {
          sealed class InvalidMessage {
            data class MinimumPaymentExplainer(val minimumPayment: String) : InvalidMessage()
            data class PaymentAmountUnavailable(
              val minimumPayment: String,
              val maximumPayment: String
            ) : InvalidMessage()
          }
        }

        data object NoneState : PaymentAmountFieldState()
      }
    }

    /**
     * Defaults to disabled.
     */
    data class Button(val isEnabled: Boolean = false)
  }

  /**
   * Success carries a formatted amount and day; Failure wraps exactly one of eleven FailureReason
   * objects.
   */
  sealed interface Toast {

    data class Success(val amount: String, val day: Int) : Toast
    data class Failure(val message: FailureReason) : Toast {
      sealed class FailureReason {
        data object BusinessAccountNotSupported : FailureReason()
        data object AccountInDebit : FailureReason()
        data object DateNotInRange : FailureReason()
        data object AmountTooLow : FailureReason()
        data object AmountTooHigh : FailureReason()
        data object AccountNumberFormat : FailureReason()
        data object AmountMustCoverUsage : FailureReason()
        data object RequiresApproval : FailureReason()
        data object InvalidData : FailureReason()
        data object NoSchedules : FailureReason()
        data object Unknown : FailureReason()
      }
    }
  }

  /**
   * Every property defaults to null, so Explainer() is an empty explainer.
   */
  data class Explainer(
    val nextPayment: NextPaymentExplainer? = null,
    val currentPaymentAmount: String? = null,
    val recommendedPayment: RecommendedPayment? = null
  ) {

    sealed class RecommendedPayment {
      data class ReducedRecommendedAmount(
        val suggestedAmount: String,
        val reducedAmount: String
      ) : RecommendedPayment()
      data class RecommendedAmountSingle(val suggestedAmount: String) : RecommendedPayment()
    }
  }

  data class NextPaymentExplainer(
    val day: Int,
    val amount: String
  )
}
