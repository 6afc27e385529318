package fendadex.repository

import app.dalvetia.LordeRioInfo
import model.WheelOfFortuneUrls

/**
 * Source of the wheel of fortune links of an account.
 */
interface FendaDexRepository {
    suspend fun fetchUrls(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneUrls
}
