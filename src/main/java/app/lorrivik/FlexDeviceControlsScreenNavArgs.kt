package app.lorrivik

import app.tormevik.model.FentaNiaDeviceId

/** The device controls screen's argument: the device it controls. */
data class FlexDeviceControlsScreenNavArgs(
    val deviceId: FentaNiaDeviceId,
)
