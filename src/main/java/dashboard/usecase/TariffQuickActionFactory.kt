/*
 * Builds the dashboard tariffs quick action as a flow that emits the action, or null when the
 * account's property has prepay meters. create reads the configuration once, derives a Boolean
 * flow of prepay presence, then wraps it so each Boolean becomes a Tariffs action or null. The
 * property and its meter type are observed only when both the configuration's prepay switch and
 * ShowSmartPrepayFlag are on. Otherwise a single false is emitted, so the action appears once.
 */
package dashboard.usecase

import app.meters.PrepayRepository
import app.meters.PrepayRepository.PropertyMeterType
import app.property4.PropertyRepository
import config.AppConfiguration
import featureflag.ShowSmartPrepayFlag
import flags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import ledger.model.LedgerNumber
import mobile.kraken.dashboard.model.DashboardQuickAction
import navigation3.ScreenProvider
import kotlin.reflect.KClass

class TariffQuickActionFactory(
    private val configuration: ScreenProvider,
    private val featureFlagManager: FeatureFlagManager2,
    private val propertyRepository: PropertyRepository,
    private val prepayRepository: PrepayRepository,
) : QuickActionFactory() {

    override fun getQuickActionType(): KClass<DashboardQuickAction.Tariffs> = DashboardQuickAction.Tariffs::class

    override fun create(
        accountNumber: String,
        ledgerNumber: LedgerNumber?
    ): Flow<DashboardQuickAction?> {
        // The same configuration object is passed to the prepay check and to the tariff flow, so
        // both decisions come from one read.
        val appConfiguration = configuration()
        val hasPrepayMeters = hasPrepayMeters(accountNumber, appConfiguration)
        return TariffFlow(hasPrepayMeters, appConfiguration)
    }

    private fun hasPrepayMeters(
        accountNumber: String,
        configuration: AppConfiguration
    ): Flow<Boolean> {
        return if (isPrepayEnabled(configuration)) {
            // Null properties are skipped, and flatMapLatest cancels the previous meter-type
            // lookup when a new property arrives, so only the latest property's type is mapped.
            val propertyMeterType = propertyRepository.observeProperty(accountNumber)
                .filterNotNull()
                .flatMapLatest { property -> prepayRepository.getPropertyMeterType(property.id) }
            PrepayFlow(propertyMeterType)
        } else {
            flowOf(false)
        }
    }

    private fun isPrepayEnabled(configuration: AppConfiguration): Boolean {
        val hasPrepayMeters = configuration.payment.prepayEnabled
        // Both conditions must hold, and the feature flag is queried only when the configuration
        // already enables prepay.
        return hasPrepayMeters && featureFlagManager.isEnabled(ShowSmartPrepayFlag)
    }

    /**
     * Acts as a map from meter type to Boolean, forwarding one value per upstream emission without
     * dropping repeats.
     */
    private class PrepayFlow(private val flow: Flow<PropertyMeterType>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(PrepayFlowCollector(collector))
        }

        private class PrepayFlowCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<PropertyMeterType> {

            override suspend fun emit(value: PropertyMeterType) {
                collector.emit(value.hasPrepayMeters())
            }
        }
    }

    private class TariffFlow(
        private val flow: Flow<Boolean>,
        private val configuration: AppConfiguration,
    ) : Flow<DashboardQuickAction.Tariffs?> {

        override suspend fun collect(collector: FlowCollector<DashboardQuickAction.Tariffs?>) {
            flow.collect(TariffFlowCollector(collector, configuration))
        }

        private class TariffFlowCollector(
            private val collector: FlowCollector<DashboardQuickAction.Tariffs?>,
            private val configuration: AppConfiguration,
        ) : FlowCollector<Boolean> {

            // The tariffs action is hidden when the property has prepay meters.
            override suspend fun emit(value: Boolean) {
                val tariffs = DashboardQuickAction.Tariffs(configuration.dashboardUi.enableTariffPlanStrings)
                // Each Boolean produces one emission: for example, an upstream of false, true,
                // false yields Tariffs, null, Tariffs.
                collector.emit(if (value) null else tariffs)
            }
        }
    }
}
