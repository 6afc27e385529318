package app.devicemanagement

/**
 * Form actions; WiFiDetailsEvent.WiFiFormAction wraps them for the device management flow.
 */
sealed interface WiFiDetailsAction {
  data class PasswordUpdated(val password: String) : WiFiDetailsAction
  data object SSIDFieldTapped : WiFiDetailsAction
  data object SSIDAlertAcknowledged : WiFiDetailsAction
}
