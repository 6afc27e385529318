/*
 * Runs the provisioning step of heat pump onboarding as a chain of Compose states. A nonce is read
 * from the device over BLE and sent, with the account and property, to the repository to get a
 * certificate. That certificate is then written back to the device while the write progress and
 * the final write result are observed. viewState wires these stages so each one feeds the next
 * only after the previous one gives Success, then folds every result into one view state through
 * buildViewState. A retry counter, raised by RetryProvisioning events, keys the remembered states,
 * so a retry resets them to InProgress and restarts the nonce read.
 */
package heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.ble.ConnectionState
import app.ble.DeviceEvent
import app.ble.observeDeviceState
import app.ble.observeWriteProgress
import app.config.AppConfigFetcher
import app.devicemanagement.ProvisioningViewState
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.getLocalPlatformLifecycle
import app.mvi.repeat
import devicemanagement.NonceDetails
import devicemanagement.OctopusHeatpumpCertificate
import faq.SmartDeviceEmailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.serialization.json.Json

/**
 * Returns the view state for the provisioning step, recomputed from the latest value of every
 * stage state built below.
 */
@Composable
internal fun viewState(
    setupEvents: Flow<SetupEvent>,
    setupState: SetupState,
    bleSession: BleSession,
    repository: ProvisioningRepository,
    appConfigFetcher: AppConfigFetcher,
    analytics: AnalyticsProvider,
    json: Json,
    logger: AppLogger
): OEHeatpumpOnboardingViewState {

    trackAnalytics(analytics)

    val deviceState = bleSession.observeDeviceState()

    val showDisconnectionMessage = showDisconnectionMessage(setupEvents = setupEvents, bleSession = bleSession)

    // Starts at 0 and grows by one for each RetryProvisioning event. Passing it as a key to the
    // stages below makes them drop earlier results.
    val retryProvisioningKey by handleRetryKey(setupEvents)

    val nonce = getNonceDetails(
        key = retryProvisioningKey,
        bleSession = bleSession,
        stateFlow = deviceState,
        json = json,
        logger = logger,
    )

    // Only the Success value of the nonce is passed on. While the nonce is InProgress or Failed,
    // no certificate request starts and the certificate state stays InProgress.
    val certificate = getCertificate(
        accountNumber = setupState.accountNumber,
        propertyId = setupState.propertyId,
        retryKey = retryProvisioningKey,
        nonceDetails = (nonce.value as? ResultState.Success)?.value,
        provisioningRepository = repository,
        logger = logger,
    )

    // The write likewise starts only once the certificate is a Success. Until then the progress
    // stays null.
    val certificateWriteProgress = writeCertificateToDevice(
        bleSession = bleSession,
        certificate = (certificate.value as? ResultState.Success)?.value,
    )
    val writeSuccess = certificateWritingSuccess(
        key = retryProvisioningKey,
        bleSession = bleSession,
    )

    // The State objects are the keys, so the derived state is rebuilt when a stage returns a new
    // State, for example after a retry changes its remember keys. For the same set of States,
    // derivedStateOf recomputes whenever a value it reads changes.
    return remember(
        showDisconnectionMessage,
        nonce,
        certificate,
        certificateWriteProgress,
        writeSuccess,
    ) {
        derivedStateOf {
            val state = setupState
            val appConfig = appConfigFetcher
            val deviceManager = bleSession
            // Every .value read happens inside derivedStateOf, so each read is tracked as a
            // dependency.
            val showDisconnection = showDisconnectionMessage.value
            val nonceDetailsResult = nonce.value
            val certificateResult = certificate.value
            val writeProgress = certificateWriteProgress.value
            val writeSuccessResult = writeSuccess.value
            buildViewState(
                accountNumber = state.accountNumber,
                appConfigFetcher = appConfig,
                deviceManager = deviceManager,
                showDisconnectionMessage = showDisconnection,
                nonceDetailsResult = nonceDetailsResult,
                certificateResult = certificateResult,
                certificateWriteProgress = writeProgress,
                certificateWriteSuccess = writeSuccessResult,
            )
        }
    }.value
}

@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
    val lifecycle = getLocalPlatformLifecycle()
    // Keyed on the lifecycle and the provider, so the tracking loop restarts only when one of them
    // changes.
    LaunchedEffect(lifecycle, analyticsProvider) {
        // Tracks the screen each time the lifecycle repeats
        lifecycle.repeat {
            analyticsProvider.trackScreen(Screen.HeatpumpSetup.ProvisionDevice)
        }
    }
}

@Composable
private fun writeCertificateToDevice(
    bleSession: BleSession,
    certificate: OctopusHeatpumpCertificate?
): State<Int?> {
    // Remembered per certificate, so a new certificate starts again with null progress.
    val certificateWriteProgress: MutableState<Int?> = remember(certificate) {
        mutableStateOf(null)
    }
    // With no certificate, neither effect below runs and the caller sees null progress.
    if (certificate == null) return certificateWriteProgress

    LaunchedEffect(bleSession, certificate) {
        bleSession.writeCertificate(certificate)
    }
    // The session's progress percentage is copied into the state, and buildViewState shows it
    // while provisioning is in progress.
    LaunchedEffect(bleSession.observeWriteProgress()) {
        bleSession.observeWriteProgress().collect {
            certificateWriteProgress.value = it.percentage
        }
    }
    return certificateWriteProgress
}

@Composable
private fun certificateWritingSuccess(
    key: Int,
    bleSession: BleSession
): State<ResultState<Unit>> {
    // A new key resets the result to InProgress. The two collectors below then set Failed or
    // Success on each matching device event, and the event that arrives last decides the value.
    val writeSuccess = remember(key) {
        mutableStateOf<ResultState<Unit>>(
            ResultState.InProgress
        )
    }

    LaunchedEffect(key1 = bleSession.observeDeviceState(), key2 = key) {
        bleSession.observeDeviceState().filterIsInstance<DeviceEvent.CharacteristicsWriteFailure>()
            .collect {
                writeSuccess.value = ResultState.Failed
            }
    }
    LaunchedEffect(key1 = bleSession.observeDeviceState(), key2 = key) {
        bleSession.observeDeviceState().filterIsInstance<DeviceEvent.CharacteristicsWriteSuccess>()
            .collect {
                writeSuccess.value = ResultState.Success(Unit)
            }
    }
    return writeSuccess
}

/**
 * Failed wins over everything. If the nonce, certificate or write result is Failed, the state is
 * Failed and carries the support email data. Otherwise the state is InProgress when the nonce or
 * write result is InProgress, and Success if not. Example: nonce Success, certificate Success and
 * write InProgress with progress 40 give InProgress(40). A later CharacteristicsWriteSuccess turns
 * that into Success.
 */
private fun buildViewState(
    accountNumber: String,
    appConfigFetcher: AppConfigFetcher,
    deviceManager: BleSession,
    showDisconnectionMessage: Boolean,
    nonceDetailsResult: ResultState<NonceDetails>,
    certificateResult: ResultState<OctopusHeatpumpCertificate>,
    certificateWriteProgress: Int?,
    certificateWriteSuccess: ResultState<Unit>
): OEHeatpumpOnboardingViewState {
    // Falls back to an empty id when the session has no device or no id.
    val smartDeviceId = deviceManager.device?.deviceId?.value.orEmpty()
    val emailData = SmartDeviceEmailData(
        accountNumber = accountNumber,
        deviceID = smartDeviceId,
        appConfigFetcher = appConfigFetcher
    )
    var provisioningViewState: ProvisioningViewState = ProvisioningViewState.Failed(
        emailData = emailData
    )
    if (nonceDetailsResult !is ResultState.Failed && certificateResult !is ResultState.Failed && certificateWriteSuccess !is ResultState.Failed) {
        provisioningViewState =
            if (nonceDetailsResult is ResultState.InProgress || certificateWriteSuccess is ResultState.InProgress) {
                ProvisioningViewState.InProgress(certificateWriteProgress)
            } else {
                ProvisioningViewState.Success
            }
    }

    return OEHeatpumpOnboardingViewState(
        childViewState = OnboardingState.Provisioning(
            provisioningViewState
        ),
        showDisconnection =
        if (provisioningViewState == ProvisioningViewState.Success) {
            // A finished provisioning never shows the disconnection message, whatever the flag
            // holds.
            false
        } else {
            showDisconnectionMessage
        }
    )
}

@Composable
private fun showDisconnectionMessage(setupEvents: Flow<SetupEvent>, bleSession: BleSession): State<Boolean> {
    // Not keyed, so the flag survives retries. Only connection updates or an acknowledgement
    // change it.
    val showDisconnectionMessage = remember {
        mutableStateOf(false)
    }
    val bleSessionState = bleSession.observeDeviceState()
    LaunchedEffect(bleSessionState) {
        bleSession.observeDeviceState().filterIsInstance<DeviceEvent.ConnectionStateUpdated>().collect {
            // Connection states other than Disconnected and Connected leave the flag unchanged.
            when (it.state) {
                is ConnectionState.Disconnected -> {
                    showDisconnectionMessage.value = true
                }
                is ConnectionState.Connected -> {
                    showDisconnectionMessage.value = false
                }
                else -> {}
            }
        }
    }
    LaunchedEffect(setupEvents) {
        // Once the user acknowledges the lost connection, the message is hidden until the next
        // Disconnected update.
        setupEvents.filterIsInstance<SetupEvent.ConnectionLostAcknowledged>().collect {
            showDisconnectionMessage.value = false
        }
    }
    return showDisconnectionMessage
}

@Composable
private fun handleRetryKey(setupEvents: Flow<SetupEvent>): State<Int> {
    // Not keyed, so the counter keeps counting for as long as this composable stays in the
    // composition.
    val key = remember { mutableStateOf(0) }
    LaunchedEffect(key1 = setupEvents) {
        setupEvents
            .filterIsInstance<SetupEvent.RetryProvisioning>()
            .collect {
                key.value += 1
            }
    }
    return key
}

@Composable
private fun getNonceDetails(
    key: Int,
    bleSession: BleSession,
    stateFlow: Flow<DeviceEvent>,
    json: Json,
    logger: AppLogger
): State<ResultState<NonceDetails>> {
    // Runs once per session and retry key, so each retry issues a fresh read of the nonce
    // characteristic.
    LaunchedEffect(bleSession, key) {
        // Request the nonce characteristic from the device
        bleSession.readCharacteristic("c56575a9-0b2b-4ba3-8e93-ec23d529dc2a")
    }

    // Reset to InProgress whenever the retry key changes.
    val nonceDetailsValue = remember(key) {
        mutableStateOf<ResultState<NonceDetails>>(
            ResultState.InProgress
        )
    }

    // Holds only the latest device event and starts as NoEvent. The when below runs during
    // composition, so every recomposition that still sees a nonce event writes the result again.
    val deviceEvent = stateFlow.collectAsState(initial = DeviceEvent.NoEvent).value
    when (deviceEvent) {
        is DeviceEvent.NonceReadSuccess -> {
            try {
                // Example: a NonceReadSuccess carrying malformed JSON goes to the catch, which
                // logs the error and sets Failed. A valid payload gives Success with the decoded
                // NonceDetails.
                val value = json.decodeFromString(
                    NonceDetails.serializer(),
                    deviceEvent.value
                )
                nonceDetailsValue.value = ResultState.Success(value)
            } catch (e: Exception) {
                logger.logError(Exception("Failed to deserialize the incoming nonce ${e.message.orEmpty()}"))
                nonceDetailsValue.value = ResultState.Failed
            }
        }

        is DeviceEvent.NonceReadFailure -> {
            nonceDetailsValue.value = ResultState.Failed
        }

        else -> {}
    }
    return nonceDetailsValue
}

@Composable
private fun getCertificate(
    accountNumber: String,
    propertyId: String,
    retryKey: Int,
    nonceDetails: NonceDetails?,
    provisioningRepository: ProvisioningRepository,
    logger: AppLogger
): State<ResultState<OctopusHeatpumpCertificate>> {
    // Reset to InProgress when the retry key or the nonce changes, so a retry shows the request as
    // in progress again.
    val certificate = remember(retryKey, nonceDetails) {
        mutableStateOf<ResultState<OctopusHeatpumpCertificate>>(
            ResultState.InProgress
        )
    }
    // Without a nonce, no request is made.
    if (nonceDetails == null) return certificate

    LaunchedEffect(
        provisioningRepository,
        nonceDetails
    ) {
        try {
            // The nonce's timestamp is sent in its string form, and its eui is passed as euid.
            val response = provisioningRepository.provisionDevice(
                accountNumber = accountNumber,
                propertyId = propertyId,
                euid = nonceDetails.eui,
                timestamp = nonceDetails.timestamp.toString(),
                nonce = nonceDetails.nonce,
                signature = nonceDetails.signature,
            )
            // Maps the response into the certificate that is later written to the device: the
            // certificate, the encrypted private key and the endpoint address.
            certificate.value = ResultState.Success(
                OctopusHeatpumpCertificate(
                    cert = response.certificate,
                    privateKey = response.encryptedPrivateKey,
                    endpointURL = response.endpointAddress,
                )
            )
        } catch (e: DomainException) {
            // A DomainException is reported and becomes Failed, which buildViewState then shows as
            // the Failed state.
            logger.reportError(e)
            certificate.value = ResultState.Failed
        }
    }
    return certificate
}
