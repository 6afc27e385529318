/*
 * Builds the screen's state during composition. Each call passes the incoming event flow, plus the
 * injected repository, logger and chart factory, to observeViewState. The CallatoViewState it
 * returns is what the UI renders.
 */
package app.callato

import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.mvi.ViewModel
import kotlinx.coroutines.flow.Flow
import callato.CallatoRepository
import usage.viewmodel.LiveUsageViewModel

internal class CallatoViewModel(
    private val repository: CallatoRepository,
    private val logger: AppLogger,
    private val liveUsageChartFactory: LiveUsageViewModel.LiveUsageViewModelFactory,
) : ViewModel<OnboardingEvent, CallatoViewState>() {

    @Composable
    override fun viewState(events: Flow<OnboardingEvent>): CallatoViewState {
        return observeViewState(
            eventFlow = events,
            repository = repository,
            logger = logger,
            liveUsageChartFactory = liveUsageChartFactory,
        )
    }
}
