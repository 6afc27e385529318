/*
 * Emits the request-refund quick action while the refund use case reports eligibility and the
 * account's current property has no prepay meters, and null otherwise. The prepay check is
 * skipped, counting as no prepay meters, unless prepay payments are enabled in configuration and
 * the smart-prepay flag is on.
 */
package dashboard.usecase

import appconfig.AppConfigurationProvider
import featureflag.FeatureFlagManager
import featureflag.ShowSmartPrepayFlag
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import app.refund.CanRequestRefundUseCase

class RequestRefundQuickActionFactory(
    private val canRequestRefundUseCase: CanRequestRefundUseCase,
    private val featureFlagManager: FeatureFlagManager,
    private val configuration: AppConfigurationProvider,
    private val propertyRepository: PropertyRepository,
    private val prepayRepository: PrepayRepository
) : QuickActionFactory() {

    override fun getQuickActionType()=DashboardQuickAction.RequestRefund::class

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun hasCurrentPropertyGotPrepayMeters(accountNumber: String): Flow<Boolean> {
        // Evaluated once per create call, so the result stays fixed for the lifetime of the
        // returned flow.
        if(!isRefundEnabled()) return flowOf(false)
        // distinctUntilChanged avoids re-running the lookup for an equal property. A missing
        // property yields null, which the final map turns into false, and a new property cancels
        // the previous meter-type lookup.
        return propertyRepository.observeProperty(accountNumber)
            .distinctUntilChanged()
            .flatMapLatest { property ->
                if (property == null) flowOf(null) else prepayRepository.getPropertyMeterType(property.id)
            }
            .map {
            it?.hasPrepayMeters() ?: false
        }
    }

    private fun isRefundEnabled()= configuration().payment.isPrepayEnabled && featureFlagManager.get(ShowSmartPrepayFlag)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun create(accountNumber: String, ledgerNumber: LedgerNumber?): Flow<DashboardQuickAction?> {
        // Example: eligible with no prepay meters gives true and so RequestRefund, while eligible
        // with prepay meters gives false and so null.
        return combine(
            canRequestRefundUseCase().distinctUntilChanged(),
            hasCurrentPropertyGotPrepayMeters(accountNumber)
        ) { canRequest, hasPrepayMeters ->
             canRequest.eligibility.isEligible && !hasPrepayMeters
        }.map {
            if(it) DashboardQuickAction.RequestRefund else null
        }
    }
}
