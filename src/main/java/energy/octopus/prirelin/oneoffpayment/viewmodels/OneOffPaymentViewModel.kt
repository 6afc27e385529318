/*
 * Drives a one-off payment screen on top of the shared payment base. The base is built with an
 * empty balance summary and a quick-amount resolver chosen for the selected kraken. Each show
 * records a screen-view event and starts a coroutine that waits for the account context. That
 * coroutine first sets an optional prepay banner, then keeps the balance summary in screen state
 * updated from the current balance stream. After a successful payment the base handler runs first,
 * then a success message goes into state.
 */
package energy.octopus.prirelin.oneoffpayment.viewmodels

import accountcontext.OnContextSwitch
import accounts.AccountRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import balance.CurrentBalance
import billingdata.RefreshBillingData
import billingstatus.toSummaryStatus
import dispatchers.DispatcherProvider
import endpoints.TestEndpointSettings
import featureflags.FeatureFlagManager
import flags.FeatureFlag
import formatting.MoneyFormatter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kraken.Kraken
import krakens.KrakenSelectionRepository
import logging.Logger
import money.Money
import paymentbase.BasePaymentViewModel
import paymentdetails.PaymentDetailsRepository
import paymentheader.BalanceSummary
import paymentusecases.CollectCardPayment
import paymentusecases.FetchQuickAmounts
import paymentusecases.InitiatePayment
import prepay.PrepayRepository
import quickamounts.QuickAmountResolver
import resources.Strings
import stripe.StripePaymentsManager
import stripeconfig.StripeAccounts

/**
 * The quick-amount resolver is built once, here, from the kraken code selected at construction
 * time, and is not rebuilt afterwards.
 */
class OneOffPaymentViewModel(
    private val currentBalance: CurrentBalance,
    accountRepository: AccountRepository,
    initiatePayment: InitiatePayment,
    refreshBillingData: RefreshBillingData,
    stripePaymentsManager: StripePaymentsManager,
    featureFlagManager: FeatureFlagManager,
    dispatcherProvider: DispatcherProvider,
    analyticsProvider: AnalyticsProvider,
    collectCardPayment: CollectCardPayment,
    fetchQuickAmounts: FetchQuickAmounts,
    paymentDetailsRepository: PaymentDetailsRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    val onContextSwitch: OnContextSwitch,
    val prepayRepository: PrepayRepository,
    testEndpointSettings: TestEndpointSettings,
    val moneyFormatter: MoneyFormatter,
    logger: Logger,
) : BasePaymentViewModel(
    accountRepository = accountRepository,
    refreshBillingData = refreshBillingData,
    stripePaymentsManager = stripePaymentsManager,
    featureFlagManager = featureFlagManager,
    paymentRules = BalanceSummary.empty(),
    krakenSelectionRepository = krakenSelectionRepository,
    collectCardPayment = collectCardPayment,
    fetchQuickAmounts = fetchQuickAmounts,
    paymentDetailsRepository = paymentDetailsRepository,
    quickAmountResolver = QuickAmountResolver.create(
        StripeAccounts.forKraken(stripePaymentsManager, krakenSelectionRepository.selectedKraken.code)
    ),
    initiatePayment = initiatePayment,
    testEndpointSettings = testEndpointSettings,
    moneyFormatter = moneyFormatter,
    dispatcherProvider = dispatcherProvider,
    analyticsProvider = analyticsProvider,
    logger = logger,
) {
    override fun onShow() {
        super.onShow()
        analyticsProvider.track(
            event = AnalyticsEvent.PaymentScreenViewed,
            properties = mapOf("payment_type" to "one_off")
        )

        // The prepay step must come before the balance collection, because collect() suspends this
        // coroutine until the balance flow ends.
        coroutineScope.launch {
            val context = onContextSwitch.awaitContext()
            println(featureFlagManager.isEnabled(FeatureFlag.PREPAY))

            if (featureFlagManager.isEnabled(FeatureFlag.PREPAY)) {
                // With no prepay account in the context, the banner in state is left as it was
                // rather than cleared.
                context.prepayAccount?.let {
                    // Only the first emission of the details is used. An empty flow gives null,
                    // which counts as not eligible and sets the banner to null.
                    val prepayDetails = prepayRepository.observeDetails(it.id).firstOrNull()
                    val isPrepayEligible = prepayDetails?.isEligible ?: false
                    updateState { s ->
                        s.copy(prepayBanner = if (isPrepayEligible) Strings.prepayBanner else null)
                    }
                }
            }

            currentBalance.observe(context.account.number)
                .onEach { amount ->
                    // Prepay krakens hide a balance that is zero or below
                    val isPrepay = krakenSelectionRepository.selectedKraken is Kraken.Prepay
                    // This parses as (isPrepay && balance <= 0) || amount == null. On a prepay
                    // kraken, 0 or -500 minor units gives null. On any other kraken, -500 is still
                    // formatted. A null amount always gives null.
                    val formattedBalance =
                        if (isPrepay && (amount?.minorUnits ?: 0L) <= 0L || amount == null) null
                        else moneyFormatter.format(amount)
                    // The status is kept only when the selected kraken, re-read on every emission,
                    // is Prepay; otherwise the plain summary is built.
                    val status = context.billing?.status?.let { toSummaryStatus(it) }
                        ?.takeIf { krakenSelectionRepository.selectedKraken is Kraken.Prepay }
                    updateState { s ->
                        s.copy(
                            balanceSummary = if (status != null) {
                                BalanceSummary.withStatus(formattedBalance, status)
                            } else {
                                BalanceSummary.of(formattedBalance)
                            }
                        )
                    }
                }
                .collect()
        }
    }

    // The base handler finishes before the success message is set, so the message appears only if
    // it returns without throwing.
    override suspend fun paymentSuccessful(amount: Money, paymentMethodId: String) {
        super.paymentSuccessful(amount, paymentMethodId)
        applyPaymentResult(amount, paymentMethodId)
    }

    // Replaces whatever message is currently in state with the success message carrying the amount
    // and payment method id.
    private fun applyPaymentResult(amount: Money, paymentMethodId: String) {
        updateState { state ->
            state.copy(
                message = BasePaymentViewModel.Message.PaymentSucceeded(amount, paymentMethodId)
            )
        }
    }
}
