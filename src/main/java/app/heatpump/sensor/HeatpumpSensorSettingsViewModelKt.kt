/*
 * Builds the state for a heat pump zone's sensor settings screen from remembered Compose state:
 * the sensor item list and the primary-sensor save state. The list starts from zone.sensors and is
 * replaced on each emission of fetchZoneRates. Events from the actions flow edit names, change the
 * primary selection or trigger a save. A save sends renames first, then the primary sensor, and
 * marks isSaving for the whole run. Derived states combine these into whether saving is allowed.
 */
package app.heatpump.sensor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.account.AccountApi
import app.error.DomainException
import app.heatpump.sensor.HeatpumpSensorSettingsViewModel as PaymentMethod
import app.logging.AppLogger
import app.logging.reportError
import heatpump.HeatpumpController
import heatpump.GalroLor
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.SensorDisplayNameUpdateParameters
import heatpump.model.ZigbeeSensor
import heatpump3.GalroLorGateway
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun viewState(
    controller: HeatpumpController,
    zone: HeatpumpZenvoVel,
    gateway: GalroLorGateway,
    accountApi: AccountApi,
    actions: Flow<PaymentMethod.SensorSettingsEvent>,
    logger: AppLogger,
): PaymentMethod.SensorScreenState {
    // The list is kept as a MutableState rather than a delegate so it can be handed to
    // saveRenames, which writes saved names back into it after the update.
    val sensors = remember { mutableStateOf(zone.sensors.toItemStates()) }
    // Built from zone.primarySensorCode; SetPrimarySensor events change selectedCode, a successful
    // save changes savedCode, and saveSettings reads isChanged to decide whether to send the
    // primary sensor.
    var saveState by remember { mutableStateOf(PaymentMethod.SensorSaveState(zone.primarySensorCode)) }
    // Keyed on controller, so a different controller restarts the collection; each emission
    // replaces the whole list with item states built by toItemStates.
    LaunchedEffect(controller) {
        accountApi
            .fetchZoneRates(
                accountNumber = controller.accountNumber,
                euid = controller.id,
                zoneCode = zone.code,
            )
            .collectLatest { sensors.value = it.toItemStates() }
    }
    var isSaving by remember { mutableStateOf(false) }
    val hasChanged by remember { derivedStateOf { sensors.value.any { it.isNameChanged } } }
    val allValid by remember { derivedStateOf { sensors.value.all { it.isNameValid } } }
    // Enabled when either the primary selection or any sensor name differs from what is saved.
    val saveEnabled by remember { derivedStateOf { saveState.isChanged || hasChanged } }
    // A single changed but invalid name keeps this false even while another change is pending, and
    // it stays false while a save runs.
    val saveAllowed by remember { derivedStateOf { !isSaving && saveEnabled && allValid } }
    // saveSettings is awaited inside collect, so this collector handles no further event until the
    // save returns.
    LaunchedEffect(actions, sensors) {
        actions.collect { action ->
            when (action) {
                is PaymentMethod.SensorSettingsEvent.SensorRenamed ->
                    sensors.value = sensors.value.updateItem(action)

                is PaymentMethod.SensorSettingsEvent.SetPrimarySensor ->
                    saveState = saveState.copy(selectedCode = action.sensorCode)

                is PaymentMethod.SensorSettingsEvent.Save -> if (!isSaving) {
                    // isSaving and saveState are passed as lambdas so the live state is read and
                    // written after suspensions, while hasChanged and allValid are passed as the
                    // values read here.
                    saveSettings(
                        isSaving = { isSaving = it },
                        hasChanged = hasChanged,
                        allValid = allValid,
                        sensors = sensors,
                        saveState = { saveState },
                        updateSaveState = { saveState = it },
                        gateway = gateway,
                        controller = controller,
                        logger = logger,
                        accountApi = accountApi,
                        zone = zone,
                    )
                }
            }
        }
    }
    // Rebuilt on every recomposition from the current values of the remembered state.
    return PaymentMethod.SensorScreenState.SensorListState(
        zoneName = zone.name,
        sensorsStates = sensors.value,
        primarySensorCodeState = saveState,
        isSaving = isSaving,
        isSaveEnabled = saveAllowed,
    )
}

private suspend fun saveSettings(
    isSaving: (Boolean) -> Unit,
    hasChanged: Boolean,
    allValid: Boolean,
    sensors: MutableState<List<PaymentMethod.SensorItemState>>,
    saveState: () -> PaymentMethod.SensorSaveState,
    updateSaveState: (PaymentMethod.SensorSaveState) -> Unit,
    gateway: GalroLorGateway,
    controller: HeatpumpController,
    logger: AppLogger,
    accountApi: AccountApi,
    zone: HeatpumpZenvoVel,
) {
    // Set before any network call so saveAllowed is false for the whole sequence.
    isSaving(true)
    if (hasChanged && allValid) {
        val updates = sensors.value.toRenameUpdates()
        saveRenames(
            gateway = gateway,
            controller = controller,
            logger = logger,
            accountApi = accountApi,
            sensors = sensors,
            updates = updates,
        )
    }
    // Read only after renames finish, so a primary selection made while they were in flight is the
    // one sent.
    val state = saveState()
    val code = state.selectedCode
    if (state.isChanged && code != null) {
        savePrimarySensor(
            gateway = gateway,
            controller = controller,
            zone = zone,
            logger = logger,
            updateSaveState = updateSaveState,
            state = saveState,
            sensorCode = code,
        )
    }
    // Only reached once both steps have returned, because each of them catches DomainException.
    isSaving(false)
}

/**
 * Changes only the name of items whose code matches; a code that matches no item leaves the list
 * as it was.
 */
private fun List<PaymentMethod.SensorItemState>.updateItem(
    action: PaymentMethod.SensorSettingsEvent.SensorRenamed,
): List<PaymentMethod.SensorItemState> =
    map { item ->
        when (val isItemChanged = item.code == action.sensorCode) {
            true -> item.copy(name = action.name)
            else -> item
        }
    }

private suspend fun savePrimarySensor(
    gateway: GalroLorGateway,
    controller: HeatpumpController,
    zone: HeatpumpZenvoVel,
    logger: AppLogger,
    updateSaveState: (PaymentMethod.SensorSaveState) -> Unit,
    state: () -> PaymentMethod.SensorSaveState,
    sensorCode: String,
) {
    try {
        gateway.updatePrimarySensor(
            accountNumber = controller.accountNumber,
            heatpumpId = controller.id,
            zoneCode = zone.code,
            sensorCode = sensorCode,
        )
        // Records savedCode once the update succeeded. It reads the current state, so a selection
        // made during the request is kept.
        updateSaveState(state().copy(savedCode = sensorCode))
    } catch (e: DomainException) {
        // On failure savedCode is left unchanged.
        logger.reportError(e)
    }
}

private suspend fun saveRenames(
    gateway: GalroLorGateway,
    controller: HeatpumpController,
    logger: AppLogger,
    accountApi: AccountApi,
    sensors: MutableState<List<PaymentMethod.SensorItemState>>,
    updates: List<SensorDisplayNameUpdateParameters>,
) {
    try {
        gateway.updateHeatingZones(
            accountNumber = controller.accountNumber,
            heatpumpId = controller.id,
            sensors = updates,
        )
    } catch (e: DomainException) {
        logger.reportError(e)
    } finally {
        // Refresh and apply the renames whatever the outcome of the update
        delay(GalroLor.fiveSeconds)
        accountApi.refreshAccount(accountNumber = controller.accountNumber, euid = controller.id)
        // The delay and refresh run before this write, so savedName keeps its old values for that
        // time.
        sensors.value = sensors.value.applyRenames(updates)
    }
}

private fun List<PaymentMethod.SensorItemState>.applyRenames(
    updates: List<SensorDisplayNameUpdateParameters>,
): List<PaymentMethod.SensorItemState> =
    map { item ->
        val update = updates.find { u -> u.sensorCode == item.code }
        when (update) {
            null -> item
            else -> item.copy(savedName = update.displayName)
        }
    }

/**
 * Uses the sensor's name as savedName; other SensorItemState fields take their constructor
 * defaults.
 */
private fun List<ZigbeeSensor>.toItemStates(): List<PaymentMethod.SensorItemState> =
    map { sensor ->
        PaymentMethod.SensorItemState(
            isOnline = sensor.isOnline,
            code = sensor.code,
            savedName = sensor.name,
        )
    }

/**
 * Only items whose name is both changed and valid become updates; for example, three sensors with
 * one valid rename give a one-element list.
 */
private fun List<PaymentMethod.SensorItemState>.toRenameUpdates(): List<SensorDisplayNameUpdateParameters> =
    mapNotNull { item ->
        when (val isValid = item.isNameChanged && item.isNameValid) {
            true -> SensorDisplayNameUpdateParameters(
                sensorCode = item.code,
                displayName = item.name,
            )

            else -> null
        }
    }
