/*
 * Runs the device provisioning flow as a chain of composable steps, each returning a WriteState or
 * ProvisioningState that stays in progress until its coroutine finishes and then advances the
 * chain on recomposition. When a device to remove is given, the flow first checks whether it is a
 * CAD-lite device on the property's smart network. If it is, the flow deregisters it and polls
 * until the refreshed list no longer shows it. It then requests the HAN opening and fetches a
 * certificate at the same time, writes that certificate over Bluetooth with progress updates, and
 * on success requests the HAN opening again.
 */
package onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.ble.DeviceId
import app.devicemanagement.ProvisioningViewState as ProvisioningState
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.LocalPlatformLifecycle
import app.mvi.repeat
import app.property.usage.PropertyDataSource
import devicemanagement2.OBROVELBluetoothDeviceManager
import devicemanagement2.OctopusCadCertificate
import faq.SmartDeviceEmailData
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeout
import obrovel.ConsumerDeviceProvisioner
import usage.isCadLite
import utility.consumption.UtilityResource

@Composable
private fun removeCADFromSmartDeviceNetworkIfRequired(
    deviceToRemoveId: Int,
    deviceToRemove: DeviceId,
    propertyId: String,
    smartDevicesRepository: PropertyDataSource,
    provisioningRepository: ConsumerDeviceProvisioner,
    timeoutMs: Duration,
    pollIntervalMs: Duration,
    logger: AppLogger,
): WriteState<Unit> {
    // A null result means the observed property has not emitted yet, so this step stays in
    // progress. A false result means the device is absent, so removal is skipped and reported as a
    // success.
    val isSmartDeviceOnboarded = isDeviceOnboarded(deviceToRemove, propertyId, smartDevicesRepository, logger)

    // Once polling refreshes the list and the device disappears, this turns false. The polling
    // composable then leaves composition, which cancels its loop, and this step reports success.
    return when (isSmartDeviceOnboarded) {
        null -> WriteState.WriteInProgress

        false -> WriteState.WriteSuccess(Unit)

        true ->
            removeCADFromSmartDeviceNetworkAndPoll(
                deviceToRemoveId,
                deviceToRemove,
                propertyId,
                provisioningRepository,
                smartDevicesRepository,
                logger,
                timeoutMs,
                pollIntervalMs,
            )
    }
}

@Composable
private fun isDeviceOnboarded(
    deviceToRemove: DeviceId,
    propertyId: String,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
): Boolean? {
    val smartNetworkDeviceList =
        remember {
            // The flow is remembered so recomposition does not create a new collector each time.
            // It is collected with null as its first value, so callers see the unknown state until
            // the first emission. If the repository emits a null list, the inner safe call keeps
            // the result null.
            smartDeviceRepository.observeProperty(propertyId)
                .map { smartDevices ->
                    smartDevices
                        ?.any { it.id == deviceToRemove.value && it.isCadLite() }
                }
        }.collectAsState(null)

    // Triggers an initial refresh so the observed flow emits current data rather than only what is
    // cached.
    LaunchedEffect(Unit, propertyId, deviceToRemove) {
        fetchSmartNetworkDevices(propertyId, smartDeviceRepository, logger)
    }

    return smartNetworkDeviceList.value
}

/**
 * Only DomainException is caught and reported, so one failed refresh does not end polling. Any
 * other exception propagates to the calling coroutine.
 */
private suspend fun fetchSmartNetworkDevices(
    propertyId: String,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
) = try {
    smartDeviceRepository.refreshProperty(propertyId)
} catch (e: DomainException) {
    logger.reportError(e)
}

@Composable
private fun removeCADFromSmartDeviceNetworkAndPoll(
    deviceToRemoveId: Int,
    deviceToRemove: DeviceId,
    propertyId: String,
    provisioningRepository: ConsumerDeviceProvisioner,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
    timeoutMs: Duration,
    pollIntervalMs: Duration,
): WriteState<Unit> {
    val deregisterState =
        removeCADFromSmartDeviceNetwork(
            deviceToRemoveId,
            deviceToRemove,
            provisioningRepository,
            logger,
        )

    // Polling only starts after deregistration succeeds. An in-progress or failed deregistration
    // is passed up unchanged.
    return if (deregisterState is WriteState.WriteSuccess) {
        pollSmartDeviceNetworkUntilRemovedOrTimeout(
            deviceToRemoveId,
            deviceToRemove,
            propertyId,
            timeoutMs,
            pollIntervalMs,
            smartDeviceRepository,
            logger,
        )
    } else {
        deregisterState
    }
}

@Composable
private fun pollSmartDeviceNetworkUntilRemovedOrTimeout(
    deviceToRemoveId: Int,
    deviceToRemove: DeviceId,
    propertyId: String,
    timeoutMs: Duration,
    pollIntervalMs: Duration,
    smartDeviceRepository: PropertyDataSource,
    logger: AppLogger,
): WriteState<Unit> {
    val lifecycle = LocalPlatformLifecycle
    // produceState restarts its producer whenever any of the listed keys change, which starts a
    // fresh timeout window.
    val pollingState by produceState<WriteState<Unit>>(
        WriteState.WriteInProgress,
        deviceToRemove,
        propertyId,
        timeoutMs,
        pollIntervalMs,
        smartDeviceRepository,
        deviceToRemoveId,
    ) {
        lifecycle.repeat {
            try {
                // The loop never exits on its own. It ends either when the timeout fires or when
                // the caller stops composing this function because the device has gone from the
                // list.
                withTimeout(timeoutMs) {
                    // Keeps refreshing the device list until the timeout cancels the loop.
                    while (true) {
                        fetchSmartNetworkDevices(propertyId, smartDeviceRepository, logger)
                        delay(pollIntervalMs)
                    }
                }
            } catch (e: Exception) {
                // TimeoutCancellationException is itself a CancellationException, so it must be
                // matched first. Otherwise a timeout would be rethrown instead of being marked as
                // a failure. Other cancellations are rethrown so that leaving composition stops
                // the loop without setting a state.
                when (e) {
                    is TimeoutCancellationException -> logger.logError(e)
                    is DomainException -> logger.reportError(e)
                    is CancellationException -> throw e
                    else -> Unit
                }
                // Reached after a timeout, a DomainException or any other non-cancellation
                // exception. The last of these leads to failure without being logged.
                value = WriteState.WriteFailed
            }
        }
    }
    return pollingState
}

@Composable
private fun removeCADFromSmartDeviceNetwork(
    deviceToRemoveId: Int,
    deviceToRemove: DeviceId,
    provisioningRepository: ConsumerDeviceProvisioner,
    logger: AppLogger,
): WriteState<Unit> {
    // Deregistration runs once per combination of repository, device and id. Recomposition without
    // a key change does not send the request again.
    val deregisterDeviceState by produceState<WriteState<Unit>>(
        key1 = provisioningRepository,
        key2 = deviceToRemove,
        key3 = deviceToRemoveId,
        initialValue = WriteState.WriteInProgress,
    ) {
        try {
            provisioningRepository.deregisterDevice(deviceToRemove)
            value = WriteState.WriteSuccess(Unit)
        } catch (e: Exception) {
            logger.reportError(e)
            value = WriteState.WriteFailed
        }
    }
    return deregisterDeviceState
}

@Composable
fun produceOBROVELProvisioningState(
    deviceToRemoveId: Int,
    propertyId: String,
    deviceToRemove: DeviceId?,
    chfDeviceId: DeviceId,
    fuelTypes: List<UtilityResource>,
    emailData: SmartDeviceEmailData,
    bluetoothDeviceManager: OBROVELBluetoothDeviceManager,
    provisioningRepository: ConsumerDeviceProvisioner,
    smartDevicesRepository: PropertyDataSource,
    timeoutMs: Duration,
    pollIntervalMs: Duration,
    logger: AppLogger,
): State<ProvisioningState> {
    // Keyed on deviceToRemoveId, so a new id starts from a fresh in-progress state with no
    // progress value. If deviceToRemove is null, no step below runs and this initial state is
    // returned unchanged.
    val provisioningState = remember(deviceToRemoveId) { mutableStateOf<ProvisioningState>(ProvisioningState.InProgress(null)) }

    deviceToRemove?.let {
        val deregisterState =
            removeCADFromSmartDeviceNetworkIfRequired(
                deviceToRemoveId,
                it,
                propertyId,
                smartDevicesRepository,
                provisioningRepository,
                timeoutMs,
                pollIntervalMs,
                logger,
            )

        // Returning early keeps the HAN and certificate steps out of composition until removal has
        // finished. While removal is still in progress, the returned state is left as it is.
        if (deregisterState !is WriteState.WriteSuccess) {
            if (deregisterState is WriteState.WriteFailed) {
                provisioningState.value = ProvisioningState.Failed(emailData)
            }
            return provisioningState
        }

        // Both composables launch their requests in their own effects, so the two calls run
        // together and neither waits for the other.
        val openHanState = requestToOpenHAN(deviceToRemoveId, deviceToRemove, chfDeviceId, fuelTypes, provisioningRepository, logger)
        val getCertState = getCertificate(deviceToRemoveId, provisioningRepository, logger)

        // A failure in either request fails the whole flow, and return@let skips the Bluetooth
        // write.
        if (openHanState is WriteState.WriteFailed || getCertState is WriteState.WriteFailed) {
            provisioningState.value = ProvisioningState.Failed(emailData)
            return@let
        }

        // The write starts only when both requests have succeeded. While either is still in
        // progress, nothing further is composed.
        if (openHanState is WriteState.WriteSuccess && getCertState is WriteState.WriteSuccess) {
            val writeCertificateToDeviceState =
                writeCertificateToDevice(
                    deviceToRemoveId,
                    bluetoothDeviceManager,
                    getCertState.value!!,
                    emailData,
                    logger,
                )

            // This is a separate call site from the one above, so it has its own remembered state
            // and effect. It sends another provisionDevice request once the certificate is on the
            // device, and its result is not used.
            if (writeCertificateToDeviceState.value is ProvisioningState.Success) {
                requestToOpenHAN(deviceToRemoveId, deviceToRemove, chfDeviceId, fuelTypes, provisioningRepository, logger)
            }

            // Copies the Bluetooth step's state, including each progress update, into the returned
            // state on every recomposition.
            provisioningState.value = writeCertificateToDeviceState.value
        }
    }
    return provisioningState
}

@Composable
private fun requestToOpenHAN(
    deviceToRemoveId: Int,
    deviceToRemove: DeviceId,
    chfID: DeviceId,
    fuelTypes: List<UtilityResource>,
    provisioningRepository: ConsumerDeviceProvisioner,
    logger: AppLogger,
): WriteState<Unit> {
    val writeState = remember(deviceToRemoveId) { mutableStateOf<WriteState<Unit>>(WriteState.WriteInProgress) }

    LaunchedEffect(deviceToRemoveId, deviceToRemove, chfID, fuelTypes, provisioningRepository) {
        try {
            val response =
                provisioningRepository.provisionDevice(
                    fuelTypes = fuelTypes,
                    chfDeviceId = chfID,
                    consumerDeviceId = deviceToRemove,
                )
            // Success requires requestResponse to be non-null and non-empty. For example, both a
            // null and an empty requestResponse give WriteFailed. Only DomainException is caught
            // here.
            writeState.value = if (response.requestResponse?.isNotEmpty() == true) WriteState.WriteSuccess(Unit) else WriteState.WriteFailed
        } catch (e: DomainException) {
            logger.reportError(e)
            writeState.value = WriteState.WriteFailed
        }
    }
    return writeState.value
}

@Composable
private fun getCertificate(
    deviceToRemoveId: Int,
    provisioningRepository: ConsumerDeviceProvisioner,
    logger: AppLogger,
): WriteState<OctopusCadCertificate> {
    val writeState = remember(deviceToRemoveId) { mutableStateOf<WriteState<OctopusCadCertificate>>(WriteState.WriteInProgress) }
    LaunchedEffect(key1 = deviceToRemoveId, provisioningRepository) {
        try {
            val certificate = provisioningRepository.getProvisioningCert()
            // The fetched certificate's pem and privateKey are copied into a new
            // OctopusCadCertificate, which is the type the Bluetooth manager takes.
            writeState.value =
                WriteState.WriteSuccess(
                    OctopusCadCertificate(
                        pem = certificate.pem,
                        privateKey = certificate.privateKey,
                    ),
                )
        } catch (e: DomainException) {
            logger.reportError(e)
            writeState.value = WriteState.WriteFailed
        }
    }
    return writeState.value
}

@Composable
private fun writeCertificateToDevice(
    deviceToRemoveId: Int,
    bluetoothDeviceManager: OBROVELBluetoothDeviceManager,
    cadCertificate: OctopusCadCertificate,
    smartDeviceEmailData: SmartDeviceEmailData,
    logger: AppLogger,
): State<ProvisioningState> {
    val provisioningState = remember(deviceToRemoveId) { mutableStateOf<ProvisioningState>(ProvisioningState.InProgress(null)) }
    // The write restarts when the manager or certificate changes, while the remembered state is
    // keyed only on deviceToRemoveId. Each progress callback replaces the state with InProgress
    // carrying the value converted by toInt, and completion without an exception sets Success.
    LaunchedEffect(key1 = bluetoothDeviceManager, cadCertificate) {
        try {
            bluetoothDeviceManager.provisionDevice(
                cadCertificate,
            ) { progress ->
                provisioningState.value = ProvisioningState.InProgress(progress.toInt())
            }
            provisioningState.value = ProvisioningState.Success
        } catch (throwable: Throwable) {
            logger.logError(throwable)
            provisioningState.value = ProvisioningState.Failed(emailData = smartDeviceEmailData)
        }
    }
    return provisioningState
}
