package smartmeter.preference.repository

import account.model.Account
import app.energy.meter.MeterPoint.SmartMeterPoint
import kotlinx.coroutines.flow.Flow
import smartmeter.preference.model.PeriodPreference

/**
 * Repository for managing smart meter data preferences.
 *
 * This interface provides methods to observe, update, and sync smart meter data preferences,
 * while hiding whether they are stored per account or per meter point.
 */
interface SmartMeterDataPreferenceRepository {

    /**
     * Observes the smart meter preference for a given account and meter point.
     *
     * @param account The account associated with the preference.
     * @param meterPoint The meter point associated with the preference.
     */
    fun observeSmartMeterDataPreferences(
        account: Account,
        meterPoint: SmartMeterPoint,
    ): Flow<PeriodPreference>

    /**
     * Updates the smart meter preference for a given account and meter point,
     * then syncs it.
     *
     * @param account The account associated with the preference.
     * @param meterPoint The meter point associated with the preference.
     * @param preference The new preference to set.
     */
    suspend fun updateSmartMeterDataPreferences(
        account: Account,
        meterPoint: SmartMeterPoint,
        preference: PeriodPreference,
    )

    /**
     * Syncs smart meter data for a given account and meter point.
     * It handles both account-based and meter-based preferences.
     *
     * @param account The account to sync data for.
     * @param meterPoint The meter point to sync data for.
     */
    suspend fun syncSmartMeterData(
        account: Account,
        meterPoint: SmartMeterPoint,
    )
}
