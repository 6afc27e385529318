/*
 * Decides whether the dashboard shows the make-payment quick action for an account, as a flow that
 * re-evaluates as property and meter data change. create reads the app configuration once, then
 * combines the current property's meter list with a prepay-meter check, and both inner flows
 * switch to the new property's data through flatMapLatest. The action is emitted only when the
 * eligibility rule passes and the property has no prepay meters, otherwise null.
 */
package dashboard.usecase

import appconfig.AppConfigurationProvider
import config.AppConfiguration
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
import app.energy.meter.MeterPoint
import app.energy.meter.hasSmartMeter
import mobile.kraken.dashboard.model.DashboardQuickAction
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository

class MakePaymentQuickActionFactory(
    private val configuration: AppConfigurationProvider,
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val prepayRepository: PrepayRepository
): QuickActionFactory() {

    override fun getQuickActionType() = DashboardQuickAction.MakePayment::class

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun currentPropertyMeters(accountNumber: String): Flow<List<MeterPoint>?> {
        // Null means the account has no property. A new property cancels the previous meter
        // observation.
        return propertyRepository.observeProperty(accountNumber).flatMapLatest { property ->
            if (property == null) {
                flowOf(null)
            } else {
                meterRepository.observeMeters(propertyId = property.id)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun hasCurrentPropertyGotPrepayMeters(accountNumber: String, configuration: AppConfiguration): Flow<Boolean> {
        // The configuration and flag are read once here, so a later flag change does not affect a
        // flow that already exists.
        if(!isPrepayPaymentEnabled(configuration)) return flowOf(false)
        // distinctUntilChanged keeps an equal re-emitted property from restarting the meter-type
        // lookup.
        return propertyRepository.observeProperty(accountNumber)
            .distinctUntilChanged()
            .flatMapLatest { property ->
                if (property == null) {
                    flowOf(false)
                } else {
                    prepayRepository.getPropertyMeterType(property.id).map {
                        it.hasPrepayMeters()
                    }
                }
            }
    }

    private fun isPrepayPaymentEnabled(configuration: AppConfiguration)= configuration.payment.isPrepayEnabled && featureFlagManager.get(
        ShowSmartPrepayFlag
    )

    override fun create(accountNumber: String, ledgerNumber: LedgerNumber?): Flow<DashboardQuickAction?> {
        // Read once, so the prepay check and the eligibility rule both see the same configuration.
        val configuration = configuration()
        // combine emits nothing until both flows have emitted once. Example: with the check
        // enabled, meters = [] and no prepay meter give MakePayment, while meters = null gives
        // null.
        return combine(
            currentPropertyMeters(accountNumber),
            hasCurrentPropertyGotPrepayMeters(accountNumber, configuration)
        ) { meters, hasPrepayMeter ->
            // When restricted, payment is only offered for properties without meters or with a smart meter
            if ((meters != null
                    && (meters.isEmpty() || meters.hasSmartMeter())
                    && configuration.dashboard.enableMakePaymentEligibilityCheck)
                || !configuration.dashboard.enableMakePaymentEligibilityCheck
            ) {
                if(hasPrepayMeter) null else DashboardQuickAction.MakePayment
            } else {
                null
            }
        }
    }
}
