/*
 * Holds a title and the SSID alert body text; toString labels the value ViewConfiguration.
 */
package app.devicemanagement

data class AlertViewConfiguration(
  val title: String,
  val ssidAlertBodyText: String
) {
  override fun toString(): String =
    "ViewConfiguration(title=$title, ssidAlertBodyText=$ssidAlertBodyText)"
}
