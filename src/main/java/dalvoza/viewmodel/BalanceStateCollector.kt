package dalvoza.viewmodel

import androidx.compose.runtime.MutableState
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import loyaltypoints.LoyaltyPointsSource

// Fetches the points balance once while the flag is set, then clears the flag.
class BalanceStateCollector(
    private val enabled: MutableState<Boolean>,
    private val logger: AppLogger,
    private val loyaltyPointsSource: LoyaltyPointsSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled.value) {
            // Cleared only after the fetch returns; if the fetch throws, the flag stays set and
            // the next invoke fetches again.
            fetchOctopoints(logger, loyaltyPointsSource)
            enabled.value = false
        }
    }
}
