/*
 * Loads the electric vehicle list for a car picker, exposes it sorted by make then model, and
 * reports selection and "car not found" outcomes as one-off events. getCars writes the raw list
 * into mutableCars, and the private SortedCarsFlow and SortedCarsCollector pair re-emit it sorted
 * into cars, while uiState tracks Loading, Idle, Empty or Error. selectCar and suggestCar send an
 * analytics event first, then emit Event values on the shared events flow. Loading starts in init,
 * so each new instance fetches at once.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import ed.Text
import ed.text
import fk.GetElectricVehicles
import fk.SelectElectricVehicle
import gj.DefaultStrings
import ij.Result
import jj.StringProvider
import jj.resolve
import jk.GetUser
import kk.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lf.BaseViewModel
import lj.ElectricVehicle
import lj.User
import tf.AnalyticsEventSender

class SelectCarViewModel(
    private val analyticsEventSender: AnalyticsEventSender,
    private val getElectricVehicles: GetElectricVehicles,
    private val selectElectricVehicle: SelectElectricVehicle,
    private val getUser: GetUser,
    private val dispatcherProvider: DispatcherProvider,
    private val stringProvider: StringProvider
) : BaseViewModel() {
    // Null until the first successful load; null values are skipped by the sorted flow.
    private val mutableCars = MutableStateFlow<List<ElectricVehicle>?>(null)
    /**
     * Sorting runs upstream only while cars has subscribers; until a list arrives, readers see the
     * emptyList initial value.
     */
    val cars: StateFlow<List<ElectricVehicle>> = mutableCars.sortedByMakeThenModel().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = emptyList()
    )

    val title: Text = text(DefaultStrings.selectCar2())

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        data class Empty(val message: String) : UiState()
        data class Error(val message: String, val cta: String) : UiState()
    }

    sealed class Event {
        object SelectRejected : Event()
        data class OpenWeb(val title: String, val url: String) : Event()
        data class SelectFailed(val title: String, val message: String, val cta: String? = null) : Event()
    }

    /**
     * Starts at Loading because init calls getCars straight away.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableUiState
    /**
     * Has no replay, so an event emitted while nothing collects events is not kept for a later
     * collector.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents

    init {
        getCars()
    }

    fun getCars() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Reset on every call, so a retry from the Error state shows progress again.
            mutableUiState.value = UiState.Loading
            mutableUiState.value = when (val result = getElectricVehicles()) {
                is Result.Error -> UiState.Error(
                    stringProvider.resolve(text(DefaultStrings.selectCarError())),
                    stringProvider.resolve(text(DefaultStrings.tryAgain()))
                )
                is Result.Ok -> {
                    // Stored before the state is chosen, so an empty result still reaches cars as
                    // an empty list.
                    mutableCars.value = result.value

                    if (result.value.isEmpty()) {
                        UiState.Empty(
                            stringProvider.resolve(
                                text(DefaultStrings.selectEmpty())
                            )
                        )
                    } else {
                        UiState.Idle
                    }
                }
            }
        }
    }

    fun selectCar(car: ElectricVehicle) {
        // Sent before the selection call is launched, so it fires whatever the outcome.
        analyticsEventSender.sendEvent(
            "io_select_car",
            mapOf("make" to car.make, "model" to car.model)
        )
        viewModelScope.launch(dispatcherProvider.io()) {
            // An Error becomes SelectFailed with no cta; an Ok becomes SelectRejected.
            when (selectElectricVehicle(car)) {
                is Result.Error -> mutableEvents.emit(
                    Event.SelectFailed(
                        stringProvider.resolve(text(DefaultStrings.selectCarError())),
                        stringProvider.resolve(text(DefaultStrings.selectCarError2()))
                    )
                )
                is Result.Ok -> mutableEvents.emit(Event.SelectRejected)
            }
        }
    }

    fun suggestCar() {
        analyticsEventSender.sendEvent("io_select_car_not_found")
        viewModelScope.launch {
            mutableUiState.value = UiState.Loading

            val result = getUser()
            // The safe cast turns any non-Ok result into a null user, and then the URL ends with
            // nothing after the equals sign.
            val user = (result as? Result.Ok<User>)?.value
            val accountNumber = user?.accountNumber ?: ""
            val url = "https://forms.example/to/FORM_ID#account_number=$accountNumber"
            mutableEvents.emit(Event.OpenWeb(
                title = stringProvider.resolve(DefaultStrings.iotUpdate()),
                url = url
            ))
            // Set to Idle after the event even if the screen was in Empty or Error before this
            // call.
            mutableUiState.value = UiState.Idle
        }
    }

    private fun Flow<List<ElectricVehicle>?>.sortedByMakeThenModel(): Flow<List<ElectricVehicle>> {
        return SortedCarsFlow(this)
    }

    /**
     * Cold wrapper: each collect call wraps its own collector around a fresh collection of the
     * source.
     */
    private class SortedCarsFlow(
        private val source: Flow<List<ElectricVehicle>?>
    ) : Flow<List<ElectricVehicle>> {
        override suspend fun collect(
            collector: FlowCollector<List<ElectricVehicle>>
        ) {
            source.collect(SortedCarsCollector(collector))
        }
    }

    private class SortedCarsCollector(
        private val collector: FlowCollector<List<ElectricVehicle>>
    ) : FlowCollector<List<ElectricVehicle>?> {
        override suspend fun emit(value: List<ElectricVehicle>?) {
            // A null value returns without emitting, so the initial null never reaches cars.
            // Example: [Tesla Model Y, BMW i3, Tesla Model 3] becomes [BMW i3, Tesla Model 3,
            // Tesla Model Y]; sortedWith builds a new list and leaves the stored one unchanged.
            val sorted = value?.sortedWith(compareBy(ElectricVehicle::make).thenBy(ElectricVehicle::model)) ?: return
            collector.emit(sorted)
        }

    }
}
