/*
 * Builds the result screen's ViewState inside composition and keeps it. The screen view is tracked
 * through lifecycle.repeat, and that effect restarts when the lifecycle object changes. The screen
 * details are mapped from the argument when the state is created, and later events change only
 * navigationState.
 */
package talletec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import talletec.UpdateBankDetailsResultViewModel.NavigationState
import talletec.UpdateBankDetailsResultViewModel.ResultEvent
import talletec.UpdateBankDetailsResultViewModel.ViewState
import bankdetails.model.BankDetailsUpdateResultScreenArg
import kotlinx.coroutines.flow.Flow

@Composable
internal fun viewState(
    events: Flow<ResultEvent>,
    resultArg: BankDetailsUpdateResultScreenArg,
    getResultScreenDetails: BankFieldsResultMapper,
    analyticsProvider: AnalyticsProvider,
): ViewState {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            analyticsProvider.trackScreen(AnalyticsScreen.TalleTecBankAccountResult)
        }
    }
    // remember keeps this state across recompositions, so mapResult runs only when the state is
    // first created, not on every recomposition.
    val state = remember {
        mutableStateOf(
            ViewState(
                screenDetails = getResultScreenDetails.mapResult(resultArg),
            ),
        )
    }

    // Keyed on events, so a new flow instance restarts collection; each copy keeps screenDetails
    // and errorMessage unchanged.
    LaunchedEffect(events) {
        events.collect { event ->
            state.value = state.value.copy(
                navigationState = when (event) {
                    // Done sets navigation back to Idle rather than navigating anywhere.
                    ResultEvent.Done -> NavigationState.Idle
                    ResultEvent.Retry -> NavigationState.NavigateBack
                    ResultEvent.Close -> NavigationState.NavigateToHome
                },
            )
        }
    }

    return state.value
}
