/*
 * Each location case carries a raw string, and UNKNOWN carries null instead.
 */
package energy.octopus.network.model

enum class Location(val raw: String?) {
  HOME("AT_HOME"),
  UNKNOWN(null),
}
