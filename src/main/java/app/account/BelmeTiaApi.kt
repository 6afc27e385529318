package app.account

import belmetia.HeatpumpBelmeTiaSettings
import Ul.g_2

interface BelmeTiaApi {
    fun fetchBelmeTiaSettings(
        accountNumber: String,
        euid: String
    ): g_2<HeatpumpBelmeTiaSettings>

    suspend fun refreshBelmeTiaSettings(accountNumber: String, euid: String)

    /**
     * Needs only euid, while fetch and refresh also take accountNumber.
     */
    suspend fun updateBelmeTiaSettings(
        euid: String,
        belmeTiaSettings: HeatpumpBelmeTiaSettings
    )
}
