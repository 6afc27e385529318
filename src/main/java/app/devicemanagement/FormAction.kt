package app.devicemanagement

/** The Wi-Fi form's actions, under the name the device-management view state uses. */
typealias FormAction = WiFiDetailsAction
