/*
 * Builds the charging-preferences screen for one device as a Compose view model, turning a flow of
 * UI events into a single ViewState. For devices that isNetworkDeviceType flags, the screen is
 * simply Hidden. For all other devices, the events and every collaborator are handed to
 * createViewState. Nested sealed types describe the events, screen states, navigation targets and
 * the lifecycle of editing a preference. A factory holds the shared repositories, the use case,
 * the feature flags and the logger, so each instance needs only an account and a device.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import app.charge.BumpChargeState
import app.charge.ChargePreference
import app.charge.ValidationResult
import app.charging.ui.ChargeDialogContract
import app.devicesettings.PreferenceScheduleMapper
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import fentania.StartBumpChargeUseCase

/**
 * The constructor arguments are only forwarded to createViewState, and this class keeps no mutable
 * fields of its own, so any state lives in whatever createViewState composes.
 */
class FlexDevicePreferencesViewModel(
    private val account: Account,
    private val device: FentaNiaDevice,
    private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
    private val smartControlRepository: SmartControlRepository,
    private val preferencesRepository: FentaNiaDevicePreferencesRepository,
    private val preferenceModelFactory: PreferenceScheduleMapper,
    private val startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
    private val featureFlagManager: FeatureFlagManager2,
    private val logger: AppLogger,
) : ComposeViewModel<FlexDevicePreferencesViewModel.Event, FlexDevicePreferencesViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<Event>): ViewState {
        // The branch depends only on the injected device, so it gives the same answer on every
        // recomposition. In the Hidden branch the events flow is not passed anywhere.
        val viewState = when (isNetworkDeviceType(device)) {
            true -> ViewState.Hidden
            false -> createViewState(
                events = events,
                account = account,
                device = device,
                deviceStateRepository = deviceStateRepository,
                smartControlRepository = smartControlRepository,
                preferencesRepository = preferencesRepository,
                preferenceModelFactory = preferenceModelFactory,
                startBumpChargeAndRefreshStatusUseCase = startBumpChargeAndRefreshStatusUseCase,
                featureFlagManager = featureFlagManager,
                logger = logger,
            )
        }
        return viewState
    }

    /**
     * OnOverlayHandled and OnNavigationHandled line up with the nullable overlay and
     * navigationState fields of Loaded. OnSavePreference carries the whole list of preferences
     * rather than the single one that was clicked.
     */
    sealed interface Event {
        data class OnPreferenceClicked(val preference: ChargePreference) : Event
        data object OnCancelPreferenceEditing : Event
        data class OnSavePreference(val preferences: List<ChargePreference>) : Event
        data object OnClearErrorState : Event
        data class OnTapFooterButton(val model: BumpChargeState) : Event
        data class OnOverlayConfirm(val actionType: ChargeDialogContract.ChargeActionType) : Event
        data object OnOverlayHandled : Event
        data object OnReadOnlyDeviceHackClicked : Event
        data object OnInfoButtonClicked : Event
        data object OnRefresh : Event
        data object OnNavigationHandled : Event
    }

    /**
     * Loading, Hidden and Error carry no preference data. ReadOnlyDeviceHack and Loaded are the
     * only states that list preferences.
     */
    sealed interface ViewState {
        sealed class HeaderTitle {
            data object ChargingPreferences : HeaderTitle()
        }

        sealed class CtaTitle {
            data object ChargingPreferences : CtaTitle()
        }

        data object Loading : ViewState
        data object Hidden : ViewState

        /**
         * Only two failure kinds are shown to the user here: an unreachable network or a generic
         * error.
         */
        data class Error(val message: ErrorMessage) : ViewState {
            sealed class ErrorMessage {
                data object NetworkUnreachable : ErrorMessage()
                data object GenericError : ErrorMessage()
            }
        }

        /**
         * Compared with Loaded, this state has no overlay, footer, edit state or enabled flag. It
         * holds only a header, the preferences, a call-to-action title and optional navigation.
         */
        data class ReadOnlyDeviceHack(
            val headerTitle: HeaderTitle,
            val preferenceModels: List<ChargePreference>,
            val ctaTitle: CtaTitle,
            val navigationState: NavigationState?,
        ) : ViewState

        /**
         * A null overlay, footer or navigationState means that element is absent. savingError
         * defaults to null, so it is only non-null when a caller explicitly sets it.
         */
        data class Loaded(
            val overlay: ChargeDialogContract?,
            val headerTitle: HeaderTitle,
            val preferenceControls: List<ChargePreference>,
            val preferenceEditState: PreferenceEditState,
            val footer: BumpChargeState?,
            val arePreferenceControlsEnabled: Boolean,
            val navigationState: NavigationState?,
            val savingError: PreferenceEditState.SavingError? = null,
        ) : ViewState
    }

    sealed interface NavigationState {
        /**
         * The target app is described for both platforms at once, as a package URI and an iOS link
         * URI.
         */
        data class GoToExternalApp(
            val androidAppPackageUri: String,
            val iosAppLinkUri: String,
        ) : NavigationState

        data class GoToFentaNiaExplainedScreen(val deviceId: String) : NavigationState
    }

    interface ViewModelFactory :
        ComposeViewModelFactory<Event, ViewState> {
        /**
         * Only the account and the device vary per instance; everything else comes from the
         * factory's own fields.
         */
        fun create(account: Account, device: FentaNiaDevice): ComposeViewModel<Event, ViewState>
    }

    class ViewModelFactoryImpl(
        private val deviceStateRepository: FentaNiaDeviceSettingsRepository,
        private val preferencesRepository: FentaNiaDevicePreferencesRepository,
        private val preferenceModelFactory: PreferenceScheduleMapper,
        private val startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
        private val smartControlRepository: SmartControlRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        /**
         * The return type is narrowed to the concrete view model, which is allowed because Kotlin
         * return types are covariant.
         */
        override fun create(
            account: Account,
            device: FentaNiaDevice,
        ): FlexDevicePreferencesViewModel {
            return FlexDevicePreferencesViewModel(
                account = account,
                device = device,
                deviceStateRepository = deviceStateRepository,
                smartControlRepository = smartControlRepository,
                preferencesRepository = preferencesRepository,
                preferenceModelFactory = preferenceModelFactory,
                startBumpChargeAndRefreshStatusUseCase = startBumpChargeAndRefreshStatusUseCase,
                featureFlagManager = featureFlagManager,
                logger = logger
            )
        }
    }

    /**
     * Idle, Dismissed, Active, Saving, Saved and SavingError describe where an edit currently
     * stands. Loaded also holds a SavingError separately in its savingError field.
     */
    sealed interface PreferenceEditState {
        data object Idle : PreferenceEditState
        data object Dismissed : PreferenceEditState

        /**
         * selectionValidity defaults to Valid, so a new Active state built from just the initial
         * selection counts as valid until it is replaced.
         */
        data class Active(
            val initialSelection: ChargePreference,
            val selectionValidity: ValidationResult = ValidationResult.Valid
        ) : PreferenceEditState

        /**
         * The toString overrides give short labels, for example "Network" instead of the data
         * object's default "NetworkError".
         */
        data class SavingError(val error: SavingErrorKind) : PreferenceEditState {
            sealed interface SavingErrorKind {
                data object ApiError : SavingErrorKind {
                    override fun toString() = "API"
                }

                data object NetworkError : SavingErrorKind {
                    override fun toString() = "Network"
                }

                data object ValidationError : SavingErrorKind {
                    override fun toString() = "Validation"
                }

                data object UnknownError : SavingErrorKind {
                    override fun toString() = "Unknown"
                }
            }
        }

        /**
         * Saving and Saved both hold the full list of preferences being written, matching the list
         * carried by OnSavePreference.
         */
        data class Saving(
            val preferences: List<ChargePreference>
        ) : PreferenceEditState

        data class Saved(val preferences: List<ChargePreference>) : PreferenceEditState
    }
}
