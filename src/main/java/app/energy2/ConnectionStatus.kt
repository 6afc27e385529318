package app.energy2

enum class ConnectionStatus(val rawValue: String) {
  ONLINE("ONLINE"),
  OFFLINE("OFFLINE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val definition: M4.G_2 = M4.G_2("ConnectionStatus", listOf("ONLINE", "OFFLINE"))

    /**
     * Matching is case-sensitive, so "online" yields UNKNOWN__, not ONLINE.
     */
    fun fromRawValue(rawValue: String): ConnectionStatus = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
