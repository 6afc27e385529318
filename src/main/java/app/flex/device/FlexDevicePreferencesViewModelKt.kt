/*
 * Builds the view state of a flex device preferences screen as Compose state. viewState waits for
 * the device's smart control state, then deviceStateLoaded combines several producer functions.
 * Each producer holds its own Compose state, fed by repository flows or by collectors over one
 * shared event flow. createLoadedViewState merges them inside derivedStateOf, so a change in any
 * input rebuilds the result. Preferences saved locally replace the API copy until the API emits a
 * different value, and a save writes to the repository before updating that local copy and
 * reporting Saved.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.charge.BumpChargeState
import app.charge.ChargePreference
import app.charging.ui.ChargeDialogContract
import app.devicesettings.BumpChargeStateMapper
import app.devicesettings.PreferenceScheduleMapper
import app.devices.flex.FlexElectricVehicle
import app.error.ApiError
import app.error.DomainException
import app.error.NoInternetError
import app.error.OperationError
import app.elrario.ElraRio
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.thermostat.FlexThermostat
import featureflag.FlexUseRemoteDevicePreferenceSettingsFlag
import featureflag.compose.collectFlagAsState
import featureflag.FeatureFlagManager
import welbenia.WelbeNia
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import fentania.StartBumpChargeUseCase

/**
 * Holds the navigation target that EditStateCollector writes from the event stream; it starts as
 * null, which means no navigation is pending.
 */
@Composable
fun produceNavigationState(
    device: FentaNiaDevice,
    events: Flow<FlexDevicePreferencesViewModel.Event>,
): State<FlexDevicePreferencesViewModel.NavigationState?> {
    val nav = remember { mutableStateOf<FlexDevicePreferencesViewModel.NavigationState?>(null) }
    // remember has no keys, so the state object outlives a device change; only the collection
    // restarts, with a collector built for the new device.
    LaunchedEffect(events, device) { events.collect(EditStateCollector(nav, device)) }
    return nav
}

@Composable
private fun produceNetworkState(
    account: Account,
    device: FentaNiaDevice,
    isHidden: Boolean,
    isRemoteEnabled: Boolean,
    repository: FentaNiaDevicePreferencesRepository,
    logger: AppLogger,
    events: Flow<FlexDevicePreferencesViewModel.Event>,
): State<LoadState?> {
    // Keyed on device id and visibility, so a new device or a visibility flip creates a fresh
    // state: a hidden device starts at null and a visible one starts at Loading.
    val networkState = remember(device.id, isHidden) {
        mutableStateOf<LoadState?>(if (isHidden) null else LoadState.Loading)
    }
    // networkState is one of the keys, so this collection restarts whenever the state object above
    // is recreated, and the collector always writes into the current object.
    LaunchedEffect(account.number, device.id, repository, isHidden, networkState, events) {
        NetworkStateFlow(events).collect(
            NetworkStateCollector(isHidden, isRemoteEnabled, repository, account, device, logger, networkState)
        )
    }
    // A hidden device is forced back to null; a visible one is fetched only while the value is
    // null, so a value already at Loading or holding a result is left as it is.
    LaunchedEffect(account.number, device.id, repository, isHidden, networkState) {
        if (isHidden) {
            networkState.value = null
        } else if (networkState.value == null) {
            fetchNetworkState(isRemoteEnabled, repository, account, device, logger, networkState)
        }
    }
    return networkState
}

/**
 * These three device types always hide the preference section, whatever their smart control state.
 */
internal fun isNetworkDeviceType(device: FentaNiaDevice): Boolean = device is WelbeNia || device is ElraRio || device is FlexThermostat

/**
 * shouldFetch receives the remote settings flag, so the refresh call is made only when that flag
 * is on.
 */
internal suspend fun fetchNetworkState(
    shouldFetch: Boolean, repository: FentaNiaDevicePreferencesRepository,
    account: Account, device: FentaNiaDevice, logger: AppLogger, state: MutableState<LoadState?>,
) {
    // A failed refresh is only logged; the stored preferences are loaded either way.
    try {
        // Only DomainException is caught here; any other exception from the refresh leaves this
        // function before the state is updated.
        if (shouldFetch) repository.refreshDevicePreference(account.number, device.toDeviceId())
    } catch (e: DomainException) {
        logger.reportError(e)
    }
    // Every outcome of the second step, including Loading, is written straight into the shared
    // state.
    fetchAndCallbackWithNetworkResult(repository, account, device, logger) { networkResult -> state.value = networkResult }
}

@Composable
private fun producePreferenceEditState(
    events: Flow<FlexDevicePreferencesViewModel.Event>,
    device: FentaNiaDevice,
    repository: FentaNiaDevicePreferencesRepository,
    currentPreferences: DevicePreferenceModel.DevicePreferences?,
    preferenceSettingsDeferred: MutableState<DevicePreferenceModel.DevicePreferences?>,
    logger: AppLogger,
): State<FlexDevicePreferencesViewModel.PreferenceEditState> {
    // The edit state starts as Idle and lives for the whole composition; the collector below
    // changes it as save events arrive.
    val editStateDeferred = remember { mutableStateOf<FlexDevicePreferencesViewModel.PreferenceEditState>(FlexDevicePreferencesViewModel.PreferenceEditState.Idle) }
    val updatedPreferenceDeferred = remember { mutableStateOf<FlexDevicePreferencesViewModel.PreferenceEditState?>(null) }
    // Any change to the API preferences or to the local override state restarts the collector, so
    // it always sees the latest currentPreferences.
    LaunchedEffect(events, device, preferenceSettingsDeferred, currentPreferences, repository, editStateDeferred, updatedPreferenceDeferred) {
        events.collect(
            PreferenceEditCollector(editStateDeferred, updatedPreferenceDeferred, device, repository, currentPreferences, logger, preferenceSettingsDeferred)
        )
    }
    return editStateDeferred
}

@Composable
fun producePreferenceFooter(
    events: Flow<FlexDevicePreferencesViewModel.Event>,
    account: Account,
    device: FentaNiaDevice,
    deviceState: SmartControlState,
    smartControlRepository: SmartControlRepository,
    startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
    showOverlayState: MutableState<ChargeDialogContract?>,
    logger: AppLogger,
): State<BumpChargeState?> {
    // The initial footer comes from the mapper, which may return null; in that case the later
    // withState calls leave it null and no footer is shown.
    val bumpChargeState = remember(account, device.id, deviceState) {
        mutableStateOf(BumpChargeStateMapper.bumpChargeState(device, isPreferenceSupportedFor(device, deviceState)))
    }
    LaunchedEffect(bumpChargeState, deviceState) {
        // Re-applies the button state whenever the device state changes. For example, an electric
        // vehicle that moves to Boosting gets a Disabled button.
        bumpChargeState.value = bumpChargeState.value?.withState(
            if (isPreferenceSupportedFor(device, deviceState)) BumpChargeState.ChargeButton.ButtonState.Enabled
            else BumpChargeState.ChargeButton.ButtonState.Disabled
        )
    }
    // All three overlay collectors write the same showOverlayState, so the dialog shown is
    // whichever value was written last.
    LaunchedEffect(events, showOverlayState) { FooterFlow(events).collect(FooterOverlayCollector(showOverlayState)) }
    LaunchedEffect(events, device, account, bumpChargeState, showOverlayState, smartControlRepository, startBumpChargeAndRefreshStatusUseCase) {
        FooterActionFlow(events).collect(
            BumpChargeCollector(device, startBumpChargeAndRefreshStatusUseCase, account, logger, smartControlRepository, bumpChargeState, showOverlayState)
        )
    }
    LaunchedEffect(events, showOverlayState) { ClearFlow(events).collect(ClearOverlayCollector(showOverlayState)) }
    return bumpChargeState
}

@Composable
fun producePreferencesHiddenState(device: FentaNiaDevice, deviceState: SmartControlState): State<Boolean> {
    // The value is computed once when the keys change and again in the effect below from the same
    // formula, so both always agree.
    val isHidden = remember(device.id, deviceState) { mutableStateOf(isUnsupportedDeviceState(deviceState) || isNetworkDeviceType(device)) }
    LaunchedEffect(device.id, deviceState) { isHidden.value = isUnsupportedDeviceState(deviceState) || isNetworkDeviceType(device) }
    return isHidden
}

/**
 * True for every state except the six listed, so any other smart control state hides the
 * preferences.
 */
private fun isUnsupportedDeviceState(deviceState: SmartControlState) = deviceState != SmartControlState.SmartControlCapable &&
    deviceState !is SmartControlState.SmartControlInProgress &&
    deviceState != SmartControlState.Boosting &&
    deviceState != SmartControlState.SmartControlOff &&
    deviceState != SmartControlState.SmartControlNotAvailable && deviceState != SmartControlState.LostConnection

private fun isPreferenceSupportedFor(device: FentaNiaDevice, deviceState: SmartControlState): Boolean {
    // For an electric vehicle, preferences are supported in every state except Boosting,
    // LostConnection and SmartControlNotAvailable.
    if (device is FlexElectricVehicle) return deviceState != SmartControlState.Boosting && deviceState != SmartControlState.LostConnection && deviceState != SmartControlState.SmartControlNotAvailable
    // Any other device supports preferences unless it is a WelbeNia.
    return device !is WelbeNia
}

private suspend fun fetchAndCallbackWithNetworkResult(
    repository: FentaNiaDevicePreferencesRepository, account: Account, device: FentaNiaDevice, logger: AppLogger,
    update: (LoadState) -> Unit,
) {
    try {
        // Loading is published before the repository call, so the UI shows progress while
        // clearDevicePreference runs.
        update(LoadState.Loading)
        repository.clearDevicePreference(account.number, device.toDeviceId())
        update(LoadState.Success)
    } catch (ex: DomainException) {
        // The failure is published before it is logged, and it carries the exception so
        // createLoadedViewState can choose an error message from it.
        update(LoadState.Failure(ex))
        logger.reportError(ex)
    }
}

@Composable
private fun localPreferenceSettingsState(
    value: DevicePreferenceModel.DevicePreferenceSettings?,
    previous: MutableState<DevicePreferenceModel.DevicePreferenceSettings?>,
): State<DevicePreferenceModel.DevicePreferenceSettings?> {
    val existingSettings = remember { mutableStateOf<DevicePreferenceModel.DevicePreferenceSettings?>(null) }
    val previousDeviceSettings = remember { mutableStateOf<DevicePreferenceModel.DevicePreferenceSettings?>(null) }
    // When the API value changes, the remembered copy and the caller's override are both reset. As
    // a result, a fresh API value replaces any earlier local save.
    LaunchedEffect(value, existingSettings, previousDeviceSettings) {
        if (existingSettings.value != value) {
            previousDeviceSettings.value = null
            previous.value = null
            existingSettings.value = value
        } else previous.value?.let { previousDeviceSettings.value = it }
    }
    // Locally edited settings win over the ones from the API.
    val resolvedSettings = remember(value, previous) { { previous.value ?: value } }
    // The lambda reads previous.value, so the derived state recomputes as soon as a save writes a
    // new override.
    return derivedStateOf(resolvedSettings)
}

@Composable
private fun localPreferenceState(
    value: DevicePreferenceModel.DevicePreferences?,
    previous: MutableState<DevicePreferenceModel.DevicePreferences?>,
): State<DevicePreferenceModel.DevicePreferences?> {
    val existingSettings = remember { mutableStateOf<DevicePreferenceModel.DevicePreferences?>(null) }
    val previousDeviceSettings = remember { mutableStateOf<DevicePreferenceModel.DevicePreferences?>(null) }
    // Follows the same reset rule as the settings version: a changed API value clears the caller's
    // override.
    LaunchedEffect(value, existingSettings, previousDeviceSettings) {
        if (existingSettings.value != value) {
            previousDeviceSettings.value = null
            previous.value = null
            existingSettings.value = value
        } else previous.value?.let { previousDeviceSettings.value = it }
    }
    // Locally saved preferences win over the ones from the API.
    val resolvedPreferences = remember(value, previous) { { previous.value ?: value } }
    // Returns the override when one is set, otherwise the API value; it is null only when both are
    // null.
    return derivedStateOf(resolvedPreferences)
}

private fun applyUserPreferences(
    preferences: DevicePreferenceModel.DevicePreferences, userPreferences: List<ChargePreference>,
): DevicePreferenceModel.DevicePreferences? {
    var currentPreference = preferences
    // An empty preference list yields null, which the caller reports as a ValidationError instead
    // of saving.
    if (userPreferences.isEmpty()) return null
    // Each preference is applied to every schedule, and a later preference of the same kind
    // overwrites an earlier one. For example, PercentagePreference 60 and then 80 over two
    // schedules leaves both with maxValue 80.0.
    userPreferences.forEach {
        when (it) {
            is ChargePreference.BoundedTimePreference -> currentPreference = currentPreference.copy(schedules = currentPreference.schedules.map { schedule -> schedule.copy(time = it.currentTime) })
            is ChargePreference.PercentagePreference -> currentPreference = currentPreference.copy(schedules = currentPreference.schedules.map { schedule -> schedule.copy(maxValue = it.currentPercentage.toDouble()) })
        }
    }
    return currentPreference
}

/**
 * Only NoInternetError gets the network message; every other cause falls back to the generic
 * error.
 */
private fun toSaveErrorReason(cause: Throwable): FlexDevicePreferencesViewModel.ViewState.Error.ErrorMessage = when (cause) {
    is NoInternetError -> FlexDevicePreferencesViewModel.ViewState.Error.ErrorMessage.NetworkUnreachable
    else -> FlexDevicePreferencesViewModel.ViewState.Error.ErrorMessage.GenericError
}

/**
 * OperationError and ServerError both map to ApiError, NoInternetError maps to NetworkError, and
 * any other exception maps to UnknownError.
 */
private fun toErrorEditState(e: Exception): FlexDevicePreferencesViewModel.PreferenceEditState.SavingError = when (e) {
    is OperationError, is ApiError.ServerError -> FlexDevicePreferencesViewModel.PreferenceEditState.SavingError(FlexDevicePreferencesViewModel.PreferenceEditState.SavingError.SavingErrorKind.ApiError)
    is NoInternetError -> FlexDevicePreferencesViewModel.PreferenceEditState.SavingError(FlexDevicePreferencesViewModel.PreferenceEditState.SavingError.SavingErrorKind.NetworkError)
    else -> FlexDevicePreferencesViewModel.PreferenceEditState.SavingError(FlexDevicePreferencesViewModel.PreferenceEditState.SavingError.SavingErrorKind.UnknownError)
}

/**
 * Runs as a single try expression, so every exception other than cancellation ends in a
 * SavingError state instead of propagating.
 */
internal suspend fun saveDevicePreferences(
    preferenceSaveAction: FlexDevicePreferencesViewModel.Event.OnSavePreference,
    device: FentaNiaDevice, preferenceRepository: FentaNiaDevicePreferencesRepository,
    currentPreferences: DevicePreferenceModel.DevicePreferences?, logger: AppLogger,
    updateState: (FlexDevicePreferencesViewModel.PreferenceEditState) -> Unit,
    updateLocalPreferences: (DevicePreferenceModel.DevicePreferences) -> Unit,
) = try {
    // Null current preferences or an empty user list both skip the block and fall through to
    // ValidationError. The repository write comes first, so the local override and Saved happen
    // only after it succeeds.
    currentPreferences?.let { applyUserPreferences(it, preferenceSaveAction.preferences) }?.also {
        preferenceRepository.setDevicePreference(device.toDeviceId(), it)
        updateLocalPreferences(it)
        updateState(FlexDevicePreferencesViewModel.PreferenceEditState.Saved(preferenceSaveAction.preferences))
    } ?: updateState(FlexDevicePreferencesViewModel.PreferenceEditState.SavingError(FlexDevicePreferencesViewModel.PreferenceEditState.SavingError.SavingErrorKind.ValidationError))
} catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation still ends the collector, instead of being logged
    // and shown as a save failure.
    throw e
} catch (e: Exception) {
    logger.reportError(e)
    updateState(toErrorEditState(e))
}

@Composable
private fun deviceState(
    accountNumber: String, device: FentaNiaDevice, repository: FentaNiaDeviceSettingsRepository,
): SmartControlState? = remember(accountNumber, device, repository) {
    // mapNotNull drops emissions with no settings map, and a map without this device yields null
    // and is dropped too, so the state stays at its initial null.
    repository.devicesSettings(accountNumber).mapNotNull { devices -> devices?.get(device.toDeviceId()) }
}.collectAsState(null).value

@Composable
private fun devicePreferences(
    accountNumber: String, device: FentaNiaDevice, repository: FentaNiaDevicePreferencesRepository,
): DevicePreferenceModel.DevicePreferences? = remember(accountNumber, device, repository) {
    // The flow is remembered per account, device and repository, so recomposition does not
    // resubscribe.
    repository.devicePreference(accountNumber, device.toDeviceId())
}.collectAsState(null).value

@Composable
private fun devicePreferenceSettings(
    accountNumber: String, device: FentaNiaDevice, repository: FentaNiaDevicePreferencesRepository, isRemote: Boolean,
): DevicePreferenceModel.DevicePreferenceSettings? = when (isRemote) {
    // When the flag is off, the repository is not subscribed and the settings are null.
    true -> remember(accountNumber, device, repository) {
        repository.devicePreferenceSettings(accountNumber, device.toDeviceId())
    }.collectAsState(null).value
    else -> null
}

@Composable
fun viewState(
    events: Flow<FlexDevicePreferencesViewModel.Event>, account: Account, device: FentaNiaDevice,
    deviceRepository: FentaNiaDeviceSettingsRepository, smartControlRepository: SmartControlRepository,
    preferenceRepository: FentaNiaDevicePreferencesRepository,
    preferenceScheduleMapper: PreferenceScheduleMapper, startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
    featureFlagManager: FeatureFlagManager, logger: AppLogger,
): FlexDevicePreferencesViewModel.ViewState {
    val deviceState = deviceState(account.number, device, deviceRepository)
    // The screen reports Loading until the device settings flow first emits a state for this
    // device.
    return when (deviceState) {
        null -> FlexDevicePreferencesViewModel.ViewState.Loading
        else -> deviceStateLoaded(
            events, account, device, deviceState, smartControlRepository,
            preferenceRepository, preferenceScheduleMapper, startBumpChargeAndRefreshStatusUseCase,
            featureFlagManager, logger,
        )
    }
}

@Composable
private fun deviceStateLoaded(
    events: Flow<FlexDevicePreferencesViewModel.Event>, account: Account, device: FentaNiaDevice,
    deviceState: SmartControlState, smartControlRepository: SmartControlRepository,
    preferenceRepository: FentaNiaDevicePreferencesRepository, preferenceScheduleMapper: PreferenceScheduleMapper,
    startBumpChargeAndRefreshStatusUseCase: StartBumpChargeUseCase,
    featureFlagManager: FeatureFlagManager, logger: AppLogger,
): FlexDevicePreferencesViewModel.ViewState {
    // The overlay and the local override states are keyed on the device, so switching devices
    // drops any open dialog and any unsynced local edits.
    val showOverlayState = remember(device) { mutableStateOf<ChargeDialogContract?>(null) }
    val isHidden = producePreferencesHiddenState(device, deviceState)
    val isRemoteSettingsEnabled = featureFlagManager.collectFlagAsState(FlexUseRemoteDevicePreferenceSettingsFlag)
    val currentPreferences = remember(device) { mutableStateOf<DevicePreferenceModel.DevicePreferences?>(null) }
    val currentPreferenceSettings = remember(device) { mutableStateOf<DevicePreferenceModel.DevicePreferenceSettings?>(null) }
    val preferencesFromApi = devicePreferences(account.number, device, preferenceRepository)
    val preferencesSettingsFromApi = devicePreferenceSettings(account.number, device, preferenceRepository, isRemote = isRemoteSettingsEnabled.value)
    // preferencesDeferred returns the saved override when one exists, otherwise the API
    // preferences, and it resets the override when the API value changes.
    val preferencesDeferred = localPreferenceState(preferencesFromApi, currentPreferences)
    val preferenceSettingsDeferred = localPreferenceSettingsState(preferencesSettingsFromApi, currentPreferenceSettings)
    val networkState = produceNetworkState(account, device, isHidden.value, isRemoteSettingsEnabled.value, preferenceRepository, logger, events)
    // The edit collector receives the raw API preferences as its base, and the local override
    // state as the place where a successful save writes the edited result.
    val preferenceEditState = producePreferenceEditState(events, device, preferenceRepository, preferencesFromApi, currentPreferences, logger)
    val bumpChargeState = producePreferenceFooter(events, account, device, deviceState, smartControlRepository, startBumpChargeAndRefreshStatusUseCase, showOverlayState, logger)
    val navigationState = produceNavigationState(device, events)
    val loadedViewState = remember(
        device, deviceState, networkState, isHidden, showOverlayState, preferencesDeferred,
        preferenceEditState, bumpChargeState, navigationState,
    ) {
        // derivedStateOf reads every producer's current value, so an update to any of them
        // rebuilds the view state without recreating this remembered object.
        derivedStateOf {
            createLoadedViewState(
                networkState.value, device, deviceState, isHidden.value, showOverlayState.value,
                preferenceSettingsDeferred.value, preferencesDeferred.value, preferenceScheduleMapper,
                preferenceEditState.value, bumpChargeState.value, navigationState.value,
            )
        }
    }
    return loadedViewState.value
}

private fun createLoadedViewState(
    networkResult: LoadState?, device: FentaNiaDevice, deviceState: SmartControlState,
    isHidden: Boolean, overlay: ChargeDialogContract?,
    settings: DevicePreferenceModel.DevicePreferenceSettings?,
    preferences: DevicePreferenceModel.DevicePreferences?,
    preferenceScheduleMapper: PreferenceScheduleMapper,
    editState: FlexDevicePreferencesViewModel.PreferenceEditState,
    bumpChargeState: BumpChargeState?, navigationState: FlexDevicePreferencesViewModel.NavigationState?,
): FlexDevicePreferencesViewModel.ViewState = when {
    // Hidden is checked first, so a hidden device never shows an error or Loading. Branch order
    // matters: cached preferences beat a network failure, so a failed refresh still shows the last
    // known schedules.
    isHidden -> FlexDevicePreferencesViewModel.ViewState.Hidden
    (device as? FlexElectricVehicle)?.readOnlyDevice != null && preferences != null -> FlexDevicePreferencesViewModel.ViewState.ReadOnlyDeviceHack(
        FlexDevicePreferencesViewModel.ViewState.HeaderTitle.ChargingPreferences,
        preferenceScheduleMapper.toScheduleItems(device, preferences, settings),
        FlexDevicePreferencesViewModel.ViewState.CtaTitle.ChargingPreferences,
        navigationState,
    )
    // The last argument enables the controls unless smart control is off or the connection is
    // lost. For example, Boosting gives true.
    preferences != null -> FlexDevicePreferencesViewModel.ViewState.Loaded(
        overlay,
        FlexDevicePreferencesViewModel.ViewState.HeaderTitle.ChargingPreferences,
        preferenceScheduleMapper.toScheduleItems(device, preferences, settings),
        editState,
        bumpChargeState,
        deviceState != SmartControlState.SmartControlOff && deviceState != SmartControlState.LostConnection,
        navigationState,
    )
    // A network failure is shown only when there are no preferences; otherwise, including when the
    // network state is null, the result is Loading.
    networkResult is LoadState.Failure -> FlexDevicePreferencesViewModel.ViewState.Error(toSaveErrorReason(networkResult.e))
    else -> FlexDevicePreferencesViewModel.ViewState.Loading
}
