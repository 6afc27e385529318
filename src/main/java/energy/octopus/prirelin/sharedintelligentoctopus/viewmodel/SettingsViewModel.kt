/*
 * Builds the settings screen's state and reacts to taps on its items. A holiday-mode flag is
 * derived from the onboarding state and combined with an "update in progress" flag to rebuild the
 * whole screen model whenever either changes. Taps either emit one-shot effects for the screen to
 * handle or call account and device-control actions. Holiday-mode toggles are serialized so that
 * only one pause or resume call runs at a time.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import bk.DeAuthenticateDevice
import bk.Logout
import ck.PauseDeviceControl
import ck.ResumeDeviceControl
import gj.Strings
import jj.Icon
import jj.StringProvider
import jj.getString
import kk.DispatcherProvider
import lf.BaseViewModel
import lj.OnboardingState
import nj.SettingsItem
import nj.SettingsItem.Action
import nj.SettingsItem.HolidayModeToggle
import nj.SettingsItemType
import nj.SettingsSection
import nj.SettingsState
import tf.AnalyticsEventSender
import tf.AppConfig
import uj.OnboardingStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    onboardingStateRepository: OnboardingStateRepository,
    private val analyticsEventSender: AnalyticsEventSender,
    private val stringProvider: StringProvider,
    private val appConfig: AppConfig,
    private val dispatcherProvider: DispatcherProvider,
    private val resumeDeviceControl: ResumeDeviceControl,
    private val pauseDeviceControl: PauseDeviceControl,
    private val logout: Logout,
    private val deAuthenticateDevice: DeAuthenticateDevice
) : BaseViewModel() {

    /**
     * This flow is cold and has no cache, so uiModel and each holidayMode.first() call subscribe
     * to the repository separately.
     */
    private val holidayModeFlow = HolidayModeFlow(onboardingStateRepository.observeOnboardingState())

    /**
     * Created with no replay and no buffer. An emit with no collector drops the effect, and an
     * emit with collectors suspends until they have all received it.
     */
    private val mutableEffects = MutableSharedFlow<SettingsEffect>()
    val effects: SharedFlow<SettingsEffect> = mutableEffects.asSharedFlow()

    /**
     * This flag is true while a pause or resume call is running. It is shown as the toggle's
     * loading state and used as the lock in toggleHolidayMode.
     */
    private val holidayModeUpdating = MutableStateFlow(false)

    /**
     * Exposes the same derived flag without the loading state. toggleHolidayMode reads it to
     * decide which direction to switch.
     */
    val holidayMode: Flow<Boolean> = holidayModeFlow

    /**
     * Every new value from either source rebuilds the full state. WhileSubscribed keeps the
     * upstream collection alive only while the UI collects. Until the first combined value
     * arrives, readers see buildState() with both flags false.
     */
    val uiModel: StateFlow<SettingsState> = combine(
        holidayModeFlow,
        holidayModeUpdating
    ) { holidayModel, updatingHolidayModel ->
        buildState(
            holidayModel,
            updatingHolidayModel
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), buildState())

    /**
     * The four sections and their items are fixed. Only the holiday toggle depends on the two
     * arguments, and every title is resolved through stringProvider on each rebuild.
     */
    private fun buildState(
        holidayMode: Boolean = false,
        holidayModeUpdating: Boolean = false,
    ): SettingsState {
        // All labels come from the default string set, so no other set is selected here.
        val strings = Strings.DefaultStrings
        return SettingsState(
            title = stringProvider.getString(strings.screenTitle()),
            sections = listOf(
                SettingsSection(
                    title = stringProvider.getString(strings.helpSectionTitle()),
                    items = listOf(
                        Action(
                            type = SettingsItemType.FAQ,
                            icon = Icon.IC_FAQ,
                            title = stringProvider.getString(strings.faqTitle())
                        ),
                        Action(
                            type = SettingsItemType.CHARGING_EXPLAINED,
                            icon = Icon.IC_BOLT,
                            title = stringProvider.getString(strings.chargingExplainedTitle())
                        )
                    )
                ),
                SettingsSection(
                    title = stringProvider.getString(strings.feedbackSectionTitle()),
                    items = listOf(
                        Action(
                            type = SettingsItemType.GIVE_FEEDBACK,
                            icon = Icon.IC_THUMBS_UP_DOWN,
                            title = stringProvider.getString(strings.giveFeedbackTitle())
                        )
                    )
                ),
                SettingsSection(
                    title = stringProvider.getString(strings.legalSectionTitle()),
                    items = listOf(
                        Action(
                            type = SettingsItemType.TERMS_AND_CONDITIONS,
                            icon = Icon.IC_TERMS_AND_CONDITIONS,
                            title = stringProvider.getString(strings.termsTitle())
                        ),
                        Action(
                            type = SettingsItemType.PRIVACY_POLICY,
                            icon = Icon.IC_FINGERPRINT,
                            title = stringProvider.getString(strings.privacyPolicyTitle())
                        )
                    )
                ),
                SettingsSection(
                    title = stringProvider.getString(strings.accountSectionTitle()),
                    items = listOf(
                        Action(
                            type = SettingsItemType.LOG_OUT,
                            icon = Icon.IC_LOGOUT,
                            title = stringProvider.getString(strings.logOutTitle())
                        ),
                        Action(
                            type = SettingsItemType.DISCONNECT_VEHICLE,
                            icon = Icon.IC_CAR,
                            title = stringProvider.getString(strings.disconnectVehicleTitle())
                        ),
                        HolidayModeToggle(
                            type = SettingsItemType.HOLIDAY_MODE,
                            icon = Icon.IC_SUITCASE,
                            title = stringProvider.getString(strings.holidayModeTitle()),
                            status = stringProvider.getString(strings.holidayModeSubtitle()),
                            isChecked = holidayMode.not(),
                            isLoading = holidayModeUpdating
                        )
                    )
                )
            ),
            appVersion = appConfig.appVersion
        )
    }


    /**
     * Sends the analytics event on the caller's thread, then starts deauthentication on the IO
     * dispatcher without waiting. The function returns before deauthentication has finished.
     */
    fun disconnectDevice() {
        analyticsEventSender.sendEvent(
            "io_deauthenticate_device"
        )
        viewModelScope.launch(dispatcherProvider.io) {
            deAuthenticateDevice.deAuthenticate()
        }
    }

    /**
     * The item's type decides what happens, not which item object was passed. All branches run in
     * an IO coroutine, so suspending effect emits never block the caller.
     */
    fun onItemTapped(item: SettingsItem) {
        viewModelScope.launch(dispatcherProvider.io) {
            when (item.type) {
                SettingsItemType.FAQ -> {
                    // The title reuses the same string as the FAQ row's label.
                    mutableEffects.emit(
                        SettingsEffect.OpenWeb(
                            title = stringProvider.getString(Strings.DefaultStrings.faqTitle()),
                            url = "https://provider.example/faqs/"
                        )
                    )
                }

                SettingsItemType.CHARGING_EXPLAINED -> {
                    mutableEffects.emit(SettingsEffect.ChargingExplained)
                }

                // Platform, OS version and app version from appConfig are appended after the "#"
                // as key=value pairs joined by "&".
                SettingsItemType.GIVE_FEEDBACK -> {
                    mutableEffects.emit(
                        SettingsEffect.OpenWeb(
                            title = stringProvider.getString(
                                Strings.DefaultStrings.feedbackSectionTitle()
                            ),
                            url = "https://forms.example/to/FORM_ID#account_number=A-00000000&" +
                                "platform=${appConfig.platform}&" +
                                "os_version=${appConfig.osVersion}&" +
                                "app_version=${appConfig.appVersion}"
                        )
                    )
                }

                SettingsItemType.TERMS_AND_CONDITIONS -> {
                    mutableEffects.emit(
                        SettingsEffect.OpenWeb(
                            title = stringProvider.getString(Strings.DefaultStrings.termsTitle()),
                            url = "https://provider.example/terms-and-conditions/"
                        )
                    )
                }

                SettingsItemType.PRIVACY_POLICY -> {
                    mutableEffects.emit(
                        SettingsEffect.OpenWeb(
                            title = stringProvider.getString(
                                Strings.DefaultStrings.privacyPolicyTitle()
                            ),
                            url = "https://provider.example/policies/privacy-policy/"
                        )
                    )
                }

                // Logs out directly, with no effect emitted and no confirmation step.
                SettingsItemType.LOG_OUT -> {
                    logout.logOut()
                }

                // Only emits an effect here and does not call disconnectDevice. Deauthentication
                // happens only when something calls disconnectDevice.
                SettingsItemType.DISCONNECT_VEHICLE -> {
                    mutableEffects.emit(SettingsEffect.DisconnectVehicle)
                }

                // toggleHolidayMode launches its own coroutine, so this branch returns at once and
                // does not wait for pause or resume.
                SettingsItemType.HOLIDAY_MODE -> toggleHolidayMode()
                // no-op
                else -> {}
            }
        }
    }

    /**
     * The direction depends on the current value read from holidayMode. When holiday mode is on,
     * control is resumed. When it is off, control is paused.
     */
    fun toggleHolidayMode() {
        viewModelScope.launch(dispatcherProvider.io) {
            // compareAndSet lets only one toggle proceed. A second tap while the first is running
            // finds the flag already true and returns without doing anything.
            if (!holidayModeUpdating.compareAndSet(false, true)) return@launch

            // first() subscribes to the repository flow, takes one value and cancels. A null
            // onboarding state therefore reads as false, which leads to a pause.
            val isHolidayMode = holidayMode.first()
            if (isHolidayMode) {
                analyticsEventSender.sendEvent(
                    name = "io_smart_charging_resumed"
                )
                resumeDeviceControl.resume()
            } else {
                analyticsEventSender.sendEvent(
                    name = "io_smart_charging_suspended"
                )
                pauseDeviceControl.pause()
            }
            // Clears the loading state only after resume or pause has returned. Taps that arrive
            // before this point were ignored by the guard above.
            holidayModeUpdating.value = false
        }
    }

    /**
     * One-shot events delivered through effects rather than held in uiModel, so they are not
     * replayed to later collectors.
     */
    sealed class SettingsEffect {
        data class OpenWeb(
            val title: String,
            val url: String
        ) : SettingsEffect()

        object ChargingExplained : SettingsEffect()
        object DisconnectVehicle : SettingsEffect()
    }

    // Emits whether holiday mode is on for each onboarding state; a missing state counts as off.
    class HolidayModeFlow(
        private val upstream: Flow<@JvmSuppressWildcards OnboardingState?>
    ) : kotlinx.coroutines.flow.Flow<Boolean> {
        /**
         * Each collect starts a new collection of upstream and maps every state to a Boolean.
         * Consecutive equal values are emitted again, not filtered out.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { onboardingState ->
                collector.emit(
                    onboardingState?.isHolidayMode() ?: false
                )
            }
        }
    }
}
