/*
 * Loads meter points, drops those whose isSelected() returns true, and either selects the single
 * remaining point automatically or publishes the remaining list for the user to choose from. Two
 * state flows carry the results: uiState holds the list, header text and an error flag for a
 * failed selection, while viewState tracks loading, completion or a load failure. Loading starts
 * as soon as the view model is constructed, and the work runs in coroutines launched on the
 * provider's dispatcher.
 */
package energy.octopus.intelligentoctopus.viewmodel

import `as`.UiText
import `as`.UiTextFactory
import al0.BaseViewModel
import az.AppConfig
import bl0.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qt.Result
import ru.GetMeterPointsUseCase
import ru.SelectMeterPointUseCase
import st.MeterPoint
import ut.MeterPointsUiState

class SelectMeterPointViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val getMeterPoints: GetMeterPointsUseCase,
    private val selectMeterPoint: SelectMeterPointUseCase
) : BaseViewModel() {

    /**
     * The list starts empty and hasError false, so the screen has valid content before the first
     * load finishes.
     */
    private val mutableUiState = MutableStateFlow(
        value = MeterPointsUiState(
            meterPoints = listOf(),
            headerText = UiTextFactory.create(AppConfig.initialHeader()),
            hasError = false
        )
    )
    val uiState = mutableUiState.asStateFlow()

    val screenTitle = UiTextFactory.create(AppConfig.screenTitle())

    private val mutableViewState = MutableStateFlow<ViewState>(value = ViewState.LoadingState)
    val viewState: StateFlow<ViewState> = mutableViewState

    sealed class ViewState {
        object LoadingState : ViewState()
        object CompletedState : ViewState()
        data class Error(val message: UiText, val cta: UiText) : ViewState()
    }

    init {
        loadMeterPoints()
    }

    /**
     * Only the selection error flag is reset; the loaded list stays as it is.
     */
    fun clearError() = mutableUiState.update { uiState ->
        uiState.copy(hasError = false)
    }

    /**
     * Only a Result.Error changes state here; a successful selection leaves both flows untouched.
     */
    fun onSelectMeterPoint(meterPoint: MeterPoint) {
        scope.launch(context = dispatcherProvider.dispatcher()) {
            if (selectMeterPoint(meterPoint) is Result.Error) {
                mutableUiState.update { uiState ->
                    uiState.copy(hasError = true)
                }
            }
        }
    }

    fun loadMeterPoints() {
        // Set before launching, so a retry shows loading immediately.
        mutableViewState.value = ViewState.LoadingState
        scope.launch(context = dispatcherProvider.dispatcher()) {
            when (val result = getMeterPoints()) {
                is Result.Success -> {
                    val meterPoints = result.data.filter { !it.isSelected() }

                    when {
                        // For example, three points with two already selected leave one, which is
                        // selected automatically; viewState is not updated on this path and stays
                        // LoadingState. Zero remaining points fall to the else branch, which
                        // publishes an empty list as CompletedState.
                        meterPoints.size == 1 -> {
                            onSelectMeterPoint(meterPoints.first())
                        }

                        else -> {
                            mutableUiState.update { uiState ->
                                uiState.copy(meterPoints = meterPoints)
                            }
                            mutableViewState.value = ViewState.CompletedState
                        }
                    }
                }

                is Result.Error -> {
                    // The error state carries both a message and a call-to-action label.
                    mutableViewState.value = ViewState.Error(
                        message = UiTextFactory.create(AppConfig.errorMessage()),
                        cta = UiTextFactory.create(AppConfig.errorCta())
                    )
                }
            }
        }
    }
}
