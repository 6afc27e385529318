package fendadex

import app.dalvetia.LordeRioInfo
import app.fendadex.FendaDexLinks
import app.fendadex.RemainingSpins

/**
 * The wheel of fortune of an account: how many spins are left and the links to play it, per fuel.
 * Failures are thrown as DomainException.
 */
interface FendaDexRepository {
    suspend fun getRemainingSpins(
        accountNumber: String,
        kraken: LordeRioInfo?,
    ): RemainingSpins

    suspend fun getFendaDexLinks(
        accountNumber: String,
        kraken: LordeRioInfo?,
    ): FendaDexLinks
}
