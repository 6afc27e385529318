/*
 * Drives a device-provisioning screen as a chain of Compose steps: each step keeps a WriteState or
 * ProvisioningViewState in remembered state, starts its work in a LaunchedEffect and returns the
 * current value, and its caller moves to the next step only once that value is WriteSuccess.
 * viewState first checks, through the property data source, whether the scanned device is already
 * listed on the property; if it is, the device is deregistered and the property is refreshed until
 * a timeout. Then a HAN request is sent, a certificate is fetched from the provisioner, and the
 * certificate is written over the BLE session. A retry counter, raised by RetryProvisioning
 * events, keys every remembered state and effect, so a retry resets each step to in-progress and
 * relaunches its work. A separate disconnection flag is merged with the provisioning result into
 * the returned view state.
 */
package onboarding

import onboarding.OnboardingEvent as OnboardingEvent2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.ble.ConnectionState
import app.ble.Device
import app.ble.DeviceId
import app.ble.DeviceEvent
import app.ble.observeDeviceState
import app.ble.observeWriteProgress
import app.config.AppConfigFetcher
import app.devicemanagement.ProvisioningViewState
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.LocalPlatformLifecycle
import app.mvi.repeat
import app.property.usage.PropertyDataSource
import devicemanagement2.OctopusCadCertificate
import faq.SmartDeviceEmailData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import obrovel.ConsumerDeviceProvisioner
import utility.consumption.UtilityResource
import usage.isCadLite

/**
 * Counts RetryProvisioning events. viewState passes the count as retryCount to every step, so each
 * event changes the remember and LaunchedEffect keys and restarts the whole chain from
 * in-progress.
 */
@Composable
private fun handleRetryKey(
    flow: Flow<OnboardingEvent2>,
): State<Int> {
    // Unkeyed remember keeps the count across recompositions; it starts at 0, so the first attempt
    // of every step runs under key 0.
    val counter = remember {
        mutableStateOf(0)
    }
    // Keyed on the flow instance: passing a different flow restarts collection but keeps the
    // existing count.
    LaunchedEffect(flow) {
        flow
            .filterIsInstance<OnboardingEvent2.RetryProvisioning>()
            .collect {
                counter.value++
            }
    }
    return counter

}

/**
 * Recomputes the whole step chain on every recomposition and returns a snapshot that pairs the
 * current provisioning state with the disconnection flag.
 */
@Composable
internal fun viewState(
    flow: Flow<OnboardingEvent2>,
    provisioningDetails: ProvisioningDetails,
    bleSession: BleSession,
    provisioner: ConsumerDeviceProvisioner,
    propertyDataSource: PropertyDataSource,
    appConfigFetcher: AppConfigFetcher,
    analytics: AnalyticsProvider,
    pollDelay: Long,
    timeout: Long,
    logger: AppLogger,
): OBROVELOnboardingViewState {
    trackAnalytics(analytics)
    // Starts false so the first composition shows progress before the effect below has copied the
    // session device.
    val haveCert = remember { mutableStateOf(false) }
    val scannedDevice = remember { mutableStateOf<Device?>(null) }
    val state = showDisconnectionMessage(
        flow, bleSession
    )
    val retryCount = handleRetryKey(flow)
    val currentDevice = bleSession.device
    // Runs again whenever bleSession.device changes. It marks the device as read and stores it,
    // possibly null, which selects the Failed branch below.
    LaunchedEffect(key1 = currentDevice) {
        haveCert.value = true
        scannedDevice.value = bleSession.device
    }
    // Show progress bar until collection completes

    val provisioningState: ProvisioningViewState = when (haveCert.value) {
        // Only reached before the effect above has run once.
        false -> {
            ProvisioningViewState.InProgress(null)
        }

        // Failure email data uses the current session device id, with a fallback when the device
        // or its id is null.
        true -> when (val lastScannedDevice = scannedDevice.value) {
            null -> {
                ProvisioningViewState.Failed(
                    SmartDeviceEmailData(
                        deviceID = bleSession.device?.deviceId?.value ?: "",
                        accountNumber = provisioningDetails.accountNumber,
                        appConfigFetcher = appConfigFetcher
                    )
                )
            }

            else -> {
                // The removal step gates everything after it; until it reports WriteSuccess, the
                // certificate and HAN steps are not composed and their effects do not start.
                when (removeCADFromSmartDeviceNetworkIfRequired(
                    retryCount.value,
                    lastScannedDevice,
                    provisioningDetails.propertyId,
                    propertyDataSource,
                    provisioner,
                    pollDelay,
                    timeout,
                    logger,
                )) {
                    WriteState.WriteFailed -> {
                        ProvisioningViewState.Failed(
                            SmartDeviceEmailData(
                                deviceID = bleSession.device?.deviceId?.value ?: "",
                                accountNumber = provisioningDetails.accountNumber,
                                appConfigFetcher = appConfigFetcher
                            )
                        )
                    }

                    WriteState.WriteInProgress -> {
                        ProvisioningViewState.InProgress(null)
                    }

                    is WriteState.WriteSuccess -> {
                        // Composed only after removal succeeded, so its HAN and certificate
                        // effects start after any deregistration and polling have finished.
                        produceProvisioningState(
                            retryCount = retryCount.value,
                            provisioningDetails = provisioningDetails,
                            lastScannedDevice = lastScannedDevice,
                            bleSession = bleSession,
                            provisioner = provisioner,
                            appConfigFetcher = appConfigFetcher,
                            logger = logger
                        )
                    }
                }
            }
        }
    }

    // Remembered per disconnection State and provisioning state. derivedStateOf reads state.value,
    // so a later disconnection updates the result without a new provisioning state.
    return remember(state, provisioningState) {
        derivedStateOf {
            // Success hides the banner even when the flag is set: flag true with Success gives
            // showDisconnection false, and flag true with InProgress gives true.
            val showDisconnectionMessage = when (provisioningState) {
                ProvisioningViewState.Success -> {
                    // no need to show disconnected when success
                    false
                }

                else -> state.value
            }
            OBROVELOnboardingViewState(
                childViewState = OnboardingState.Provisioning(
                    state = provisioningState
                ),
                showDisconnection = showDisconnectionMessage
            )
        }
    }.value
}

/**
 * Maps the tri-state onboarded check to a step result: false means nothing to remove and succeeds
 * at once, true runs deregistration and polling, and null, meaning no property emission yet, stays
 * in progress. If a later emission turns true into false, the removal branch leaves composition,
 * its effects are cancelled and this returns WriteSuccess.
 */
@Composable
private fun removeCADFromSmartDeviceNetworkIfRequired(
    retryCount: Int,
    device: Device,
    propertyId: String,
    smartDeviceRepository: PropertyDataSource,
    provisioner: ConsumerDeviceProvisioner,
    pollDelay: Long,
    timeout: Long,
    logger: AppLogger,
): WriteState<Unit> {
    val removalState =
        remember(retryCount) { mutableStateOf<WriteState<Unit>>(WriteState.WriteInProgress) }
    when (isDeviceOnboarded(device, propertyId, smartDeviceRepository, logger)) {
        false -> {
            // nothing to remove
            removalState.value = WriteState.WriteSuccess(Unit)
        }

        true -> {
            // The nested composable is composed only while the device is listed, so its effects
            // start once and run only in this branch.
            removalState.value = removeCADFromSmartDeviceNetworkAndPoll(
                retryCount = retryCount,
                device = device,
                propertyId = propertyId,
                provisioner = provisioner,
                smartDeviceRepository = smartDeviceRepository,
                logger = logger,
                pollDelay = pollDelay,
                timeout = timeout
            )
        }

        null -> {
            removalState.value = WriteState.WriteInProgress
        }
    }
    return removalState.value
}

/**
 * Deregisters first and starts polling only after deregistration reports WriteSuccess; WriteFailed
 * and WriteInProgress pass through unchanged.
 */
@Composable
private fun removeCADFromSmartDeviceNetworkAndPoll(
    retryCount: Int,
    device: Device,
    propertyId: String,
    provisioner: ConsumerDeviceProvisioner,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
    pollDelay: Long,
    timeout: Long,
): WriteState<Unit> {
    val removalState =
        remember(retryCount) { mutableStateOf<WriteState<Unit>>(WriteState.WriteInProgress) }
    when (val removeRequestState = removeCADFromSmartDeviceNetwork(
        retryCount = retryCount,
        device = device,
        provisioner = provisioner,
        logger = logger
    )) {
        WriteState.WriteFailed,
        WriteState.WriteInProgress -> {
            removalState.value = removeRequestState
        }

        is WriteState.WriteSuccess -> {
            removalState.value = pollSmartDeviceNetworkUntilRemovedOrTimeout(
                retryCount = retryCount,
                device = device,
                propertyId = propertyId,
                pollDelay = pollDelay,
                timeout = timeout,
                smartDeviceRepository = smartDeviceRepository,
                logger = logger
            )
        }
    }
    return removalState.value
}

/**
 * Calls deregisterDevice once per provisioner, device and retry. On any Exception the error is
 * reported and the step becomes WriteFailed.
 */
@Composable
private fun removeCADFromSmartDeviceNetwork(
    retryCount: Int,
    device: Device,
    provisioner: ConsumerDeviceProvisioner,
    logger: AppLogger,
): WriteState<Unit> {
    val removalState =
        remember(provisioner, device, retryCount) { mutableStateOf<WriteState<Unit>>(WriteState.WriteInProgress) }
    LaunchedEffect(key1 = provisioner, key2 = device, key3 = retryCount) {
        try {
            // With a null deviceId the effect returns without setting anything, so the step keeps
            // reporting WriteInProgress.
            val deviceId = device.deviceId ?: return@LaunchedEffect
            provisioner.deregisterDevice(deviceId)
            removalState.value = WriteState.WriteSuccess(Unit)
        } catch (e: Exception) {
            logger.reportError(e)
            removalState.value = WriteState.WriteFailed
        }
    }
    return removalState.value
}

/**
 * Refreshes the property's devices every pollDelay ms until timeout ms have passed, then reports
 * WriteSuccess. The outcome is only the timeout expiring; whether the device is gone comes from
 * the onboarded check in the caller.
 */
@Composable
private fun pollSmartDeviceNetworkUntilRemovedOrTimeout(
    retryCount: Int,
    device: Device,
    propertyId: String,
    pollDelay: Long,
    timeout: Long,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
): WriteState<Unit> {
    val pollState =
        remember(retryCount) { mutableStateOf<WriteState<Unit>>(WriteState.WriteInProgress) }
    val platformLifecycle = LocalPlatformLifecycle
    // Any change to these keys cancels the running loop and starts a fresh timeout window.
    LaunchedEffect(device, propertyId, pollDelay, timeout, smartDeviceRepository, retryCount) {
        platformLifecycle.repeat {
            // keep refreshing the property's devices until the timeout runs out
            withTimeoutOrNull(timeout) {
                while (true) {
                    fetchSmartNetworkDevices(propertyId, smartDeviceRepository, logger)
                    delay(pollDelay)
                }
            }
            // Set after the timeout block returns; the loop never ends any other way.
            pollState.value = WriteState.WriteSuccess(Unit)
        }
    }
    return pollState.value
}

/**
 * Returns null until the property flow first emits, then true if any device on the property has
 * this device's id and passes isCadLite. A null property maps to null, so the caller keeps
 * waiting.
 */
@Composable
private fun isDeviceOnboarded(
    device: Device,
    propertyId: String,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
): Boolean? {
    // Unkeyed remember builds the flow once for this call site; later device or propertyId values
    // do not rebuild it.
    val onboardedFlow = remember {
        smartDeviceRepository.observeProperty(propertyId)
            .map { property ->
                property?.any {
                    it.id == device.deviceId?.value && it.isCadLite()
                }
            }
    }
    val isOnboarded = onboardedFlow.collectAsState(null)
    // One refresh on first composition so the observed property gets current data instead of only
    // what is cached.
    LaunchedEffect(Unit) {
        fetchSmartNetworkDevices(propertyId, smartDeviceRepository, logger)
    }
    return isOnboarded.value
}

/**
 * Sends the HAN request for the scanned device and, once it succeeds, hands over to the
 * certificate steps; every outcome is turned into a ProvisioningViewState.
 */
@Composable
private fun produceProvisioningState(
    retryCount: Int,
    provisioningDetails: ProvisioningDetails,
    lastScannedDevice: Device,
    bleSession: BleSession,
    provisioner: ConsumerDeviceProvisioner,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger
): ProvisioningViewState {
    val provisioningViewState = remember(retryCount) {
        mutableStateOf<ProvisioningViewState>(ProvisioningViewState.InProgress(null))
    }

    when (val openHANRequestState = requestToOpenHAN(
        retryCount = retryCount,
        deviceId = lastScannedDevice.deviceId!!,
        chfDeviceId = DeviceId(provisioningDetails.chfDeviceId),
        utilityResources = provisioningDetails.fuelTypes,
        provisioner = provisioner,
        logger = logger
    )) {
        // Failure email data again uses the live session device id, not lastScannedDevice.
        WriteState.WriteFailed -> {
            // request failed
            provisioningViewState.value = ProvisioningViewState.Failed(
                SmartDeviceEmailData(
                    deviceID = bleSession.device?.deviceId?.value ?: "",
                    accountNumber = provisioningDetails.accountNumber,
                    appConfigFetcher = appConfigFetcher
                )
            )
        }

        WriteState.WriteInProgress -> {
            // show progress
            provisioningViewState.value = ProvisioningViewState.InProgress(null)
        }

        is WriteState.WriteSuccess -> {
            // HAN request succeeded
            // now write certificate to device
            provisioningViewState.value = onSuccessfulHANRequest(
                retryCount = retryCount,
                accountNumber = provisioningDetails.accountNumber,
                provisioningDetails = provisioningDetails,
                device = lastScannedDevice,
                bleSession = bleSession,
                provisioner = provisioner,
                appConfigFetcher = appConfigFetcher,
                logger = logger
            )
        }
    }
    return provisioningViewState.value
}

/**
 * Fetches the provisioning certificate and, once it arrives, writes it to the device; a fetch
 * failure becomes Failed with email data built from accountNumber.
 */
@Composable
private fun onSuccessfulHANRequest(
    retryCount: Int,
    accountNumber: String,
    provisioningDetails: ProvisioningDetails,
    device: Device,
    bleSession: BleSession,
    provisioner: ConsumerDeviceProvisioner,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger
): ProvisioningViewState {
    val provisioningViewState =
        remember(retryCount) { mutableStateOf<ProvisioningViewState>(ProvisioningViewState.InProgress(null)) }
    // now write certificate to device
    val writeCertState = getCertificate(
        retryCount = retryCount,
        provisioner = provisioner,
        logger = logger
    )
    when (writeCertState) {
        WriteState.WriteFailed -> {
            provisioningViewState.value = ProvisioningViewState.Failed(
                SmartDeviceEmailData(
                    deviceID = bleSession.device?.deviceId?.value ?: "",
                    accountNumber = accountNumber,
                    appConfigFetcher = appConfigFetcher
                )
            )
        }

        WriteState.WriteInProgress -> {
            provisioningViewState.value = ProvisioningViewState.InProgress(null)
        }

        is WriteState.WriteSuccess -> {
            // The account number is passed as propertyId, which writeCertificateToDevice uses only
            // as the account number in its failure email data.
            provisioningViewState.value = writeCertificateToDevice(
                retryCount = retryCount,
                propertyId = accountNumber,
                bleSession = bleSession,
                certificate = writeCertState.value!!,
                appConfigFetcher = appConfigFetcher
            )
        }
    }

    if (provisioningViewState.value == ProvisioningViewState.Success) {
        requestToOpenHAN(
            retryCount = retryCount,
            deviceId = device.deviceId!!,
            chfDeviceId = DeviceId(provisioningDetails.chfDeviceId),
            utilityResources = provisioningDetails.fuelTypes,
            provisioner = provisioner,
            logger = logger
        )
    }
    return provisioningViewState.value
}

/**
 * Fetches a certificate from the provisioner once per provisioner and retry, copying pem and
 * privateKey into the certificate type. Only DomainException is caught and turned into
 * WriteFailed.
 */
@Composable
private fun getCertificate(
    retryCount: Int,
    provisioner: ConsumerDeviceProvisioner,
    logger: AppLogger,
): WriteState<OctopusCadCertificate> {
    val writeState =
        remember(retryCount) { mutableStateOf<WriteState<OctopusCadCertificate>>(WriteState.WriteInProgress) }
    LaunchedEffect(key1 = provisioner, key2 = retryCount) {
        // get cert from backend
        try {
            val cert = provisioner.getProvisioningCert().let {
                OctopusCadCertificate(
                    pem = it.pem,
                    privateKey = it.privateKey
                )
            }
            writeState.value = WriteState.WriteSuccess(cert)
        } catch (e: DomainException) {
            logger.reportError(e)
            writeState.value = WriteState.WriteFailed
        }
    }
    return writeState.value
}

/**
 * Calls provisionDevice once per device, provisioner and retry. chfDeviceId and utilityResources
 * are not keys, so changing only them does not resend the request.
 */
@Composable
private fun requestToOpenHAN(
    retryCount: Int,
    deviceId: DeviceId,
    chfDeviceId: DeviceId,
    utilityResources: List<UtilityResource>,
    provisioner: ConsumerDeviceProvisioner,
    logger: AppLogger,
): WriteState<Unit> {
    val openHANRequestState =
        remember(retryCount) { mutableStateOf<WriteState<Unit>>(WriteState.WriteInProgress) }
    LaunchedEffect(key1 = deviceId, key2 = provisioner, key3 = retryCount) {
        try {
            openHANRequestState.value =
                provisioner.provisionDevice(utilityResources, chfDeviceId, deviceId).let {
                    // A non-empty requestResponse counts as success; a null or empty response
                    // gives WriteFailed even though no exception was thrown.
                    if (it.requestResponse.isNullOrEmpty().not()) WriteState.WriteSuccess(Unit)
                    else WriteState.WriteFailed
                }
        } catch (e: DomainException) {
            logger.reportError(e)
            openHANRequestState.value = WriteState.WriteFailed
        }
    }
    return openHANRequestState.value
}

/**
 * Starts the BLE certificate write and sets the view state from the session's device events: the
 * write success event gives Success and the failure event gives Failed.
 */
@Composable
private fun writeCertificateToDevice(
    retryCount: Int,
    propertyId: String,
    bleSession: BleSession,
    certificate: OctopusCadCertificate,
    appConfigFetcher: AppConfigFetcher,
): ProvisioningViewState {
    //TODO decide on states
    val viewState =
        remember(retryCount) { mutableStateOf<ProvisioningViewState>(ProvisioningViewState.InProgress(null)) }
    // Starts the write once per session, certificate and retry; the outcome arrives through the
    // device-state flow below, not from this call.
    LaunchedEffect(key1 = bleSession, key2 = certificate, key3 = retryCount) {
        bleSession.writeCertificate(
            certificate = certificate,
        )
    }
    // Write progress goes into the same viewState, so BatteryCollector may also set it before the
    // final write event arrives.
    LaunchedEffect(key1 = bleSession.observeWriteProgress(), key2 = retryCount) {
        bleSession.observeWriteProgress().collect(BatteryCollector(viewState))
    }

    // Only the two write outcome events pass the filter, so connection and other events never
    // change this state.
    LaunchedEffect(key1 = bleSession.observeDeviceState(), key2 = retryCount) {
        bleSession.observeDeviceState()
            .filter { it == DeviceEvent.CharacteristicsWriteSuccess || it == DeviceEvent.CharacteristicsWriteFailure }
            .collect {
                when (it) {
                    DeviceEvent.CharacteristicsWriteSuccess -> {
                        viewState.value = ProvisioningViewState.Success
                    }

                    DeviceEvent.CharacteristicsWriteFailure -> {
                        viewState.value = ProvisioningViewState.Failed(
                            SmartDeviceEmailData(
                                deviceID = bleSession.device?.deviceId?.value ?: "",
                                accountNumber = propertyId,
                                appConfigFetcher = appConfigFetcher
                            )
                        )
                    }

                    else -> {
                        viewState.value = ProvisioningViewState.InProgress(null)
                    }
                }
            }
    }

    return viewState.value
}


/**
 * Raises a sticky flag: once a Disconnected connection update or a DeviceNotLiveOnHome event
 * arrives, it stays true for this composition, because nothing here sets it back to false.
 */
@Composable
private fun showDisconnectionMessage(
    flow: Flow<OnboardingEvent2>,
    bleSession: BleSession,
): State<Boolean> {
    val state = remember { mutableStateOf(false) }
    // Listens for disconnects from the BLE session; other connection states are filtered out.
    LaunchedEffect(key1 = bleSession.observeDeviceState()) {
        bleSession.observeDeviceState().filter {
            it is DeviceEvent.ConnectionStateUpdated && it.state is ConnectionState.Disconnected
        }.collect {
            state.value = true
        }
    }
    // Listens for the app-level event that the device is not live at home and shows the same
    // message.
    LaunchedEffect(key1 = flow) {
        flow.filterIsInstance<OnboardingEvent2.DeviceNotLiveOnHome>().collect {
            state.value = true
        }
    }
    return state
}


/**
 * Records the provisioning screen view when first composed, keyed on the platform lifecycle value.
 */
@Composable
private fun trackAnalytics(
    analytics: AnalyticsProvider
) {
    val platformLifecycle = LocalPlatformLifecycle
    LaunchedEffect(platformLifecycle) {
        analytics.trackScreen(Screen.OHMSetupProvisionDevice)
    }
}


/**
 * Refreshes the property's device list. A DomainException is reported and swallowed, so one failed
 * refresh does not end the polling loop or the onboarded check; other exceptions still propagate.
 */
private suspend fun fetchSmartNetworkDevices(
    propertyId: String,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger
) {
    try {
        smartDeviceRepository.refreshProperty(propertyId)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}
