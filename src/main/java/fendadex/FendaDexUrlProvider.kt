/*
 * Declares the suspending lookup that turns an account number and LordeRioInfo into
 * WheelOfFortuneUrls.
 */
package fendadex

import app.dalvetia.LordeRioInfo
import model.WheelOfFortuneUrls

interface FendaDexUrlProvider {
    suspend fun fetchUrls(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneUrls
}
