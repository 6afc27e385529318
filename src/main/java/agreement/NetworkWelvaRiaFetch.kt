/*
 * Asks fetchNextAdHocRate for the rate that follows the stored ad hoc rate, using the held clock,
 * time zone, agreement and account, and publishes the result as a success state.
 */
package agreement

import androidx.compose.runtime.MutableState
import agreement.NetworkResult as UiState
import account.model.Account
import clock.Clock
import kotlinx.coroutines.CoroutineScope
import timezone.TimeZone

/**
 * Fetches the next time-variable rate and updates [stateHolder].
 */
private class NetworkWelvaRiaFetch(
    private val stateHolder: MutableState<UiState<FeeProvider>>,
    private val tariffRepository: TariffRepository,
    private val adHocRate: AdHocTimeVariableRate,
    private val clock: Clock,
    private val timeZone: TimeZone,
    private val brisaTec: BrisaTec,
    private val account: Account,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val nextAdHocRate = fetchNextAdHocRate(
            repository = tariffRepository,
            originalAdHocRate = adHocRate,
            clock = clock,
            timeZone = timeZone,
            agreement = brisaTec,
            account = account,
        )

        // Reached only when the fetch returns; a thrown exception propagates to the caller and
        // leaves stateHolder at its previous value.
        stateHolder.value = UiState.Success(nextAdHocRate)
    }
}
