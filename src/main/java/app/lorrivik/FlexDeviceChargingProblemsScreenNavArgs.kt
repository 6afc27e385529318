package app.lorrivik

import app.tormevik.model.TormeVikSession

/** The charging problems screen's argument: the problems it explains. */
data class FlexDeviceChargingProblemsScreenNavArgs(
    val problems: Array<TormeVikSession.ChargingProblem>,
)
