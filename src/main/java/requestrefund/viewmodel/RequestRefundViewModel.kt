/*
 * Backs a refund request screen by passing injected repositories, use cases, formatters and a
 * ledger number to another viewState function, which turns a flow of RefundEvent into a
 * RequestRefundViewState. The factory holds every dependency except the ledger number, so each
 * ledger gets its own view model. Loaded state decides whether the entered amount can be submitted
 * by checking the field error, whether an amount is present, its sign and a ceiling chosen by the
 * recommendation reason. Events, errors, results and navigation targets are modelled as sealed
 * classes and an enum.
 */
package requestrefund.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.money2.usecase.CurrentBalanceUseCase
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.money.MoneyFormatter
import app.money2.Currency2
import app.money2.Money
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.refund.CanRequestRefundUseCase
import app.refund.TransactionPoster
import app.refund3.MaximumRefund
import app.refund3.RecommendedAmountReason
import app.refund3.RefundTimePeriod
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import navigation3.ScreenProvider
import payment.usecase.OnTransactionCompletedUseCase
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState

@Suppress("MagicNumber")
class RequestRefundViewModel(
    private val accountRepository: AccountRepository,
    private val ledgerNumber: LedgerNumber,
    private val refundRepository: TransactionPoster,
    private val canRequestRefundUseCase: CanRequestRefundUseCase,
    private val moneyFormatter: MoneyFormatter,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val onTransactionCompleted: OnTransactionCompletedUseCase,
    private val configuration: ScreenProvider,
    private val currentBalanceUseCase: CurrentBalanceUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<RefundEvent, RequestRefundViewState>() {

    /**
     * Callers supply only the ledger number, and the implementation fills in the shared
     * dependencies.
     */
    interface ViewModelFactory : ComposeViewModelFactory<RefundEvent, RequestRefundViewState> {
        fun create(ledgerNumber: LedgerNumber): ComposeViewModel<RefundEvent, RequestRefundViewState>
    }

    class ViewModelFactoryImpl(
        private val accountRepository: AccountRepository,
        private val refundRepository: TransactionPoster,
        private val canRequestRefundUseCase: CanRequestRefundUseCase,
        private val moneyFormatter: MoneyFormatter,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val onTransactionCompleted: OnTransactionCompletedUseCase,
        private val configuration: ScreenProvider,
        private val currentBalanceUseCase: CurrentBalanceUseCase,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        /**
         * Returns a new view model on each call. Arguments are passed by position in constructor
         * order, so reordering the constructor parameters means reordering them here too.
         */
        override fun create(
            ledgerNumber: LedgerNumber
        ): ComposeViewModel<RefundEvent, RequestRefundViewState> {
            return RequestRefundViewModel(
                accountRepository,
                ledgerNumber,
                refundRepository,
                canRequestRefundUseCase,
                moneyFormatter,
                krakenSelectionRepository,
                onTransactionCompleted,
                configuration,
                currentBalanceUseCase,
                analyticsProvider,
                logger,
            )
        }
    }

    @Composable
    override fun viewState(events: Flow<RefundEvent>): RequestRefundViewState {
        // configuration is invoked on every call to read paymentUi. krakenSelectionRepository is
        // passed as brandSelectionRepository and canRequestRefundUseCase as canRequestRefund.
        return viewState(
            events = events,
            accountRepository = accountRepository,
            ledgerNumber = ledgerNumber,
            refundRepository = refundRepository,
            canRequestRefund = canRequestRefundUseCase,
            moneyFormatter = moneyFormatter,
            brandSelectionRepository = krakenSelectionRepository,
            onTransactionCompleted = onTransactionCompleted,
            paymentUiConfiguration = configuration().paymentUi,
            currentBalanceUseCase = currentBalanceUseCase,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }

    sealed class RequestRefundViewState {
        data object Loading : RequestRefundViewState()

        /**
         * Holds preformatted strings next to raw Money values, and the submit checks below use the
         * raw currentBalance and maximumRefund.
         */
        data class Loaded(
            val navigationState: NavigationState,
            val withdrawalsDelayText: RefundTimePeriod,
            val amountFieldState: AmountFieldState,
            val formattedRecommendedRefund: String,
            val maximumRefund: MaximumRefund,
            val currentBalance: Money?,
            val formattedRecommendedBalance: String,
            val balanceAfterRefund: BalanceAfterRefund,
            val currentBalanceString: String,
            val isRequestingRefund: Boolean,
            val showWarning: Boolean,
            val error: RefundError?,
        ) : RequestRefundViewState() {

            /**
             * Any non-null errorText counts, whether it is AmountInvalid or AmountOverLimit.
             */
            fun hasAmountError(): Boolean {
                return amountFieldState.errorText != null
            }

            /**
             * All three conditions must hold. isAmountWithinLimit checks for a null amount itself,
             * so the trailing null check only repeats that condition.
             */
            fun isSubmittable() =
                isAmountValid() && isAmountWithinLimit() && amountFieldState.amount != null

            private fun isAmountValid() = !hasAmountError()

            /**
             * The amount must be present and strictly positive: zero fails the inequality check
             * and negatives fail the sign check. It must also be no greater than the ceiling under
             * Money's comparison. For example, 500 subunits against a ceiling of 1000 passes, and
             * 0 fails.
             */
            private fun isAmountWithinLimit(): Boolean {
                val requestRefundAmount = amountFieldState.amount
                return (requestRefundAmount != null) &&
                    (requestRefundAmount.subunitAmount >= 0) &&
                    (requestRefundAmount.subunitAmount != 0L) &&
                    (requestRefundAmount <= resolveMaximumRefund())
            }

            /**
             * With MAX_AVAILABLE_AMOUNT the current balance is the ceiling, falling back to
             * maximumRefund.amount when the balance is null. Any other reason uses
             * maximumRefund.amount. For example, a balance of 800, a maximum of 1000 and
             * MAX_AVAILABLE_AMOUNT give a ceiling of 800.
             */
            private fun resolveMaximumRefund() =
                when (maximumRefund.reasonToRecommendAmount) {
                    RecommendedAmountReason.MAX_AVAILABLE_AMOUNT -> {
                        currentBalance ?: maximumRefund.amount
                    }
                    else -> {
                        maximumRefund.amount
                    }
                }
        }

        @Suppress("MaxLineLength")
        data class AmountFieldState(
            val amount: Money?,
            val currency: Currency2,
            val isDisabled: Boolean,
            val formattedPlaceHolder: String,
            val errorText: AmountError?,
        ) {
            /**
             * AmountInvalid carries its minimum as an already formatted string, while
             * AmountOverLimit carries no data.
             */
            sealed class AmountError {
                data class AmountInvalid(val minimumAmount: String) : AmountError()

                data object AmountOverLimit : AmountError()
            }
        }

        /**
         * Pairs the formatted post-refund balance with a flag for whether it falls below the
         * recommended balance.
         */
        data class BalanceAfterRefund(
            val formattedBalanceAfterRefund: String,
            val isBelowRecommendedBalance: Boolean,
        )
    }

    sealed class RefundEvent {
        data class RefundEntered(val amount: Money?) : RefundEvent()

        /**
         * The isConfirmed flag travels with the amount, and the viewState function decides how
         * each value is handled.
         */
        data class RefundRequested(val amount: Money, val isConfirmed: Boolean) : RefundEvent()

        data object ResponseMessageDismissed : RefundEvent()

        data object WarningShown : RefundEvent()

        data object NavigationFinished : RefundEvent()
    }

    /**
     * The error kinds stored in Loaded.error and in RefundResult.Failure.
     */
    enum class RefundError {
        RefundNotAvailable,
        Default,
    }

    /**
     * Success keeps the requested amount as Money, and Failure wraps one RefundError.
     */
    sealed class RefundResult {
        data class Success(val requestedAmountToReturn: Money) : RefundResult()

        data class Failure(val error: RefundError) : RefundResult()
    }

    /**
     * Loaded.navigationState picks between the root screen and the success screen.
     */
    sealed class NavigationState {
        data object Root : NavigationState()

        data object RequestRefundSuccess : NavigationState()
    }
}
