package app.ui.state

import app.charging.ui.LoadedFlexDeviceStatusCard
import app.elrario.ElraRio
import welbenia.FlowState

/** The battery status card mapping, reached through one object as its callers name it. */
object StatusStateMapper {
    /** The status card of a battery from its power flow; null when there is no flow. */
    fun toUiState(device: ElraRio, status: FlowState?): LoadedFlexDeviceStatusCard? = device.toUiState(status)
}
