package routes

/** The id of a smart device, as the device routes carry it. */
typealias DeviceId = app.tormevik.model.FentaNiaDeviceId
