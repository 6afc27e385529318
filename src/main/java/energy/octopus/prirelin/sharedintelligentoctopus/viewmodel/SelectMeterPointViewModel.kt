/*
 * Loads the user's electricity meter points and lets them pick one, exposing a screen state, the
 * list model and a one-off selection event. Loading starts from init and sets the state to
 * Loading. It then ends in Loaded with the list, in Error with retry texts, or, when exactly one
 * point comes back, selects that point at once. Selecting a point stores it through
 * selectMeterPoint and only then emits MeterPointSelected.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import ed.key
import fk.GetMeterPoints
import fk.SelectMeterPoint
import gj.Strings
import ij.Result
import jj.StringProvider
import kk.DispatcherProvider
import lf.BaseViewModel
import lj.MeterPoint
import nj.MeterPointsUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelectMeterPointViewModel(
    private val stringProvider: StringProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val getMeterPoints: GetMeterPoints,
    private val selectMeterPoint: SelectMeterPoint,
) : BaseViewModel() {

    private val mutableMeterPoints = MutableStateFlow<MeterPointsUiModel?>(null)
    val meterPoints: StateFlow<MeterPointsUiModel?> get() = mutableMeterPoints

    /**
     * The first call builds the model with the resolved cta text. Later calls, such as after a
     * retry, copy that model and replace only the list, so the cta is resolved just once.
     */
    private fun updateMeterPoints(list: List<MeterPoint>) {
        mutableMeterPoints.value =
            mutableMeterPoints.value?.copy(meterPoints = list) ?: MeterPointsUiModel(
                meterPoints = list, cta = stringProvider
                    .getString(Strings.DefaultStrings.selectMeterPointCta().key()),
            )
    }

    val title = stringProvider.getString(Strings.DefaultStrings.selectMeterPointTitle().key())

    private val mutableState = MutableStateFlow<MeterPointState>(MeterPointState.Loading)
    val state: StateFlow<MeterPointState> = mutableState

    private val mutableEvents = MutableSharedFlow<MeterPointEvent>()
    val events: SharedFlow<MeterPointEvent> = mutableEvents

    /**
     * This comes after mutableState and mutableEvents, so both exist when loading starts. Moving
     * it above them would make the load touch properties that are not yet initialized.
     */
    init {
        loadMeterPoints()
    }

    fun loadMeterPoints() {
        mutableState.value = MeterPointState.Loading
        viewModelScope.launch(dispatcherProvider.io) {
            when (val result = getMeterPoints()) {
                is Result.Ok -> {
                    val electricityMeterPoints = result.value

                    // A single meter point is selected without asking the user
                    if (electricityMeterPoints.size == 1) {
                        // On this path the state stays Loading and meterPoints stays null, and
                        // only MeterPointSelected signals the outcome. An empty list takes the
                        // else branch and shows Loaded with no items.
                        onSelectMeterPoint(electricityMeterPoints.first())
                    } else {
                        updateMeterPoints(electricityMeterPoints)
                        mutableState.value = MeterPointState.Loaded
                    }
                }
                is Result.Error -> {
                    mutableState.value = MeterPointState.Error(
                        message = stringProvider.getString(Strings.DefaultStrings.meterPointsErrorMessage().key()),
                        cta = stringProvider.getString(Strings.DefaultStrings.meterPointsErrorCta().key())
                    )
                }
            }
        }
    }

    fun onSelectMeterPoint(meterPoint: MeterPoint) {
        viewModelScope.launch(dispatcherProvider.io) {
            // The event is emitted only after selectMeterPoint returns, so anything that reacts to
            // it sees the stored choice.
            selectMeterPoint(meterPoint)
            mutableEvents.emit(MeterPointEvent.MeterPointSelected)
        }
    }

    sealed class MeterPointState {
        object Loading : MeterPointState()
        object Loaded : MeterPointState()
        data class Error(val message: String, val cta: String) : MeterPointState()
    }

    sealed class MeterPointEvent {
        object MeterPointSelected : MeterPointEvent()
    }
}
