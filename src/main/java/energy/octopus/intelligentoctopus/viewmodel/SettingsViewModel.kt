/*
 * Drives the settings screen by combining the onboarding state with a local loading flag into a
 * StateFlow of SettingsUiModel, whose sections are rebuilt and filtered through SettingsVisibility
 * on every change. Taps enter through onItemTapped and are handled by handleItemTap on the io
 * dispatcher, which answers with one-shot UiEvent values on a shared flow the screen collects.
 * External links are fetched in init and fetched again on a tap while still null. The toggle,
 * suspend-check, help-email and FAQ paths each read the current onboarding state with first()
 * instead of observing it. toggleSmartChargeLoading is shared by the toggle action, the UI model
 * and the suspend check.
 */
package energy.octopus.intelligentoctopus.viewmodel

import energy.octopus.network.model.IOExternalLinks
import energy.octopus.network.model.OnboardingStatus

import al0.BaseViewModel
import `as`.UiText
import `as`.asUiText
import az.AppStrings
import bl0.DispatcherProvider
import es.AppConfig
import fu.OnboardingStateRepository
import hs.isLoggedIn
import ht.FeatureFlag
import `is`.AuthenticationRepository
import jd0.Kraken
import mu.DeAuthenticateDevice
import mu.ShouldUseOAuth
import n60.FeatureFlagManager
import nu.PauseDeviceControl
import nu.ResumeDeviceControl
import pu.GetExternalLinks
import qs.KrakenSelectionRepository
import qt.Result
import rt.IconType
import st.IntegrationProvider
import st.IntegrationType
import st.IntegrationTypeUtils
import st.OnboardingState
import ut.IntegrationMapper
import ut.SettingsItem
import ut.SettingsItemType
import ut.SettingsSection
import ut.SettingsUiModel
import ut.SettingsVisibility
import uu.GetIOProductUseCase
import uu.ProductDetailsUseCase
import xu.GetUser
import z50.AnalyticsEvents
import z50.AnalyticsProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val featureFlagManager: FeatureFlagManager,
    private val onboardingStateRepository: OnboardingStateRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val appConfig: AppConfig,
    private val dispatcherProvider: DispatcherProvider,
    private val resumeDeviceControl: ResumeDeviceControl,
    private val pauseDeviceControl: PauseDeviceControl,
    private val deAuthenticateDevice: DeAuthenticateDevice,
    private val getUser: GetUser,
    private val getExternalLinks: GetExternalLinks,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val productDetailsUseCase: ProductDetailsUseCase,
    private val getIOProductUseCase: GetIOProductUseCase,
    private val shouldUseOAuth: ShouldUseOAuth,
) : BaseViewModel() {
    /**
     * Emits true only when the onboarding state is non-null and its isSuspended is true; a null
     * state maps to false. toggleHolidayMode reads it to choose between resume and pause.
     */
    val deviceRegisteredFlow: Flow<Boolean> =
        onboardingStateRepository.onboardingState.map { it?.isSuspended == true }

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the event, and an event emitted while nothing collects is lost.
     */
    private val uiEvents: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val uiEventsFlow: SharedFlow<UiEvent> = uiEvents.asSharedFlow()

    /**
     * Becomes true while a pause or resume call is running. compareAndSet in toggleHolidayMode
     * relies on it to allow one toggle at a time, and it also feeds the toggle's spinner and
     * canShowSuspendAction.
     */
    private val toggleSmartChargeLoading = MutableStateFlow(false)

    /**
     * Set to true when Reconnect is tapped, and reset by clearReconnecting, which reauthConfirmed
     * also calls.
     */
    private val reconnecting = MutableStateFlow(false)
    val reconnectingFlow: StateFlow<Boolean> = reconnecting.asStateFlow()

    /**
     * Stays null until getExternalLinks returns. While it is null, the link items emit
     * UiEvent.Error through invokeOpenUrl and the help email fields fall back to empty strings.
     */
    private val externalLinks: MutableStateFlow<IOExternalLinks?> = MutableStateFlow(null)

    /**
     * The model is rebuilt on each new onboarding state or loading flag value. The auth state and
     * the Reauthentication flag are read at build time and not observed, so a change to either one
     * only shows up with the next rebuild.
     */
    val uiModel: StateFlow<SettingsUiModel> =
        combine(
            onboardingStateRepository.onboardingState,
            toggleSmartChargeLoading,
        ) { onboardingState, toggleSmartChargeLoading ->

            buildUiModel(
                isUserLogged = authenticationRepository.authState.value.isLoggedIn(),
                isSuspended = onboardingState?.isSuspended == true,
                isDeviceRegistered = onboardingState?.isDeviceRegistered == true,
                isDeviceConnected = onboardingState?.status == OnboardingStatus.Live,
                isToggleSmartChargeLoading = toggleSmartChargeLoading,
                provider = onboardingState?.provider,
                isReauthEnabled = featureFlagManager.isEnabled(FeatureFlag.Reauthentication),
                onboardingState = onboardingState,
            )
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            initialValue =
                buildUiModel(
                    isUserLogged = false,
                    isSuspended = false,
                    isDeviceRegistered = false,
                    isDeviceConnected = false,
                    isToggleSmartChargeLoading = false,
                    provider = null,
                    isReauthEnabled = false,
                    onboardingState = null,
                ),
        )

    /**
     * Starts the link fetch as soon as the view model exists, so links are usually ready before
     * the first tap.
     */
    init {
        fetchExternalLinks()
    }

    /**
     * Only resets the flag and emits no event. The screen uses it to dismiss the reconnect prompt
     * without confirming.
     */
    fun clearReconnecting() {
        reconnecting.value = false
    }

    /**
     * The analytics event is tracked before the call, so it is recorded even when deauthentication
     * fails. Error results emit the default error strings and Success emits DeviceDisconnected.
     * Any other Result variant produces no event.
     */
    fun disconnectDevice() {
        analyticsProvider.track(AnalyticsEvents.DisconnectDevice)
        scope.launch(dispatcherProvider.io) {
            when (val result = deAuthenticateDevice()) {
                is Result.ErrorResult ->
                    uiEvents.emit(
                        UiEvent.Error(
                            title = AppStrings.errorTitle.asUiText(),
                            message = AppStrings.errorMessage.asUiText(),
                        ),
                    )
                is Result.Success ->
                    uiEvents.emit(
                        UiEvent.DeviceDisconnected,
                    )

                else -> Unit
            }
        }
    }

    // OnItem tap
    fun onItemTapped(uiModel: SettingsItem) {
        // Starts a new fetch only when earlier attempts left the links null. Links that are
        // already loaded are not fetched again.
        if (externalLinks.value == null) fetchExternalLinks()
        scope.launch(dispatcherProvider.io) { handleItemTap(uiModel) }
    }

    /**
     * Maps each item type to exactly one action, usually a UiEvent emission. Types not listed,
     * which includes any item type added later without a branch, do nothing.
     */
    private suspend fun handleItemTap(item: SettingsItem) {
        when (item.type) {
            SettingsItemType.Faq -> {
                openIOProductFAQLink()
            }
            SettingsItemType.ChargingExplained -> {
                uiEvents.emit(UiEvent.ShowChargingExplained)
            }
            SettingsItemType.GiveFeedback -> {
                invokeOpenUrl(AppStrings.settingsFeedbackTitle.asUiText(), externalLinks.value?.feedback)
            }
            SettingsItemType.TermsAndConditions -> {
                invokeOpenUrl(
                    AppStrings.settingsTermsAndConditions.asUiText(),
                    externalLinks.value?.termsAndConditions,
                )
            }
            SettingsItemType.PrivacyPolicy -> {
                invokeOpenUrl(AppStrings.settingsPrivacyPolicy.asUiText(), externalLinks.value?.privacyPolicy)
            }
            SettingsItemType.Withdrawal -> {
                invokeOpenUrl(AppStrings.settingsWithdrawal.asUiText(), externalLinks.value?.rightOfWithdrawal)
            }
            // Thermostat is checked before OCPP, so a thermostat item marked as OCPP still gets
            // the thermostat dialog. Only items that are neither reach the generic device dialog.
            SettingsItemType.DisconnectDevice -> {
                // For thermostat
                if (item is SettingsItem.ActionItem && item.integrationType == IntegrationType.Thermostat) {
                    uiEvents.emit(UiEvent.DeviceSuspendAction.Thermostat)
                    return
                }
                if (item is SettingsItem.ActionItem && item.isOCPPConnection) {
                    uiEvents.emit(UiEvent.ShowOCPPDisconnect)
                    return
                }
                // Decides whether the generic disconnect dialog offers suspending as well: false
                // while a toggle is running, when there is no state, or when the device is already
                // suspended.
                val showSuspendAction = canShowSuspendAction()
                uiEvents.emit(UiEvent.DeviceSuspendAction.Device(showSuspendAction))
            }
            // The holiday-mode toggle shares this path with direct calls to toggleHolidayMode,
            // including its single-flight guard.
            SettingsItemType.TormeVik -> {
                toggleHolidayMode()
            }
            SettingsItemType.HelpOrIssue -> {
                // Missing links give empty strings, so the event is still emitted with a blank
                // address and subject.
                val helpEmail = externalLinks.value?.helpEmail.orEmpty()
                val subject = externalLinks.value?.helpEmailSubject.orEmpty()
                val content = getEmailContent()
                uiEvents.emit(UiEvent.ShowGetHelpOrRaiseAnIssue(helpEmail, subject, content))
            }
            // The flag is set before the popup event, so the screen sees the reconnecting state by
            // the time the popup appears.
            SettingsItemType.Reconnect -> {
                reconnecting.value = true
                uiEvents.emit(UiEvent.ShowReconnectPopup)
            }
            else -> Unit
        }
    }

    /**
     * Clears the reconnecting flag right away. It then launches on the scope's own dispatcher
     * instead of io, and the ShouldUseOAuth result picks which reconnect event to emit.
     */
    fun reauthConfirmed() {
        clearReconnecting()
        scope.launch {
            val isOauthEnabled = shouldUseOAuth()
            if (isOauthEnabled) {
                uiEvents.emit(UiEvent.ReconnectOAuthDevice)
            } else {
                uiEvents.emit(UiEvent.ReconnectDevice)
            }
        }
    }

    /**
     * A tap made while a toggle is already running is dropped by compareAndSet, so at most one
     * pause or resume call is in flight. When isSuspended is true, ResumeSmartCharge is tracked
     * and resumeDeviceControl runs; otherwise PauseSmartCharge is tracked and pauseDeviceControl
     * runs. The flag then returns to false.
     */
    fun toggleHolidayMode() {
        scope.launch(dispatcherProvider.io) {
            if (!toggleSmartChargeLoading.compareAndSet(false, true)) return@launch
            val isSmartChargeOn = deviceRegisteredFlow.first()
            if (isSmartChargeOn) {
                analyticsProvider.track(AnalyticsEvents.ResumeSmartCharge)
                resumeDeviceControl()
            } else {
                analyticsProvider.track(AnalyticsEvents.PauseSmartCharge)
                pauseDeviceControl()
            }
            toggleSmartChargeLoading.value = false
        }
    }

    /**
     * Writes whatever getExternalLinks returns, null included. A null result leaves onItemTapped
     * free to try again on the next tap.
     */
    private fun fetchExternalLinks() {
        scope.launch {
            val links = getExternalLinks()
            externalLinks.value = links
        }
    }

    /**
     * Builds the prefilled body of the help email. The account email comes from a successful
     * getUser result and is empty otherwise. Each device kind adds its own lines below the account
     * line.
     */
    private suspend fun getEmailContent(): String {
        val accountEmail = (getUser() as? Result.Success)?.data?.email.orEmpty()
        val onboardingState = onboardingStateRepository.onboardingState.first()
        // Thermostat ids are joined one per line, and null ids become blank lines. Battery, heat
        // pump and inverter ids are inserted through string templates, so a null id appears as the
        // text null.
        return when (onboardingState) {
            is OnboardingState.ThermostatState -> {
                "Account: $accountEmail\n Thermostats: \n" + onboardingState.thermostats
                    .joinToString("\n") { it.id.orEmpty() }
            }
            is OnboardingState.VehicleState -> {
                // A vehicle with manufacturer M and no model yields "M " with a trailing space. A
                // null manufacturer yields an empty string whatever the model is. The charger line
                // follows the same rule.
                val vehicleData = onboardingState.vehicle
                    ?.run { manufacturer?.let { "$it ${model.orEmpty()}" } }.orEmpty()
                val chargerData = onboardingState.charger
                    ?.run { manufacturer?.let { "$it ${model.orEmpty()}" } }.orEmpty()
                "Account: $accountEmail\n" +
                    "Vehicle: $vehicleData\n" +
                    "Charger: $chargerData"
            }
            is OnboardingState.BatteryState -> {
                "Account: $accountEmail\n Battery: ${onboardingState.battery?.id}"
            }
            is OnboardingState.HeatPumpState -> {
                "Account: $accountEmail\n Heat Pump: ${onboardingState.heatPump?.heatPumpId}"
            }
            is OnboardingState.InverterState -> {
                "Account: $accountEmail\n Inverter: ${onboardingState.inverter?.id}"
            }
            // With no onboarding state, only the account line is sent.
            null -> "Account: $accountEmail"
        }
    }

    /**
     * Reads the loading flag from uiModel's cached value, not from toggleSmartChargeLoading
     * directly. With a state present and no toggle running, a suspended device returns false and
     * an active one returns true.
     */
    private suspend fun canShowSuspendAction(): Boolean {
        val onboardingState = onboardingStateRepository.onboardingState.first()
        return if (!uiModel.value.isToggleSmartChargeLoading && onboardingState != null) {
            !onboardingState.isSuspended
        } else {
            false
        }
    }

    // Opens the FAQ link of the product that matches the current integration type
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun openIOProductFAQLink() {
        // Each integration type change starts a new product lookup and cancels the previous one,
        // and only the first product details emission emits an open-link event.
        onboardingStateRepository.onboardingState
            .map { it?.integrationType }
            .flatMapLatest { productDetailsUseCase(it) }
            .take(1)
            .collectLatest { productDetails ->
                invokeOpenUrl(AppStrings.settingsFaq.asUiText(), productDetails?.faqUrl)
            }
    }

    /**
     * A URL ending in .pdf, matched case-sensitively, opens externally without a title. Any other
     * URL opens in the app with the given title. A null URL becomes an Error carrying its default
     * title and message.
     */
    private suspend fun invokeOpenUrl(title: UiText, url: String?) {
        val event =
            url?.let {
                if (it.endsWith(".pdf")) {
                    UiEvent.OpenLink.External(url)
                } else {
                    UiEvent.OpenLink.Internal(title, url)
                }
            } ?: UiEvent.Error()
        uiEvents.emit(event)
    }

    /**
     * Produces four sections in a fixed order: help and account, feedback, legal, and device.
     * Every candidate item is included here; buildUiModel later removes the ones
     * SettingsVisibility hides.
     */
    private fun buildUiSections(
        isSuspended: Boolean,
        isToggleSmartChargeLoading: Boolean,
        isReauthEnabled: Boolean,
        isDeviceRegistered: Boolean,
        provider: IntegrationType?,
        isOCPPConnection: Boolean,
    ): List<SettingsSection> {
        val options = mutableListOf<SettingsSection>()
        // The first section's title switches to the no-device string when no device is registered,
        // but its items stay the same.
        options.add(
            SettingsSection(
                title =
                    if (isDeviceRegistered) AppStrings.settingsAccountTitle.asUiText()
                    else AppStrings.settingsNoDevice.asUiText(),
                uiItems =
                    listOf(
                        SettingsItem.ActionItem(
                            type = SettingsItemType.HelpOrIssue,
                            icon = IconType.IC_CHAT,
                            title = AppStrings.settingsHelpOrIssue.asUiText(),
                        ),
                        SettingsItem.ActionItem(
                            type = SettingsItemType.Faq,
                            icon = IconType.IC_FAQ,
                            title = AppStrings.settingsFaq.asUiText(),
                        ),
                        SettingsItem.ActionItem(
                            type = SettingsItemType.ChargingExplained,
                            icon = IconType.IC_BOLT,
                            title = AppStrings.settingsChargingExplained.asUiText(),
                        ),
                    ),
            ),
        )
        // Feedback is its own section with one item, so the whole section disappears if visibility
        // hides that item.
        options.add(
            SettingsSection(
                title = AppStrings.settingsFeedbackTitle.asUiText(),
                uiItems =
                    listOf(
                        SettingsItem.ActionItem(
                            type = SettingsItemType.GiveFeedback,
                            icon = IconType.IC_THUMBS_UP_DOWN,
                            title = AppStrings.settingsGiveFeedback.asUiText(),
                        ),
                    ),
            ),
        )
        val legalInfoItems: MutableList<SettingsItem> = mutableListOf()
        legalInfoItems.add(
            SettingsItem.ActionItem(
                type = SettingsItemType.TermsAndConditions,
                icon = IconType.IC_TERMS_AND_CONDITIONS,
                title = AppStrings.settingsTermsAndConditions.asUiText(),
            ),
        )
        legalInfoItems.add(
            SettingsItem.ActionItem(
                type = SettingsItemType.PrivacyPolicy,
                icon = IconType.IC_FINGERPRINT,
                title = AppStrings.settingsPrivacyPolicy.asUiText(),
            ),
        )

        // The withdrawal item is added, after terms and privacy, only for the
        // WithRightOfWithdrawal kraken.
        if (krakenSelectionRepository.selectedKraken == Kraken.WithRightOfWithdrawal) {
            legalInfoItems.add(
                SettingsItem.ActionItem(
                    type = SettingsItemType.Withdrawal,
                    icon = IconType.IC_TERMS_AND_CONDITIONS,
                    title = AppStrings.settingsWithdrawal.asUiText(),
                ),
            )
        }
        options.add(
            SettingsSection(
                title = AppStrings.settingsLegalTitle.asUiText(),
                uiItems = legalInfoItems,
            ),
        )
        val accountItems: MutableList<SettingsItem> = mutableListOf()
        // Reconnect is listed first in the device section, and only when the Reauthentication flag
        // was enabled at build time.
        if (isReauthEnabled) {
            accountItems.add(
                SettingsItem.ActionItem(
                    type = SettingsItemType.Reconnect,
                    icon = IconType.IC_RECONNECT,
                    title = AppStrings.settingsReconnect.asUiText(),
                ),
            )
        }
        // With no integration type, the disconnect item falls back to the car-disconnect icon and
        // the generic disconnect title.
        val images = provider?.let { IntegrationMapper.iconFor(it) } ?: IconType.IC_CAR_DISCONNECT
        val title = provider?.let { IntegrationMapper.titleFor(it) } ?: AppStrings.settingsDisconnectDevice.asUiText()
        // The integration type and OCPP flag are stored on the item so that handleItemTap can
        // choose the thermostat, OCPP or generic disconnect dialog.
        accountItems.add(
            SettingsItem.ActionItem(
                type = SettingsItemType.DisconnectDevice,
                icon = images,
                title = title,
                integrationType = provider,
                isOCPPConnection = isOCPPConnection,
            ),
        )

        // The toggle reads as on when the device is not suspended, and its spinner follows the
        // loading flag. The second info text depends on the selected kraken, with a default text
        // for every other kraken.
        val toggleInfoItem =
            SettingsItem.ToggleItem(
                type = SettingsItemType.TormeVik,
                icon = IconType.IC_GLASSES,
                infoText = AppStrings.settingsTormeVik.asUiText(),
                secondInfoText =
                    when (krakenSelectionRepository.selectedKraken) {
                        Kraken.WithRightOfWithdrawal -> AppStrings.settingsTormeVikInfo.asUiText()
                        Kraken.CustomSmartChargeText -> AppStrings.settingsTormeVikInfoAlternative.asUiText()
                        else -> AppStrings.settingsTormeVikInfoDefault.asUiText()
                    },
                status = !isSuspended,
                isLoading = isToggleSmartChargeLoading,
            )
        accountItems.add(toggleInfoItem)

        options.add(
            SettingsSection(
                title = AppStrings.settingsDeviceTitle.asUiText(),
                uiItems = accountItems,
            ),
        )
        return options
    }

    /**
     * Called once with all-false inputs for the StateFlow's initial value, then on every combine
     * emission. The visibility check uses the provider, while the section builder receives the
     * integration type.
     */
    private fun buildUiModel(
        isSuspended: Boolean,
        isToggleSmartChargeLoading: Boolean,
        isUserLogged: Boolean,
        isDeviceRegistered: Boolean,
        isDeviceConnected: Boolean,
        isReauthEnabled: Boolean,
        provider: IntegrationProvider?,
        onboardingState: OnboardingState?,
    ): SettingsUiModel {
        val visibilityState =
            SettingsVisibility(
                isUserLogged = isUserLogged,
                isDeviceConnected = isDeviceConnected,
                isDeviceRegistered = isDeviceRegistered,
                provider = provider,
            )

        // The display name is looked up even for a null integration type and is always used as
        // deviceText. The banner, however, shows it only while the device is connected.
        val deviceName = getIOProductUseCase(onboardingState?.integrationType).displayName

        // Connected here means the onboarding status is Live. A registered device that is not Live
        // gets the no-device banner.
        val status =
            if (isDeviceConnected) deviceName
            else AppStrings.settingsNoDevice.asUiText()

        // The OCPP flag comes from the onboarding provider, unlike the item's integration type,
        // which comes from integrationType.
        val options =
            buildUiSections(
                isSuspended = isSuspended,
                isToggleSmartChargeLoading = isToggleSmartChargeLoading,
                isReauthEnabled = isReauthEnabled,
                isDeviceRegistered = isDeviceRegistered,
                provider = onboardingState?.integrationType,
                isOCPPConnection = IntegrationTypeUtils.isOcpp(onboardingState?.provider),
            )
        // Keeps only the visible items and drops sections left empty
        val uiOptions =
            options.mapNotNull { section ->
                section.uiItems
                    .filter { visibilityState.isVisible(it.type) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { section.copy(uiItems = it) }
            }
        // The app version is copied into the model on every rebuild.
        val appVersion = appConfig.appVersion
        return SettingsUiModel(
            banner = status,
            uiOptions = uiOptions,
            onboardingState = onboardingState,
            isToggleSmartChargeLoading = isToggleSmartChargeLoading,
            deviceText = deviceName,
            appVersion = appVersion,
        )
    }

    /**
     * One-shot events sent through uiEvents. The screen reacts to each one once instead of reading
     * them as state.
     */
    sealed class UiEvent {
        /**
         * The defaults let invokeOpenUrl emit a generic error without passing strings.
         */
        data class Error(
            val title: UiText = AppStrings.errorTitle.asUiText(),
            val message: UiText = AppStrings.errorMessage.asUiText(),
        ) : UiEvent()

        data object ShowReconnectPopup : UiEvent()

        data object ShowOCPPDisconnect : UiEvent()

        data object ShowChargingExplained : UiEvent()

        data object ReconnectOAuthDevice : UiEvent()

        data object ReconnectDevice : UiEvent()

        data object DeviceDisconnected : UiEvent()

        data object UserLoggedOut : UiEvent()

        data class ShowGetHelpOrRaiseAnIssue(
            val email: String,
            val subject: String,
            val content: String,
        ) : UiEvent()

        /**
         * Thermostat opens its own dialog. Device passes along whether the dialog may also offer
         * suspending.
         */
        sealed class DeviceSuspendAction : UiEvent() {
            data object Thermostat : DeviceSuspendAction()

            data class Device(val showSuspendAction: Boolean) : DeviceSuspendAction()
        }

        /**
         * Internal links carry a title for in-app display. External links, used for PDFs, carry
         * only the URL.
         */
        sealed class OpenLink : UiEvent() {
            data class Internal(val title: UiText, val url: String) : OpenLink()

            data class External(val url: String) : OpenLink()
        }
    }
}
