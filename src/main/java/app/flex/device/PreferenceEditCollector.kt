/*
 * Drives the preference editing state machine from screen events: opening the editor, saving,
 * cancelling, and clearing a save error. previousEditState remembers the last ordinary state so
 * that clearing an error can return to it. A save writes the result state through one callback and
 * the saved preferences into preferenceState through another.
 */
package app.flex.device

import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.flex.device.FlexDevicePreferencesViewModel.PreferenceEditState
import app.logging.AppLogger
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceEditCollector(
    private val editState: MutableState<PreferenceEditState>,
    private val previousEditState: MutableState<PreferenceEditState?>,
    private val device: FentaNiaDevice,
    private val repository: FentaNiaDevicePreferencesRepository,
    private val preference: DevicePreferenceModel.DevicePreferences?,
    private val logger: AppLogger,
    private val preferenceState: MutableState<DevicePreferenceModel.DevicePreferences?>,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.OnPreferenceClicked -> {
                // SavingError and Dismissed are never stored as the previous state. For example,
                // Idle then click gives previous Idle and state Active, and a save gives previous
                // Active. A retry from SavingError keeps previous at Active.
                if (editState.value !is PreferenceEditState.SavingError &&
                    editState.value !is PreferenceEditState.Dismissed
                ) {
                    previousEditState.value = editState.value
                }
                editState.value = PreferenceEditState.Active(
                    initialSelection = value.preference,
                )
            }

            is Event.OnSavePreference -> {
                if (editState.value !is PreferenceEditState.SavingError &&
                    editState.value !is PreferenceEditState.Dismissed
                ) {
                    previousEditState.value = editState.value
                }
                // Saving is set before the save call, so any state the save reports through
                // updateState replaces it afterwards. currentPreferences comes from the
                // constructor, while saved results go to preferenceState.
                editState.value = PreferenceEditState.Saving(value.preferences)
                saveDevicePreferences(
                    preferenceSaveAction = value,
                    device = device,
                    preferenceRepository = repository,
                    currentPreferences = preference,
                    logger = logger,
                    updateState = { state -> editState.value = state },
                    updateLocalPreferences = { newPreference ->
                        preferenceState.value = newPreference
                    },
                )
            }

            is Event.OnCancelPreferenceEditing -> {
                // Dismissed is skipped as a previous state, so previousEditState keeps the state
                // from before the dismissal.
                editState.value = PreferenceEditState.Dismissed
            }

            is Event.OnClearErrorState -> {
                // This returns to the last ordinary state, such as Active after a failed save.
                // With no recorded state it falls back to Idle.
                editState.value = previousEditState.value ?: PreferenceEditState.Idle
            }

            else -> Unit
        }
    }
}
