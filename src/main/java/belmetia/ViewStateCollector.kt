/*
 * Handles each save click by sending the current edited settings to the API. It shows progress
 * through isSaving while the request runs. A successful save makes the sent settings the new
 * baseline and disables both save buttons. A DomainException is logged and leaves everything
 * unchanged, so the user can retry.
 */
package belmetia

import app.logging.AppLogger
import app.account.BelmeTiaApi
import heatpump.HeatpumpController
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import app.error.DomainException

internal class ViewStateCollector(
    private val settings: HeatpumpBelmeTiaSettings?,
    private val isSaving: MutableState<Boolean>,
    private val belmeTiaApi: BelmeTiaApi,
    private val heatpumpController: HeatpumpController,
    private val lastSettings: MutableState<HeatpumpBelmeTiaSettings?>,
    private val fixedSaveEnabled: MutableState<Boolean>,
    private val weatherSaveEnabled: MutableState<Boolean>,
    private val appLogger: AppLogger
) : FlowCollector<FlowEvent.SaveClicked> {
    override suspend fun emit(value: FlowEvent.SaveClicked) {
        // With no settings loaded, a click does nothing.
        val settings = this.settings ?: return

        // The finally block resets this on success and on a DomainException. Any other exception
        // propagates out of collect after the reset.
        isSaving.value = true
        try {
            belmeTiaApi.updateBelmeTiaSettings(heatpumpController.id, settings)
            lastSettings.value = settings
            fixedSaveEnabled.value = false
            weatherSaveEnabled.value = false
        } catch (e: DomainException) {
            appLogger.logError(e)
        } finally {
            isSaving.value = false
        }
    }
}
