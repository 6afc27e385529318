/*
 * Builds the flex heat pump thermostat screen's view state inside Compose. The state moves from
 * Loading to Loaded or Error as the account, then the device, then the device's data arrive.
 * viewState waits for the current account, accountLoaded waits for the device to appear as a
 * FlexHeatPump, and deviceLoaded turns flows from the telemetry, settings, preferences and
 * smart-control repositories into Compose state. Each producer also listens to the shared
 * ViewEvent flow, so events such as OnRefresh, OnZoneTapped and OnResumeSmartControl start
 * repository calls whose results come back through that state. Within deviceLoaded the producers
 * run unconditionally in a fixed order, later ones take earlier results as inputs, and
 * buildViewState folds everything into one ViewState.
 */
package heatpump.controls

import app.analytics4.AnalyticsScreen

import account.AccountRepository
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.device.flex.FlexHeatPump
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.tormevik.model.DevicePreferenceModel.DevicePreferences
import app.tormevik.model.DeviceTelemetry.HeatPumpTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.FentaNiaMode
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import datetime.Instant
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import java.util.concurrent.CancellationException
import fentania.FentaNiaControllableUseCase
import app.fentania.model.DeviceTelemetryData

/**
 * Fixed setpoint range handed to every Loaded state: 16 to 31 °C in 0.5 steps, which gives (31 -
 * 16) / 0.5 + 1 = 31 selectable values.
 */
private val heatPumpRange = HeatpumpZone.TemperatureRangeInCelsius(
  minimum = 16.0,
  maximum = 31.0,
  increment = 0.5,
)

/**
 * Maps a preference mode to a device mode for the schedules screen. A null mode, or any mode other
 * than COOL and HEAT, throws; createNavigationState catches that and yields no navigation state.
 */
private fun preferenceModeToDeviceMode(preferenceMode: FentaNiaMode?): HeatPumpMode {
  return when (preferenceMode) {
    FentaNiaMode.COOL -> HeatPumpMode.Cooling
    FentaNiaMode.HEAT -> HeatPumpMode.Heating
    else -> throw UnsupportedOperationException("Found $preferenceMode preferenceMode for flex heat pump")
  }
}

/**
 * Entry point evaluated on each recomposition; it returns Loading until the current account
 * arrives and then defers to accountLoaded.
 */
@Composable
fun viewState(
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  deviceId: FentaNiaDeviceId,
  analyticsProvider: AnalyticsProvider,
  accountRepository: AccountRepository,
  deviceSettingsRepository: FentaNiaDeviceSettingsRepository,
  telemetryRepository: DeviceTelemetryRepository,
  smartControlRepository: SmartControlRepository,
  preferencesRepository: FentaNiaDevicePreferencesRepository,
  fentaNiaControllableUseCase: FentaNiaControllableUseCase,
  logger: AppLogger,
): FlexHeatPumpControlsViewModel.ViewState {
  // Runs before the account check, so screen tracking starts even while the state is still
  // Loading.
  trackAnalytics(analyticsProvider)

  // Remembered per repository so the flow is not recreated on each recomposition. The null start
  // value keeps the first composition in Loading, and navigationState then gets a null account
  // number, so schedule taps made that early produce no navigation target.
  val accountState = remember(accountRepository) { accountRepository.observeCurrentAccount() }
    .collectAsState(null)

  val account = accountState.value
  return when {
    account == null -> {
      FlexHeatPumpControlsViewModel.ViewState.Loading(
        navigationState(
          accountNumber = null,
          deviceId = deviceId,
          navigationEvents = navigationEvents,
          logger = logger
        )
      )
    }

    else -> {
      accountLoaded(
        navigationEvents = navigationEvents,
        deviceId = deviceId,
        account = account,
        deviceSettingsRepository = deviceSettingsRepository,
        telemetryRepository = telemetryRepository,
        smartControlRepository = smartControlRepository,
        preferencesRepository = preferencesRepository,
        fentaNiaControllableUseCase = fentaNiaControllableUseCase,
        logger = logger
      )
    }
  }
}

/**
 * Hands the screen-tracking call to lifecycle.repeat inside an effect keyed on the lifecycle, so
 * the effect restarts only when a different lifecycle object is current.
 */
@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
  val lifecycle = currentPlatformLifecycle()
  LaunchedEffect(lifecycle) {
    lifecycle.repeat { analyticsProvider.trackScreen(AnalyticsScreen.DevicesHeatPumpThermostatControls) }
  }
}

@Composable
private fun accountLoaded(
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  deviceId: FentaNiaDeviceId,
  account: Account,
  deviceSettingsRepository: FentaNiaDeviceSettingsRepository,
  telemetryRepository: DeviceTelemetryRepository,
  smartControlRepository: SmartControlRepository,
  preferencesRepository: FentaNiaDevicePreferencesRepository,
  fentaNiaControllableUseCase: FentaNiaControllableUseCase,
  logger: AppLogger
): FlexHeatPumpControlsViewModel.ViewState {
  // filterIsInstance drops emissions that are not a FlexHeatPump, so a device id that resolves to
  // another device type keeps this screen in Loading. The flow is remembered per device id only.
  val controllable = remember(deviceId) {
    fentaNiaControllableUseCase(deviceId).filterIsInstance<FlexHeatPump>()
  }.collectAsState(null)

  return when (val device = controllable.value) {
    // This Loading state also passes a null account number, so schedule navigation stays
    // unavailable until the device is known.
    null -> FlexHeatPumpControlsViewModel.ViewState.Loading(
      navigationState(
        accountNumber = null,
        deviceId = deviceId,
        navigationEvents = navigationEvents,
        logger = logger
      )
    )

    else -> deviceLoaded(
      navigationEvents = navigationEvents,
      heatPump = device,
      account = account,
      deviceSettingsRepository = deviceSettingsRepository,
      telemetryRepository = telemetryRepository,
      smartControlRepository = smartControlRepository,
      preferencesRepository = preferencesRepository,
      logger = logger
    )
  }
}

/**
 * Wires every data source for one known heat pump and returns the derived view state. Order
 * matters: telemetry and preferences feed the selected mode, the selected mode and the device
 * state feed isSwitchingModeState, and that flag then drives polling in the telemetry and
 * preference producers.
 */
@Composable
private fun deviceLoaded(
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  heatPump: FlexHeatPump,
  account: Account,
  deviceSettingsRepository: FentaNiaDeviceSettingsRepository,
  telemetryRepository: DeviceTelemetryRepository,
  smartControlRepository: SmartControlRepository,
  preferencesRepository: FentaNiaDevicePreferencesRepository,
  logger: AppLogger
): FlexHeatPumpControlsViewModel.ViewState {
  val accountNumber = account.number

  val deviceTelemetry = produceFentaNiaDeviceTelemetry(accountNumber, heatPump, telemetryRepository)
  val devicePreferences = produceFentaNiaDevicePreferences(heatPump, account, preferencesRepository)
  val deviceState = produceFentaNiaDeviceState(heatPump, account, deviceSettingsRepository)
  val selectedHeatPumpModeState = produceSelectedHeatPumpModeState(
    navigationEvents = navigationEvents,
    heatPump = heatPump,
    deviceTelemetry = deviceTelemetry,
    devicePreferences = devicePreferences,
    preferencesRepository = preferencesRepository,
    logger = logger
  )
  // Uses the selected mode computed just above, so this call must stay after
  // produceSelectedHeatPumpModeState.
  val isSwitchingModeState = produceIsSwitchingModeState(
    deviceTelemetry = deviceTelemetry,
    selectedHeatPumpModeState = selectedHeatPumpModeState,
    deviceState = deviceState,
    preferenceMode = devicePreferences?.mode
  )

  val navigationState = navigationState(
    accountNumber = accountNumber,
    deviceId = heatPump.deviceId,
    navigationEvents = navigationEvents,
    logger = logger
  )
  // Computed before the three refresh producers because each of them fetches again once this
  // result becomes SuccessState.
  val resumeSmartControlState = produceResumeSmartControlState(
    navigationEvents = navigationEvents,
    device = heatPump,
    smartControlRepository = smartControlRepository,
    logger = logger
  )

  val deviceTelemetryNetworkState = produceDeviceTelemetryNetworkState(
    device = heatPump,
    deviceTelemetry = deviceTelemetry,
    account = account,
    telemetryRepository = telemetryRepository,
    resumeSmartControlState = resumeSmartControlState,
    isSwitchingModeState = isSwitchingModeState,
    logger = logger,
    navigationEvents = navigationEvents
  )

  val deviceStateNetworkState = produceRefreshDeviceStateNetworkState(
    device = heatPump,
    account = account,
    deviceSettingsRepository = deviceSettingsRepository,
    resumeSmartControlState = resumeSmartControlState,
    logger = logger,
    navigationEvents = navigationEvents
  )

  // Returns nothing; it only launches effects that refresh preferences, and their results reach
  // this function through the devicePreference flow read above.
  refreshDevicePreferences(
    navigationEvents = navigationEvents,
    device = heatPump,
    deviceTelemetry = deviceTelemetry,
    account = account,
    preferencesRepository = preferencesRepository,
    resumeSmartControlState = resumeSmartControlState,
    isSwitchingModeState = isSwitchingModeState,
    logger = logger
  )

  // Every input is a remember key, so a change to any of them builds a new derivedStateOf. The
  // lambda captures plain values, so it is the key change, not state reads inside the lambda, that
  // refreshes the result. The logger is not a key.
  return remember(
    heatPump,
    deviceTelemetryNetworkState,
    deviceStateNetworkState,
    deviceTelemetry,
    navigationState,
    resumeSmartControlState,
    selectedHeatPumpModeState,
    isSwitchingModeState,
    devicePreferences?.mode,
    deviceState,
  ) {
    derivedStateOf {
      buildViewState(
        heatPump = heatPump,
        deviceTelemetry = deviceTelemetry,
        deviceMode = selectedHeatPumpModeState,
        deviceState = deviceState,
        preferenceMode = devicePreferences?.mode,
        isSwitchingModeState = isSwitchingModeState,
        deviceTelemetryNetworkState = deviceTelemetryNetworkState,
        deviceStateNetworkState = deviceStateNetworkState,
        resumeSmartControlState = resumeSmartControlState,
        navigationState = navigationState,
        logger = logger
      )
    }
  }.value
}

/**
 * Observes the stored preferences of this device for the account; the value is null until the flow
 * first emits.
 */
@Composable
private fun produceFentaNiaDevicePreferences(
  heatPump: FlexHeatPump,
  account: Account,
  preferencesRepository: FentaNiaDevicePreferencesRepository
): DevicePreferences? {
  return remember(
    account.number,
    heatPump.deviceId,
    preferencesRepository
  ) {
    preferencesRepository.devicePreference(account.number, heatPump.deviceId)
  }.collectAsState(null).value
}

/**
 * Looks up this device in the per-account settings map. The result is null until the first
 * emission, or when the map has no entry for the device id.
 */
@Composable
private fun produceFentaNiaDeviceState(
  heatPump: FlexHeatPump,
  account: Account,
  deviceSettingsRepository: FentaNiaDeviceSettingsRepository
): SmartControlState? {
  return remember(account.number, heatPump.deviceId, deviceSettingsRepository) {
    deviceSettingsRepository.devicesSettings(accountNumber = account.number)
  }.collectAsState(null).value?.get(heatPump.deviceId)
}

/**
 * Reads this device's entry from the per-account telemetry map. The empty-map start value, a
 * missing entry, or telemetry of another type all give null. A null property id is passed as an
 * empty string.
 */
@Composable
private fun produceFentaNiaDeviceTelemetry(
  accountNumber: String,
  heatPump: FlexHeatPump,
  telemetryRepository: DeviceTelemetryRepository
): HeatPumpTelemetry? {
  return remember(accountNumber, telemetryRepository) {
    telemetryRepository.observeDevicesTelemetry(accountNumber, heatPump.propertyId.orEmpty(), listOf(heatPump))
  }.collectAsState(emptyMap()).value[heatPump.deviceId] as? HeatPumpTelemetry
}

/**
 * Switching is allowed only while smart control is not off and no switch is already in progress;
 * for example, SmartControlOff with no switch running still gives false.
 */
private fun isSwitchingModeAllowed(deviceState: SmartControlState, isSwitchingModeState: Boolean): Boolean {
  return deviceState != SmartControlState.SmartControlOff && !isSwitchingModeState
}

/**
 * Reports whether a mode change appears to be in progress, recomputed in an effect whenever the
 * reported, selected or preferred mode changes. Because an effect sets the value, the returned
 * Boolean catches up one composition after those inputs change.
 */
@Composable
private fun produceIsSwitchingModeState(
  deviceTelemetry: HeatPumpTelemetry?,
  selectedHeatPumpModeState: HeatPumpMode?,
  deviceState: SmartControlState?,
  preferenceMode: FentaNiaMode?
): Boolean {
  // Not keyed, so the flag survives recompositions and starts as false.
  var isSwitchingModeState by remember { mutableStateOf(false) }

  val latestDeviceMode = deviceTelemetry?.mode?.value
  LaunchedEffect(latestDeviceMode, selectedHeatPumpModeState, preferenceMode) {
    val deviceMode = deviceTelemetry?.mode?.value
    // a heat pump that is Off, or whose smart control is off, is never switching
    val deviceInOff = deviceMode == HeatPumpMode.Off
    val deviceIsOff = deviceState == SmartControlState.SmartControlOff
    // the reported mode differs from the selected one
    val deviceAndSelectedModeAreDifferent = deviceMode != selectedHeatPumpModeState
    // the reported mode is the opposite of the preferred mode
    val selectedModeIsNotLatestModeAndDifferentPreferenceMode =
      ((deviceMode == HeatPumpMode.Cooling) && (preferenceMode == FentaNiaMode.HEAT)) ||
        ((deviceMode == HeatPumpMode.Heating) && (preferenceMode == FentaNiaMode.COOL))

    // Example: telemetry Cooling, selected Heating and a state other than SmartControlOff give
    // true through the first difference test. Telemetry Heating, selected Heating and preference
    // COOL give true through the second test.
    isSwitchingModeState = !deviceInOff && !deviceIsOff &&
      (deviceAndSelectedModeAreDifferent || selectedModeIsNotLatestModeAndDifferentPreferenceMode)
  }
  return isSwitchingModeState
}

/**
 * Holds the latest navigation target built from OnSchedulesTapped events; all other events are
 * ignored here.
 */
@Composable
private fun navigationState(
  accountNumber: String?,
  deviceId: FentaNiaDeviceId,
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  logger: AppLogger
): FlexHeatPumpControlsViewModel.NavigationState? {
  val navigationState = remember { mutableStateOf<FlexHeatPumpControlsViewModel.NavigationState?>(null) }
  // Keyed only on the event flow, so the account number and device id captured at first launch
  // stay in use until the flow instance changes.
  LaunchedEffect(navigationEvents) {
    navigationEvents.collect {
      if (it is FlexHeatPumpControlsViewModel.ViewEvent.OnSchedulesTapped) {
        navigationState.value =
          createNavigationState(deviceId, accountNumber, it, logger) ?: navigationState.value
      }
    }
  }
  return navigationState.value
}

/**
 * Tracks the request that refreshes device settings, the source of deviceState, as a NetworkState
 * that starts in LoadingState for each device id.
 */
@Composable
private fun produceRefreshDeviceStateNetworkState(
  device: FlexHeatPump,
  account: Account,
  deviceSettingsRepository: FentaNiaDeviceSettingsRepository,
  resumeSmartControlState: NetworkState?,
  logger: AppLogger,
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>
): NetworkState {

  var deviceSettingsState by remember(device.id) {
    mutableStateOf<NetworkState>(NetworkState.LoadingState)
  }

  // Remembered with its inputs as keys, so the effects below, which use it as a key, relaunch when
  // the device, repository or account changes. A retry keeps the current state visible instead of
  // dropping back to LoadingState. Only DomainException is caught; any other exception propagates
  // out of the effect.
  val fetchDeviceState = remember<suspend (Boolean) -> Unit>(device.id, deviceSettingsRepository, account.number) {
    { isRetry ->
      if (isRetry.not()) {
        deviceSettingsState = NetworkState.LoadingState
      }

      try {
        deviceSettingsRepository.updateDeviceSettings(account.number, device.deviceId)
        deviceSettingsState = NetworkState.SuccessState
      } catch (exception: DomainException) {
        deviceSettingsState = NetworkState.ErrorState(exception)
        logger.reportError(exception)
      }
    }
  }
  // Initial fetch, run again whenever a new fetch lambda is remembered.
  LaunchedEffect(fetchDeviceState) { fetchDeviceState(false) }
  LaunchedEffect(navigationEvents, fetchDeviceState) {
    navigationEvents
      .filterIsInstance<FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh>()
      .collect {
        // A user refresh is not treated as a retry, so the state returns to LoadingState first.
        fetchDeviceState(false)
      }
  }
  // Runs on every change of the resume result; only a SuccessState fetches again, and as a retry
  // it keeps the current state on screen.
  LaunchedEffect(resumeSmartControlState, fetchDeviceState) {
    if (resumeSmartControlState is NetworkState.SuccessState) {
      fetchDeviceState(true)
    }
  }

  return deviceSettingsState
}

/**
 * Tracks the telemetry fetch as a NetworkState and decides when to fetch again: through
 * lifecycle.repeat, on OnRefresh and OnZoneTapped, while a mode switch is in progress, and after
 * smart control resumes.
 */
@Composable
private fun produceDeviceTelemetryNetworkState(
  device: FlexHeatPump,
  deviceTelemetry: HeatPumpTelemetry?,
  account: Account,
  telemetryRepository: DeviceTelemetryRepository,
  resumeSmartControlState: NetworkState?,
  isSwitchingModeState: Boolean,
  logger: AppLogger,
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>
): NetworkState {

  var fetchState by remember(device.id) {
    mutableStateOf<NetworkState>(NetworkState.LoadingState)
  }

  // Maps the repository result: Success gives SuccessState, Failure carries its cause, and
  // Unsupported becomes an error holding a new UnsupportedOperationException.
  val fetchDeviceTelemetry = remember<suspend (Boolean) -> Unit>(device.id, telemetryRepository, account.number) {
    { isRetry ->
      if (isRetry.not()) {
        fetchState = NetworkState.LoadingState
      }

      try {
        val result = telemetryRepository.fetchDeviceTelemetry(accountNumber = account.number, device = device)
        fetchState = when (result) {
          is DeviceTelemetryData.Success -> NetworkState.SuccessState

          is DeviceTelemetryData.Failure -> NetworkState.ErrorState(result.cause)

          is DeviceTelemetryData.Unsupported -> NetworkState.ErrorState(UnsupportedOperationException())
        }
      } catch (exception: DomainException) {
        fetchState = NetworkState.ErrorState(exception)
        logger.reportError(exception)
      } catch (exception: IllegalStateException) {
        // java.util.concurrent.CancellationException, which Kotlin coroutines use for
        // cancellation, is an IllegalStateException. It is rethrown so the effect's coroutine can
        // cancel instead of the cancellation being shown as an error.
        if (exception is CancellationException) throw exception
        fetchState = NetworkState.ErrorState(exception)
        logger.logError(exception)
      }
    }
  }

  val lifecycle = currentPlatformLifecycle()

  LaunchedEffect(lifecycle, fetchDeviceTelemetry) {
    lifecycle.repeat { fetchDeviceTelemetry(false) }
  }

  LaunchedEffect(navigationEvents, fetchDeviceTelemetry) {
    navigationEvents
      .filterIsInstance<FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh>()
      .collect {
        // Passed as a retry, so the screen keeps its current content while the refresh runs.
        fetchDeviceTelemetry(true)
      }
  }

  LaunchedEffect(navigationEvents, fetchDeviceTelemetry) {
    navigationEvents
      .filterIsInstance<FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped>()
      .collect {
        fetchDeviceTelemetry(true)
      }
  }

  // Keyed on the switching flag and the reported mode, so the loop is cancelled and restarted when
  // either changes, for example when the flag turns false. When the flag is false the effect does
  // nothing. Example: a switch lasting 70 seconds with a steady reported mode triggers fetches at
  // 20, 40 and 60 seconds.
  LaunchedEffect(isSwitchingModeState, deviceTelemetry?.mode?.value, fetchDeviceTelemetry) {
    if (isSwitchingModeState) {
      while (true) {
        // poll the telemetry every 20 seconds while the mode is switching
        delay(20_000L)
        fetchDeviceTelemetry(true)
        if (isSwitchingModeState.not()) {
          break
        }
      }
    }
  }

  // A successful resume is not treated as a retry, so the state shows LoadingState until this
  // fetch finishes.
  LaunchedEffect(resumeSmartControlState, fetchDeviceTelemetry) {
    if (resumeSmartControlState is NetworkState.SuccessState) {
      fetchDeviceTelemetry(false)
    }
  }

  return fetchState
}

/**
 * Resolves the mode the screen shows as selected and writes the user's zone choice to the
 * preferences. The stored preference wins; without COOL or HEAT the telemetry mode is used. A tap
 * changes only the stored preference, and the selection follows once the preference flow emits the
 * new mode and the effect below runs again.
 */
@Composable
private fun produceSelectedHeatPumpModeState(
  devicePreferences: DevicePreferences?,
  preferencesRepository: FentaNiaDevicePreferencesRepository,
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  deviceTelemetry: HeatPumpTelemetry?,
  heatPump: FlexHeatPump,
  logger: AppLogger
): HeatPumpMode? {
  // Starts from the telemetry mode each time the telemetry mode changes
  val preferenceBasedDeviceMode = remember(deviceTelemetry?.mode?.value) {
    mutableStateOf<HeatPumpMode?>(deviceTelemetry?.mode?.value)
  }
  val deviceMode = deviceTelemetry?.mode?.value
  val preferenceMode = devicePreferences?.mode
  // Keyed on the mode values rather than on the state object, so it runs again when either the
  // reported or the preferred mode changes.
  LaunchedEffect(deviceMode, preferenceMode) {
    // The preferred mode wins over the telemetry mode
    preferenceBasedDeviceMode.value = when (devicePreferences?.mode) {
      FentaNiaMode.COOL -> HeatPumpMode.Cooling
      FentaNiaMode.HEAT -> HeatPumpMode.Heating
      else -> deviceTelemetry?.mode?.value
    }
  }
  // Restarted when devicePreferences changes, so each write copies the latest preferences and
  // replaces only the mode.
  LaunchedEffect(navigationEvents, preferenceBasedDeviceMode, preferencesRepository, heatPump.deviceId, devicePreferences) {
    navigationEvents.filterIsInstance<FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped>().collect {
      val preferenceBasedDeviceModeValue = preferenceBasedDeviceMode.value

      // A tap is ignored while no mode is known, and also while the preferences have not yet
      // loaded.
      if (preferenceBasedDeviceModeValue != null) {
        when (devicePreferences) {
          null -> Unit

          else -> {
            // The mode comes from the tapped event, not from the current selection.
            preferencesRepository.setDevicePreference(
              deviceId = heatPump.deviceId,
              preference = devicePreferences.copy(mode = it.heatPumpMode.toPreferenceMode())
            )
          }
        }
      } else {
        logger.logInfo("Handled heat pump mode switch event with a null device mode")
      }
    }
  }
  return preferenceBasedDeviceMode.value
}

/**
 * Launches effects that call fetchAndCatchFlapjackException for this device: through
 * lifecycle.repeat, on each OnRefresh, every 20 seconds while a mode switch is in progress, and
 * after smart control resumes successfully.
 */
@Composable
private fun refreshDevicePreferences(
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  device: FlexHeatPump,
  deviceTelemetry: HeatPumpTelemetry?,
  account: Account,
  preferencesRepository: FentaNiaDevicePreferencesRepository,
  resumeSmartControlState: NetworkState?,
  isSwitchingModeState: Boolean,
  logger: AppLogger
) {

  val lifecycle = currentPlatformLifecycle()

  LaunchedEffect(lifecycle, device.id, preferencesRepository, account.number) {
    lifecycle.repeat {
      preferencesRepository.fetchAndCatchFlapjackException(account.number, device.deviceId, logger)
    }
  }

  LaunchedEffect(navigationEvents, device.deviceId, preferencesRepository, account.number) {
    navigationEvents
      .filterIsInstance<FlexHeatPumpControlsViewModel.ViewEvent.OnRefresh>()
      .collect {
        preferencesRepository.fetchAndCatchFlapjackException(account.number, device.deviceId, logger)
      }
  }

  // The loop is cancelled and restarted when any key changes, such as the switching flag turning
  // false or the reported mode changing. That also resets the 20-second delay.
  LaunchedEffect(isSwitchingModeState, preferencesRepository, deviceTelemetry?.mode?.value, account) {
    if (isSwitchingModeState) {
      while (true) {
        // poll the preferences every 20 seconds while the mode is switching
        delay(20_000L)
        preferencesRepository.fetchAndCatchFlapjackException(account.number, device.deviceId, logger)
        if (isSwitchingModeState.not()) {
          break
        }
      }
    }
  }

  LaunchedEffect(resumeSmartControlState, device.deviceId, preferencesRepository, account.number) {
    if (resumeSmartControlState is NetworkState.SuccessState) {
      preferencesRepository.fetchAndCatchFlapjackException(account.number, device.deviceId, logger)
    }
  }
}

/**
 * Calls clearDevicePreference for the account and device. A DomainException is reported to the
 * logger instead of cancelling the calling effect; other exceptions propagate.
 */
private suspend fun FentaNiaDevicePreferencesRepository.fetchAndCatchFlapjackException(
  accountNumber: String,
  deviceId: FentaNiaDeviceId,
  logger: AppLogger
) {
  try {
    clearDevicePreference(accountNumber, deviceId)
  } catch (exception: DomainException) {
    logger.reportError(exception)
  }
}

/**
 * Runs the resume-smart-control request for each OnResumeSmartControl event and exposes its
 * progress; null means no request has run for this device.
 */
@Composable
private fun produceResumeSmartControlState(
  navigationEvents: Flow<FlexHeatPumpControlsViewModel.ViewEvent>,
  device: FentaNiaDevice,
  smartControlRepository: SmartControlRepository,
  logger: AppLogger
): NetworkState? {
  val resumeSmartControlState = remember(device.id) { mutableStateOf<NetworkState?>(null) }

  LaunchedEffect(resumeSmartControlState, navigationEvents, device.id, smartControlRepository) {
    navigationEvents
      .filterIsInstance<FlexHeatPumpControlsViewModel.ViewEvent.OnResumeSmartControl>()
      .collect {
        // Setting LoadingState first means a second successful resume changes the value twice. The
        // effects keyed on it in the refresh producers then relaunch and fetch again;
        // buildViewState also reads LoadingState as a request in flight.
        resumeSmartControlState.value = NetworkState.LoadingState
        try {
          smartControlRepository.enableSmartControl(device.deviceId)
          resumeSmartControlState.value = NetworkState.SuccessState
        } catch (exception: DomainException) {
          resumeSmartControlState.value = NetworkState.ErrorState(exception)
          logger.reportError(exception)
        }
      }
  }
  return resumeSmartControlState.value
}

/**
 * Builds the schedules target only when an account number is known. Any Throwable raised while
 * building it, such as the exception preferenceModeToDeviceMode throws for a null or unsupported
 * mode, is logged at info level and yields null.
 */
private fun createNavigationState(
  deviceId: FentaNiaDeviceId,
  accountNumber: String?,
  navigationEvent: FlexHeatPumpControlsViewModel.ViewEvent.OnSchedulesTapped,
  logger: AppLogger
): FlexHeatPumpControlsViewModel.NavigationState? {
  var navigationState: FlexHeatPumpControlsViewModel.NavigationState? = null
  if (accountNumber != null) {
    try {
      navigationState = FlexHeatPumpControlsViewModel.NavigationState.SchedulesScreen(
        accountNumber = accountNumber,
        deviceId = deviceId,
        viewHeatPumpMode = navigationEvent.viewHeatPumpMode,
        currentHeatPumpMode = preferenceModeToDeviceMode(navigationEvent.preferenceMode),
        temperatureRangeInCelsius = navigationEvent.temperatureRangeInCelsius
      )
    } catch (exception: Throwable) {
      logger.logInfo("Exception ${exception.message} when navigating to the schedules screen (event: $navigationEvent)")
    }
  }
  return navigationState
}

/**
 * Picks the screen state, and branch order matters. Settings success with telemetry and device
 * state present gives Loaded even if the telemetry request failed, unless the telemetry has no
 * current temperatures while deviceState is not SmartControlOff. Settings success without
 * telemetry gives Error. Otherwise either request in ErrorState gives Error, and anything else
 * stays Loading. Example: settings SuccessState, deviceState null and telemetry SuccessState give
 * Loading.
 */
private fun buildViewState(
  heatPump: FlexHeatPump,
  deviceTelemetry: HeatPumpTelemetry?,
  deviceMode: HeatPumpMode?,
  deviceState: SmartControlState?,
  preferenceMode: FentaNiaMode?,
  isSwitchingModeState: Boolean,
  deviceTelemetryNetworkState: NetworkState?,
  deviceStateNetworkState: NetworkState?,
  resumeSmartControlState: NetworkState?,
  navigationState: FlexHeatPumpControlsViewModel.NavigationState?,
  logger: AppLogger
): FlexHeatPumpControlsViewModel.ViewState {
  return when {
    deviceStateNetworkState is NetworkState.SuccessState &&
      deviceTelemetry != null &&
      deviceState != null ->
      if ((deviceTelemetry.currentTemperatures.isEmpty()) && deviceState != SmartControlState.SmartControlOff) {
        logger.logError(Exception("heat pump telemetry is null, device may be force-suspended or in an unknown state"))
        FlexHeatPumpControlsViewModel.ViewState.Error(navigationState)
      } else {
        val deviceLastUpdateTimestamp = deviceTelemetry.selectTelemetryValue()
        val isHeatPumpModeActive = deviceState.isHeatPumpModeActive(deviceTelemetry)
        val switchingAllowed = isSwitchingModeAllowed(deviceState, isSwitchingModeState)
        // The last argument is true only while a resume request is in flight.
        FlexHeatPumpControlsViewModel.ViewState.Loaded(
          navigationState,
          heatPump,
          deviceLastUpdateTimestamp,
          deviceTelemetry,
          deviceMode,
          deviceState,
          preferenceMode,
          heatPumpRange,
          isHeatPumpModeActive,
          isSwitchingModeState,
          switchingAllowed,
          resumeSmartControlState == NetworkState.LoadingState,
        )
      }

    deviceStateNetworkState is NetworkState.SuccessState && deviceTelemetry == null -> {
      FlexHeatPumpControlsViewModel.ViewState.Error(navigationState)
    }

    // either request failing shows the error, anything else keeps loading
    deviceTelemetryNetworkState is NetworkState.ErrorState ||
      deviceStateNetworkState is NetworkState.ErrorState ->
      FlexHeatPumpControlsViewModel.ViewState.Error(navigationState)

    else ->
      FlexHeatPumpControlsViewModel.ViewState.Loading(navigationState)
  }
}

// The latest of the telemetry timestamps
private fun HeatPumpTelemetry?.selectTelemetryValue(): Instant? {
  // Missing timestamps are dropped, and only the first current temperature counts; with none
  // present the result is null. Example: mode stamped t1 and target stamped at a later t2 give t2.
  return listOfNotNull(
    this?.mode?.timeStamp,
    this?.currentTemperatures?.firstOrNull()?.timeStamp,
    this?.targetTemperature?.timeStamp,
    this?.activity?.timeStamp,
  ).maxOrNull()
}

/**
 * Smart control being off always means inactive. Otherwise only a telemetry mode that is an
 * instance of HeatPumpMode.On counts as active; Off, any other mode, or missing telemetry give
 * false.
 */
private fun SmartControlState.isHeatPumpModeActive(deviceTelemetry: HeatPumpTelemetry?): Boolean {
  if (this == SmartControlState.SmartControlOff) {
    return false
  }
  return when (deviceTelemetry?.mode?.value) {
    is HeatPumpMode.On -> true
    HeatPumpMode.Off -> false
    else -> false
  }
}
