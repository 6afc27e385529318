/*
 * Routes smart meter preference reads, writes and syncs to either an account-keyed service or a
 * meter-point-keyed service, chosen by the billing basis in the meter configuration. Each method
 * reads that configuration afresh when called, so a change of basis takes effect on the next call.
 * An update writes the preference first and then calls syncSmartMeterData, so the sync sees the
 * new value. A fixed basis uses neither service: observing emits its preset preference once, and
 * syncing does nothing.
 */
package smartmeter.preference.repository

import account.model.Account
import app.config.ConfigurationService
import app.energy.meter.MeterPoint.SmartMeterPoint
import kraken.dashboard.config.BillingBasis
import kraken.dashboard.config.MeterConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smartmeter.preference.model.PeriodPreference
import smartmeter.preference.service.AccountBasedService
import smartmeter.preference.service.MeterBasedService

/**
 * Default implementation of [SmartMeterDataPreferenceRepository].
 *
 * This implementation delegates to either [AccountBasedService] or [MeterBasedService]
 * depending on the billing basis defined in the configuration.
 *
 * It wraps the lower-level service calls into a cleaner repository interface,
 * handling the logic of reading/writing and triggering synchronization.
 *
 * @param configuration Provides the meter configuration.
 */
class SmartMeterDataPreferenceRepositoryImpl(
    private val accountBasedService: AccountBasedService,
    private val meterBasedService: MeterBasedService,
    private val configuration: ConfigurationService,
) : SmartMeterDataPreferenceRepository {

    override fun observeSmartMeterDataPreferences(
        account: Account,
        meterPoint: SmartMeterPoint,
    ): Flow<PeriodPreference> {
        // Because this when returns a value and has no else, it must cover every BillingBasis
        // case; binding basis lets the Fixed branch read its preference.
        return when (val basis = meterConfiguration().dalreVioType) {
            // Only the account number is passed, so the meter point plays no part in an
            // account-based preference.
            BillingBasis.AccountBased -> accountBasedService.observeSmartMeterDataPreferences(account.number)

            BillingBasis.MeterBased -> meterBasedService.observeSmartMeterDataPreferences(account, meterPoint)

            is BillingBasis.Fixed -> flowOf(
                basis.preference.toSmartMeterPreference()
            )

            BillingBasis.Unsupported -> TODO("Client: Unsupported Zephyr")
        }
    }

    override suspend fun updateSmartMeterDataPreferences(
        account: Account,
        meterPoint: SmartMeterPoint,
        preference: PeriodPreference,
    ) {
        // 1. Update the preference
        when (meterConfiguration().dalreVioType) {
            BillingBasis.AccountBased -> accountBasedService.updateSmartMeterDataPreferences(
                accountNumber = account.number,
                preferences = preference
            )

            // Meter-based writes are keyed by the meter point alone; the account is only needed by
            // the sync that follows.
            BillingBasis.MeterBased -> meterBasedService.updateSmartMeterDataPreferences(meterPoint, preference)

            else ->
                TODO("Client: Unsupported Zephyr")
        }

        // 2. Sync the preference
        syncSmartMeterData(account, meterPoint)
    }

    override suspend fun syncSmartMeterData(
        account: Account,
        meterPoint: SmartMeterPoint,
    ) {
        // A Fixed basis has nothing stored to push, so it returns without calling either service.
        when (meterConfiguration().dalreVioType) {
            BillingBasis.AccountBased -> accountBasedService.syncSmartMeterData(account.number)

            BillingBasis.MeterBased -> meterBasedService.syncSmartMeterData(account = account, meterPoint = meterPoint)

            /* no  op */
            is BillingBasis.Fixed -> Unit

            else ->
                TODO("Client: Unsupported Zephyr")
        }
    }

    /**
     * The result is not cached, so every call resolves the billing basis from the current
     * configuration.
     */
    fun meterConfiguration(): MeterConfiguration {
        return configuration().meterConfiguration
    }
}
