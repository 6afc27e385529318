/*
 * Provisions a heatpump in two stages. First it fetches a certificate from the repository using
 * the device's nonce details. Then it uploads that certificate to the device through the
 * WifiProvisioner while reporting write progress. getCertificate must run before writeToDevice,
 * because the upload only receives the certificate once the fetch has succeeded. A retry counter
 * shared by both stages is bumped by retry events, which resets and relaunches both.
 * mapProvisioningProgress merges the two results into one ProvisioningViewState.
 */
package heatpump.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.devicemanagement.ProvisioningViewState
import app.logging.AppLogger
import app.logging.reportError
import devicemanagement.NonceDetails
import devicemanagement.HeatpumpCertificate
import devicemanagement.WifiProvisioner
import faq.SmartDeviceEmailData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

@Composable
private fun getCertificate(
    accountNumber: String,
    propertyId: String,
    retryCount: Int,
    nonceDetails: NonceDetails?,
    provisioningRepository: ProvisioningRepository,
    logger: AppLogger,
): State<ResultState<HeatpumpCertificate>> {
    // Keyed on nonceDetails and retryCount, so a retry creates a fresh InProgress state and clears
    // an earlier Failed result.
    val state = remember(nonceDetails, retryCount) {
        mutableStateOf<ResultState<HeatpumpCertificate>>(
            ResultState.InProgress,
        )
    }
    // Without nonce details no request is launched and the state stays InProgress.
    val details = nonceDetails ?: return state

    // When any key changes, the running request is cancelled and a new one starts, so each retry
    // fetches a new certificate.
    LaunchedEffect(retryCount, provisioningRepository, details) {
        try {
            val cert = provisioningRepository.provisionDevice(
                accountNumber,
                propertyId,
                details.eui,
                details.timestamp.toString(),
                details.nonce,
                details.signature,
            )
            state.value = ResultState.Success(
                HeatpumpCertificate(
                    cert.certificate,
                    cert.encryptedPrivateKey,
                    cert.endpointAddress,
                ),
            )
        } catch (e: Exception) {
            // On failure the error is reported and the result becomes Failed, which
            // mapProvisioningProgress turns into a screen-level failure.
            logger.reportError(e)
            state.value = ResultState.Failed
        }
    }
    return state
}

/**
 * Failure in either stage wins, then write progress, then write success. For example, a Success
 * certificate with InProgress(40) write gives InProgress(40), and Failed with anything gives
 * Failed(emailData).
 */
fun mapProvisioningProgress(
    emailData: SmartDeviceEmailData,
    certificateResult: ResultState<HeatpumpCertificate>,
    certificateWriteProgress: ProvisioningViewState,
): ProvisioningViewState = when {
    certificateResult is ResultState.Failed ||
        certificateWriteProgress is ProvisioningViewState.Failed -> {
        ProvisioningViewState.Failed(emailData)
    }
    certificateWriteProgress is ProvisioningViewState.InProgress -> certificateWriteProgress
    certificateWriteProgress is ProvisioningViewState.Success -> ProvisioningViewState.Success
    else -> ProvisioningViewState.InProgress(null)
}

@Composable
fun produceProvisioningState(
    events: Flow<SetupEvent>,
    nonceDetails: NonceDetails?,
    accountNumber: String,
    propertyId: String,
    emailData: SmartDeviceEmailData,
    bluetoothDeviceManager: WifiProvisioner,
    provisioningRepository: ProvisioningRepository,
    logger: AppLogger,
): State<ProvisioningViewState> {
    // Without nonce details it returns a constant InProgress(null) and starts neither stage.
    if (nonceDetails == null) {
        return remember {
            mutableStateOf<ProvisioningViewState>(ProvisioningViewState.InProgress(null))
        }
    }
    val retryCounter = remember { mutableStateOf(0) }

    // Each retry event bumps the counter, which restarts fetching and uploading the certificate.
    LaunchedEffect(events) {
        events.filterIsInstance<SetupEvent.RetryProvisioning>().collect {
            retryCounter.value += 1
        }
    }
    // Reading the counter here makes an increment recompose and re-key both stages.
    val retryCount = retryCounter.value
    val certificateResult =
        getCertificate(
            accountNumber,
            propertyId,
            retryCount,
            nonceDetails,
            provisioningRepository,
            logger,
        )
    // Gets a non-null certificate only after a successful fetch, so the upload waits on the fetch.
    val writeToDeviceState =
        writeToDevice(
            retryCount,
            emailData,
            bluetoothDeviceManager,
            (certificateResult.value as? ResultState.Success<HeatpumpCertificate>)?.value,
            logger,
        )
    // Keyed on both stage values, so the derived state is rebuilt whenever either stage reports a
    // change.
    return remember(
        retryCount,
        emailData,
        certificateResult.value,
        writeToDeviceState.value,
    ) {
        derivedStateOf {
            mapProvisioningProgress(
                emailData,
                certificateResult.value,
                writeToDeviceState.value,
            )
        }
    }
}

@Composable
private fun writeToDevice(
    retryCount: Int,
    emailData: SmartDeviceEmailData,
    bluetoothDeviceManager: WifiProvisioner,
    certificate: HeatpumpCertificate?,
    logger: AppLogger,
): State<ProvisioningViewState> {
    // A retry first resets the certificate result to InProgress, which makes this null and
    // recreates the state as InProgress(null).
    val state = remember(certificate) {
        mutableStateOf<ProvisioningViewState>(ProvisioningViewState.InProgress(null))
    }
    val certificateNonNull = certificate ?: return state
    LaunchedEffect(retryCount, bluetoothDeviceManager, certificateNonNull) {
        runCatching {
            bluetoothDeviceManager.uploadCertificate(certificateNonNull) {
                // Each progress callback replaces the state and is converted with toInt for
                // display.
                state.value = ProvisioningViewState.InProgress(writeProgress = it.toInt())
            }
        }.onSuccess {
            state.value = ProvisioningViewState.Success
        }.onFailure {
            // The upload error is logged and the state becomes Failed, carrying the email data.
            logger.logError(it)
            state.value = ProvisioningViewState.Failed(emailData)
        }
    }
    return state
}
