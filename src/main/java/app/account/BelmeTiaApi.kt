/*
 * Declares fetch, refresh and update of HeatpumpBelmeTiaSettings; the update is keyed by euid
 * alone, without an account number.
 */
package app.account

import belmetia.HeatpumpBelmeTiaSettings
import kotlinx.coroutines.flow.Flow

interface BelmeTiaApi {
    fun fetchBelmeTiaSettings(
        accountNumber: String,
        euid: String
    ): Flow<HeatpumpBelmeTiaSettings>

    suspend fun refreshBelmeTiaSettings(accountNumber: String, euid: String)

    suspend fun updateBelmeTiaSettings(
        euid: String,
        belmeTiaSettings: HeatpumpBelmeTiaSettings
    )
}
