/*
 * Builds the zone rename screen's state from a heat pump's zone list. mapToZoneStates holds the
 * edited names and applies each ZoneRename event, and createViewState keeps the last saved names
 * to compare against. On SaveZones, createViewState sends the edited zones to updateGalroLor under
 * heatpump.id. After a successful save, the saved names are replaced by the edited ones, so the
 * screen no longer reports changes. Saving is enabled only when something changed, every zone is
 * valid and no save is running.
 */
package heatpump.zone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.device.settings.ZoneType
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump3.GalroLorGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import timezone.rename.SaveZones
import timezone.rename.ZoneRename
import timezone.rename.ZoneRenameViewState
import timezone.rename.ZoneState

class RenameZoneViewModel(
    private val heatpump: HeatpumpController,
    private val heatingZones: List<HeatpumpZenvoVel>,
    private val galroLorRepository: GalroLorGateway,
    private val logger: AppLogger,
) : ComposeViewModel<Any, ZoneRenameViewState>() {

    interface Factory : ComposeViewModelFactory<Any, ZoneRenameViewState> {
        fun createViewModel(
            heatpump: HeatpumpController,
            heatingZones: List<HeatpumpZenvoVel>
        ): ComposeViewModel<Any, ZoneRenameViewState>
    }

    class FactoryImpl(
        private val galroLorRepository: GalroLorGateway,
        private val logger: AppLogger
    ) : Factory {
        override fun createViewModel(
            heatpump: HeatpumpController,
            heatingZones: List<HeatpumpZenvoVel>
        ): ComposeViewModel<Any, ZoneRenameViewState> =
            RenameZoneViewModel(heatpump, heatingZones, galroLorRepository, logger)
    }

    @Composable
    override fun viewState(events: Flow<Any>) =
        createViewState(heatpump, heatingZones, galroLorRepository, events, logger)

    @Composable
    private fun mapToZoneStates(
        events: Flow<Any>,
        list: List<HeatpumpZenvoVel>,
        zonesByCode: Map<ZoneType, String>
    ): Pair<List<ZoneState>, Boolean> {
        // Keyed on list, so a new zone list discards any edits made so far.
        val zonesState = remember(list) { mutableStateOf(list.map { ZoneState(it.code, it.name) }) }
        // True when any edited name differs from the saved name for its code; for example, saved A
        // to "Hall" and edited A to "Lounge" gives true. A code missing from the map reads as null
        // and also counts as changed.
        val changed = remember(zonesState.value, zonesByCode) {
            derivedStateOf { zonesState.value.any { zonesByCode[it.zoneCode] != it.zoneName } }
        }
        LaunchedEffect(events) {
            events.filterIsInstance<ZoneRename>().collect {
                val currentState = zonesState.value

                // Only zones whose code matches the event are renamed; an unknown code leaves
                // every zone as it was.
                zonesState.value = currentState
                    .map { zone ->
                        if (zone.zoneCode == it.zoneCode)
                            zone.copy(zoneName = it.name)
                        else zone
                    }
            }
        }
        return Pair(zonesState.value, changed.value)
    }

    @Composable
    private fun createViewState(
        heatpump: HeatpumpController,
        list: List<HeatpumpZenvoVel>,
        settingsRepository: GalroLorGateway,
        events: Flow<Any>,
        logger: AppLogger
    ): ZoneRenameViewState {
        val zonesByCodeState = remember(list) { mutableStateOf(list.associate { it.code to it.name }) }
        val (zones, hasChanges) = mapToZoneStates(events, list, zonesByCodeState.value)
        // Keyed on zones, so each edit recreates the flag as false.
        val isSaving = remember(zones) { mutableStateOf(false) }
        // Restarts whenever zones changes, so the collector always saves the latest edited list
        // rather than the one it first captured.
        LaunchedEffect(events, zones) {
            events.filterIsInstance<SaveZones>().collect {
                val result = runCatching {
                    isSaving.value = true
                    settingsRepository.updateGalroLor(
                        heatpump.id,
                        zones.toUpdateParameters()
                    )
                }
                // On failure the saved map is left untouched, so the changes remain and saving
                // stays possible after the error is reported.
                result.exceptionOrNull()?.let { e ->
                    isSaving.value = false

                    reportError(logger, e)
                }
                if (result.isSuccess) {
                    isSaving.value = false
                    // With the saved map equal to the edited names, changed becomes false and
                    // saving is disabled again.
                    zonesByCodeState.value = zones.associate { it.zoneCode to it.zoneName }
                }
            }
        }
        // derivedStateOf reads isSaving.value, so the state follows the saving flag while the keys
        // cover the zones and change results.
        val state = remember(zones, hasChanges, isSaving) {
            derivedStateOf {
                ZoneRenameViewState(
                    zoneStates = zones,
                    isSaving = isSaving.value,
                    isSaveEnabled = hasChanges && zones.all { it.isValid } && !isSaving.value
                )
            }
        }
        return state.value
    }
}
