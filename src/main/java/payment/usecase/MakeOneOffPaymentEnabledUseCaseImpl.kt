/*
 * Decides, as a flow of booleans, whether a one-off payment is allowed for an account and ledger.
 * isPaymentAllowed reads two feature flags once, refuses early for a ledger that does not accept
 * payments when local ledger selection is on, and then picks a check from the configured
 * eligibility constraint. That check either emits the one-off flag on its own or combines it with
 * a billing-campaign lookup or a scan of the ledger's payment schedules. In both combined cases
 * the flag must be on and the check must pass.
 */
package payment.usecase

import account.model.Account
import app.dalvetia.LordeRioInfo
import billing.payments.PaymentScheduleRepository
import campaign2.CampaignsRepository
import kraken.dashboard.config.CampaignEligibility
import date.today
import featureflag.LocalLedgerSelectionEnabledFlag
import featureflag.MakeOneOffPaymentEnabledFlag
import featureflag.manager.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ledger.model.Ledger
import navigation3.ScreenProvider
import mobile.kraken.payment.PaymentMethodType
import mobile.kraken.payment.PaymentSchedule
import time.Clock

class MakeOneOffPaymentEnabledUseCaseImpl(
    private val featureFlagManager: FeatureFlagManager2,
    private val paymentSchedulesRepository: PaymentScheduleRepository,
    private val campaignsRepository: CampaignsRepository,
    private val clock: Clock,
    private val configuration: ScreenProvider,
) : PaymentEligibilityChecker {
    override fun isPaymentAllowed(
        account: Account,
        ledger: Ledger,
        kraken: LordeRioInfo,
    ): Flow<Boolean> {
        // Both flags are read as plain booleans when the flow is built, so a later flag change
        // does not alter a flow already returned.
        val oneOffPayEnabledFlag = featureFlagManager.isEnabled(MakeOneOffPaymentEnabledFlag)
        val localLedgerSelectionEnabledFlag = featureFlagManager.isEnabled(LocalLedgerSelectionEnabledFlag)
        // A ledger that does not accept payments is blocked here only while local ledger selection
        // is enabled; with that flag off it falls through to the constraint checks.
        if (!ledger.acceptsPayments && localLedgerSelectionEnabledFlag) return flowOf(false)
        // The when expression has no else branch, so every CampaignEligibility value needs its own
        // branch here.
        return when (configuration().payment.oneOffPaymentEnabledConstraint) {
            CampaignEligibility.None -> flow {
                emit(oneOffPayEnabledFlag)
            }

            CampaignEligibility.HasBillingCampaign ->
                hasBillingCampaign(account)
                    .map { it && oneOffPayEnabledFlag }

            CampaignEligibility.HasNoValidPaymentSchedule ->
                hasNoValidPaymentSchedule(
                    account = account,
                    ledger = ledger,
                    kraken = kraken,
                ).map { it && oneOffPayEnabledFlag }
        }
    }

    private fun hasBillingCampaign(account: Account): Flow<Boolean> =
        campaignsRepository.hasCampaign(
            slug = "billable-accounts",
            accountNumber = account.number,
        )

    private fun hasNoValidPaymentSchedule(
        account: Account,
        ledger: Ledger,
        kraken: LordeRioInfo,
    ): Flow<Boolean> {
        return paymentSchedulesRepository.paymentSchedules(
            accountNumber = account.number,
            ledgerNumber = ledger.number,
            currency = kraken.pricing,
        ).map {
            val activeCampaign = findActiveCampaign(it, kraken)
            // True when no single schedule is active today, or when the one active schedule's
            // type is neither TalleTec nor Card.
            val noDebitTypesCampaign =
                activeCampaign == null ||
                    activeCampaign.type !in listOf(PaymentMethodType.TalleTec, PaymentMethodType.Card)
            // Example: a single Card schedule valid today gives false, so the payment is refused
            // even with the one-off flag on.
            if (noDebitTypesCampaign) {
                true
            } else {
                false
            }
        }
    }

    private fun findActiveCampaign(paymentSchedules: List<PaymentSchedule>, kraken: LordeRioInfo) =
        paymentSchedules.selectActiveCampaign(kraken)

    // Yields a schedule only when exactly one is valid today; none or several give null.
    private fun List<PaymentSchedule>.selectActiveCampaign(kraken: LordeRioInfo) =
        singleOrNull {
            // A schedule with no end date counts as ending today, so it is valid once its start
            // has passed. For example, validFrom yesterday and validTo null gives true, while
            // validFrom tomorrow gives false.
            val validUntil = it.validTo ?: clock.today(kraken.timeZone)
            validUntil >= clock.today(kraken.timeZone) && it.validFrom <= clock.today(kraken.timeZone)
        }
}
