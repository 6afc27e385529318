/*
 * Exposes onboarding success content as a Loading, Success or Error state. A flow of items is
 * observed for the view model's lifetime, and each emitted list becomes Success. A separate fetch
 * sets Loading and turns any exception into Error, with a retry callback that runs the fetch
 * again.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import onboarding.FetchOnboardingSuccessContent
import onboarding.GetOnboardingSuccessContent
import uistate.ExplainContentState
import uistate.SuccessItemMapper

class ExplainSmartChargeViewModel(
    private val getOnboardingSuccessContent: GetOnboardingSuccessContent,
    private val fetchOnboardingSuccessContent: FetchOnboardingSuccessContent,
    private val logger: Logger,
) : BaseViewModel() {

    private val contentState = MutableStateFlow<ExplainContentState>(ExplainContentState.Loading)
    val content = contentState.asStateFlow()

    init {
        scope().launch {
            observeContent()
            // observeContent attaches the collector without suspending, so the observer is already
            // in place when the fetch is launched.
            fetchContent()
        }
    }

    private fun fetchContent() {
        scope().launch {
            try {
                contentState.update { ExplainContentState.Loading }
                // The fetch result is not used here; the state leaves Loading only through the
                // observed flow or the catch below.
                fetchOnboardingSuccessContent()
            } catch (e: Exception) {
                logger.log(e)
                contentState.update { ExplainContentState.Error(onRetry = { retry() }) }
            }
        }
    }

    private fun observeContent() {
        getOnboardingSuccessContent()
            .catch { e ->
                logger.log(e)
                // A failing flow is logged and ends with an empty list, so the screen shows
                // Success with no items rather than Error.
                emit(emptyList())
            }
            .onEach { list ->
                contentState.update {
                    ExplainContentState.Success(items = list.map { SuccessItemMapper.map(it) })
                }
            }
            .launchIn(scope())
    }

    fun retry() {
        fetchContent()
    }

}
