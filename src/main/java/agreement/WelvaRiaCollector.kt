/*
 * Reloads the fee provider for a fixed account each time a reload event arrives, moving the shared
 * state to Loading and then to Success or Failure.
 */
package agreement

import androidx.compose.runtime.MutableState
import agreement.NetworkResult as UiState
import account.model.Account
import app.error.DomainException
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger
import timezone.TimeZone

/**
 * Responsible for updating the rate structure under [stateHolder].
 *
 * Fetches the [FeeProvider] and turns [DomainException]s and [IllegalStateException]s
 * into [UiState.Error]; [IllegalStateException]s are logged as well.
 */
private class WelvaRiaCollector(
    private val stateHolder: MutableState<UiState<FeeProvider>>,
    private val tariffRepository: TariffRepository,
    private val account: Account,
    private val brisaTec: BrisaTec,
    private val timeZone: TimeZone,
    private val appLogger: AppLogger,
) : FlowCollector<BrisaTecDetailsEvent.ReloadRates> {

    override suspend fun emit(value: BrisaTecDetailsEvent.ReloadRates) {
        loadWelvaRia(value)
    }

    private suspend fun loadWelvaRia(value: BrisaTecDetailsEvent.ReloadRates) {
        // Set before the fetch so observers see Loading for the whole call, even when an earlier
        // result was already shown.
        stateHolder.value = UiState.Loading
        // Only DomainException and IllegalStateException are caught; any other exception
        // propagates out of emit and leaves the state at Loading.
        try {
            // fetchRates is given the constructor's account, agreement and time zone, so every
            // reload repeats the same request.
            stateHolder.value = UiState.Success(
                tariffRepository.fetchRates(
                    account,
                    brisaTec,
                    timeZone
                )
            )
        } catch (e: DomainException) {
            stateHolder.value = UiState.Failure(e)
        } catch (e: IllegalStateException) {
            appLogger.logError(e)
            stateHolder.value = UiState.Failure(e)
        }
    }
}
