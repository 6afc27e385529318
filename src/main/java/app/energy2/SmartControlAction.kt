package app.energy2

enum class SmartControlAction(val rawValue: String) {
  SUSPEND("SUSPEND"),
  UNSUSPEND("UNSUSPEND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only SUSPEND and UNSUSPEND. UNKNOWN__ comes only from fromRawValue.
     */
    val definition: M4.G_2 = M4.G_2("SmartControlAction", listOf("SUSPEND", "UNSUSPEND"))

    fun fromRawValue(rawValue: String): SmartControlAction = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
