/*
 * Two deeplink kinds, Notification and Other, each carrying a matching typeName.
 */
package deeplink

sealed class DeeplinkType(
  val typeName: String,
) {
  data object Notification : DeeplinkType("Notification")
  data object Other : DeeplinkType("Other")
}
