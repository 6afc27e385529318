package smartmeter.preference.repository

import account.model.Account
import app.energy.meter.MeterPoint.SmartMeterPoint
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import smartmeter.preference.model.PeriodPreference
import smartmeter.preference.service.AccountBasedService
import smartmeter.preference.service.MeterBasedService

/*
 * The calls SmartMeterDataPreferenceRepositoryImpl makes on the two preference services, under the
 * names it uses: observe reads the cached preference, update writes it, sync fetches it again from
 * the network into the cache that observe reads.
 */

internal fun AccountBasedService.observeSmartMeterDataPreferences(accountNumber: String): Flow<PeriodPreference> =
    smartMeterDataPreference(accountNumber)

internal suspend fun AccountBasedService.updateSmartMeterDataPreferences(accountNumber: String, preferences: PeriodPreference) =
    updateSmartMeterDataPreference(accountNumber, preferences)

internal suspend fun AccountBasedService.syncSmartMeterData(accountNumber: String) =
    refreshSmartMeterDataPreference(accountNumber)

internal fun MeterBasedService.observeSmartMeterDataPreferences(account: Account, meterPoint: SmartMeterPoint): Flow<PeriodPreference> =
    dalreVio(account, meterPoint)

internal suspend fun MeterBasedService.updateSmartMeterDataPreferences(meterPoint: SmartMeterPoint, preference: PeriodPreference) =
    updatePreference(meterPoint, preference)

internal suspend fun MeterBasedService.syncSmartMeterData(account: Account, meterPoint: SmartMeterPoint) =
    refreshPreference(account, meterPoint)

/** The meter section of the app configuration. */
internal val AppConfiguration.meterConfiguration get() = meter

/**
 * A fixed basis carries the market's three options (showFirstOption, showSecondOption,
 * showThirdOption in the market configuration) in the order half-hourly, daily, monthly.
 */
internal fun app.billing.PeriodPreference.toSmartMeterPreference() = PeriodPreference(
    halfHourly = isAutoPay,
    daily = isNotificationsEnabled,
    monthly = isPaperlessEnabled,
)
