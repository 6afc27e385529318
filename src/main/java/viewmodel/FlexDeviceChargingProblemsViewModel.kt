package viewmodel

/** The charging-problems view model under the package its screen imports. */
typealias FlexDeviceChargingProblemsViewModel = app.flex.device.FlexDeviceChargingProblemsViewModel
