package billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.ledger.LedgerAction
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayPayment
import app.money.MoneyFormatter
import app.money2.Currency2
import app.refund.CanRequestRefundRepository
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedule
import payment.usecase.CampaignStatusUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

private suspend fun loadRequestRefundStatus(
    requestRefundRepository: CanRequestRefundRepository,
    logger: AppLogger,
    accountNumber: String,
    currency: Currency2,
) {
    // Only DomainException is reported and swallowed; any other exception reaches the caller.
    try {
        requestRefundRepository.refreshStatus(accountNumber, currency)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

// Returns the failure, or null when the history was fetched.
private suspend fun loadTransactionHistory(
    fetchTransactionHistory: FetchTransactionHistory,
    logger: AppLogger,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    cursor: String? = null,
): DomainException? = try {
    fetchTransactionHistory.fetch(accountNumber, cursor, ledgerNumber)
    null
} catch (e: DomainException) {
    // The message is logged before the exception is reported, and the exception is returned rather
    // than rethrown.
    logger.log("Failed to get transactions: ${e.message}")
    logger.reportError(e)
    e
}

@Composable
private fun mapToLedgerSelectorAction(actionFlow: Flow<BillingAction>): Flow<LedgerAction> =
    remember(actionFlow) {
        // Non-click actions are dropped, as are clicks for which toSupportedLedgerAction returns
        // null.
        actionFlow.mapNotNull { action ->
            when (action) {
                is BillingAction.ClickAction -> action.toSupportedLedgerAction()
                else -> null
            }
        }
    }

@Composable
private fun navigationState(
    actionFlow: Flow<BillingAction>,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    billState: BillViewState,
    analytics: AnalyticsProvider,
): PaymentNavigation {
    val paymentNavigation = remember { mutableStateOf<PaymentNavigation>(PaymentNavigation.Root) }
    // While billState stays ShowingBill, every recomposition sets navigation back to OpenBill,
    // replacing any target a click has set.
    if (billState is BillViewState.ShowingBill) {
        paymentNavigation.value = PaymentNavigation.OpenBill(billState.url)
    }

    // Keyed on actionFlow only, so the collector keeps the accountNumber, ledgerNumber and
    // analytics it started with until actionFlow changes.
    LaunchedEffect(actionFlow) {
        actionFlow.collect { action ->
            when (action) {
                is BillingAction.ClickBreakdown -> {
                    paymentNavigation.value = PaymentNavigation.Breakdowns(action.webpage)
                }
                is BillingAction.ClickBreakdownPrepay -> {
                    paymentNavigation.value = PaymentNavigation.PrepayBreakdown
                }
                is BillingAction.ClickHowToPay -> {
                    paymentNavigation.value = PaymentNavigation.HowToPay
                }
                is BillingAction.ClickSetUpDirectDebit -> {
                    paymentNavigation.value = PaymentNavigation.DirectDebitSetup
                }
                is BillingAction.ClickViewAllPayments ->
                    paymentNavigation.value =
                        PaymentNavigation.TransactionHistory(
                            typeOnAccount = ledgerNumber.toAccountType(),
                        )
                is BillingAction.ClickMenuOption -> {
                    paymentNavigation.value = when (action.menuItemType) {
                        // Only the payment-methods option records a breadcrumb; the other menu
                        // options navigate without tracking.
                        BillMenuItemType.PAYMENT_METHODS -> {
                            analytics.track(
                                BILLS_AND_PAYMENT_BREADCRUMB,
                                mapOf(
                                    BREADCRUMB_TYPE to BILLS_AND_PAYMENT_METHODS,
                                ),
                            )
                            PaymentNavigation.PaymentMethods(accountNumber = accountNumber)
                        }
                        BillMenuItemType.SHARE_BILL -> {
                            PaymentNavigation.ShareBill
                        }
                        BillMenuItemType.PAST_BILLS -> {
                            PaymentNavigation.PastBills
                        }
                    }
                }
                is BillingAction.ChangeMeterOption -> {
                    paymentNavigation.value = PaymentNavigation.ChangeMeterOptionWebPage(action.url)
                }
                else -> Unit
            }
        }
    }
    val navigation by paymentNavigation
    return navigation
}

private fun trackStateAnalytics(analyticsProvider: AnalyticsProvider, state: RefundStatus) {
    if (state is RefundStatus.Available) {
        analyticsProvider.trackScreen(AnalyticsEvent.RefundNotAvailable)
    }
}

private fun toPrepayState(
    moneyFormatter: MoneyFormatter,
    prepayHistory: List<PrepayPayment>?,
) = PayAsYouGoBilling(
    history = if (prepayHistory != null) {
        PayAsYouGoHistory.Loaded(
            PrepayHistoryMapper.map(
                input = prepayHistory,
                moneyFormatter = moneyFormatter
            )
        )
    } else {
        // A null history maps to NoHistory, but an empty list still goes through the mapper as
        // Loaded.
        PayAsYouGoHistory.NoHistory
    }
)

private fun getPaymentModesFor(propertyMeterType: PropertyMeterType): List<BillingInput> {
    return when (propertyMeterType) {
        // Order matters: the first entry is used as the default payment mode.
        PropertyMeterType.HasCreditAndPrepayMeters -> listOf(BillingInput.ACCOUNT, BillingInput.PAY_AS_YOU_GO)
        PropertyMeterType.HasOnlyPrepayMeters -> listOf(BillingInput.PAY_AS_YOU_GO)
        PropertyMeterType.HasCreditOrNone -> listOf(BillingInput.ACCOUNT)
    }
}

@Composable
private fun paymentModeState(
    actionFlow: Flow<BillingAction>,
    propertyMeterType: PropertyMeterType,
    analytics: AnalyticsProvider,
): BillingOptionState<BillingInput> {
    // The first listed mode is the default; for HasCreditAndPrepayMeters that is ACCOUNT.
    val defaultPaymentMode = getPaymentModesFor(propertyMeterType).first()

    // The state is remembered without keys, so a later default does not replace it here. The
    // effect below reconciles it instead.
    val currentOption = remember { mutableStateOf(defaultPaymentMode) }

    // Falls back to the default mode when the current one is not offered for the meter type.
    LaunchedEffect(propertyMeterType) {
        currentOption.value =
            if (getPaymentModesFor(propertyMeterType).contains(currentOption.value)) {
                currentOption.value
            } else {
                defaultPaymentMode
            }
    }

    LaunchedEffect(actionFlow) {
        actionFlow.collect { action ->
            when (action) {
                is BillingAction.SelectPaymentMode -> {
                    analytics.track(
                        BILLS_AND_PAYMENT_BREADCRUMB,
                        mapOf(
                            BREADCRUMB_TYPE to BILLS_AND_PAYMENT_DETAILS_PAY_AS_YOU_GO_OR_DIRECT_DEBIT_OPTIONS
                        )
                    )

                    currentOption.value = action.paymentMode
                }
                else -> Unit
            }
        }
    }

    return BillingOptionState(
        currentOption = currentOption.value,
        options = getPaymentModesFor(propertyMeterType)
    )
}

private fun paymentSchedule(
    campaignStatusUseCase: CampaignStatusUseCase,
    accountNumber: String,
    ledgerNumber: LedgerNumber,
    enabled: Boolean,
): Flow<PaymentSchedule?> {
    val scheduleFlow = flow {
        if (enabled) {
            emitAll(
                campaignStatusUseCase
                    .getCampaign(accountNumber, ledgerNumber)
            )
        }
    }
    // Collectors get null at once, before the campaign lookup answers. When disabled, the flow
    // emits only that null and completes.
    return scheduleFlow
        .onStart { emit(null) }
}
