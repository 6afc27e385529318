/*
 * Chooses the wait between status polls from the current remote error and hands it to
 * pollStatusDelegate together with the repository, device id, status holder and logger.
 */
package heatpump.controls

import heatpump.controls.DaikinHeatPumpControlsViewModel.ErrorKind
import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import app.fentania.repository.HeatPumpRepository
import kotlin.time.Duration.Companion.seconds

/** Infinite poll coroutine; body in [pollStatusDelegate]. */
class PollStatusCoroutine(
    private val heatPumpRepository: HeatPumpRepository,
    private val deviceId: String,
    private val statusState: MutableState<ErrorKind.RemoteError?>,
    private val logger: AppLogger
) {
    suspend operator fun invoke() {
        // After a network error the status is polled every 10 seconds
        val delay = when (statusState.value) {
            is ErrorKind.RemoteError.RemoteNetworkError -> 10.seconds
            else -> getHeatPumpPollingDelay()
        }
        // The delay is fixed when invoke is called, so a status change made later by the delegate
        // only affects the choice on the next invocation.
        pollStatusDelegate(heatPumpRepository, deviceId, delay, statusState, logger)
    }
}
