package app.energy2

enum class ChargingSessionType(val rawValue: String) {
  PUBLIC("PUBLIC"),
  SMART("SMART"),
  BOOST("BOOST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val definition: M4.G_2 = M4.G_2("ChargingSessionType", listOf("PUBLIC", "SMART",
        "BOOST"))

    /**
     * Any unmatched string, such as "FAST", returns UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): ChargingSessionType = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
