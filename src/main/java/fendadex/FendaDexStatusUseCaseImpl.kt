/*
 * Gets the account's URLs from the repository inside a coroutine scope and wraps the awaited
 * result in a WheelOfFortuneStatus; the class keeps no state of its own.
 */
package fendadex

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import model.WheelOfFortuneStatus
import repository.FendaDexRepository

internal class FendaDexStatusUseCaseImpl(
    private val fendaDexRepository: FendaDexRepository,
) : FendaDexStatusUseCase {

    override suspend fun fetchStatus(
        accountNumber: String,
        kraken: LordeRioInfo,
    ): WheelOfFortuneStatus {
        // coroutineScope does not return until the async child finishes, and a failure in
        // fetchUrls is rethrown from await.
        return coroutineScope {
            val urls = async { fendaDexRepository.fetchUrls(accountNumber, kraken) }
            WheelOfFortuneStatus(
                urls = urls.await(),
            )
        }
    }
}
