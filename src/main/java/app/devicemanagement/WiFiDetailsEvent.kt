package app.devicemanagement

sealed class WiFiDetailsEvent {
  /**
   * Wrapping form actions lets one event stream carry both form input and connection requests.
   */
  data class WiFiFormAction(val action: WiFiDetailsAction) : WiFiDetailsEvent()
  data class ConnectWiFi(val ssid: String, val password: String) : WiFiDetailsEvent()
  data object ConnectionLostAcknowledged : WiFiDetailsEvent()
}
