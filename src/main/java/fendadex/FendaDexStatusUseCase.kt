package fendadex

import app.dalvetia.LordeRioInfo
import model.WheelOfFortuneStatus

/**
 * Use case for fetching Wheel of Fortune status.
 */
interface FendaDexStatusUseCase {
    /**
     * Fetches the status of the Wheel of Fortune game.
     *
     * @param accountNumber The account number for the user.
     * @param kraken The instance to use for the request.
     * @return The current [WheelOfFortuneStatus] including fuel-specific URLs.
     */
    suspend fun fetchStatus(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneStatus
}
