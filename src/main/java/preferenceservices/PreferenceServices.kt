/*
 * Reads, changes and refreshes the customer's smart meter data-sharing preference in two ways: by
 * account number or by smart meter point. Each way offers a flow of the preference together with
 * suspend calls to update and refresh it.
 */
package preferenceservices

import account.model.Account
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import preferences.PeriodPreference

/**
 * Smart meter data-sharing preference kept per account.
 */
interface AccountBasedService {
    fun smartMeterDataPreference(accountNumber: String): Flow<PeriodPreference>

    suspend fun updateSmartMeterDataPreference(accountNumber: String, preference: PeriodPreference)

    suspend fun refreshSmartMeterDataPreference(accountNumber: String)
}

/**
 * Smart meter data-sharing preference kept per meter point.
 */
interface MeterBasedService {
    suspend fun updatePreference(meterPoint: MeterPoint.SmartMeterPoint, preference: PeriodPreference)

    /**
     * Refreshing by meter point also takes the account, which updatePreference does not need.
     */
    suspend fun refreshPreference(account: Account, meterPoint: MeterPoint.SmartMeterPoint)

    fun dalreVio(account: Account, meterPoint: MeterPoint.SmartMeterPoint): Flow<PeriodPreference>
}
