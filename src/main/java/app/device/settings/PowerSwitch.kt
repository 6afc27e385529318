/*
 * Parses switch strings ignoring case, with OFF as the default, and maps each state to a remote
 * command.
 */
package app.device.settings

enum class PowerSwitch(public val value: String) {
  ON("ON"),
  OFF("OFF"),
  ;

  fun toRemoteCommand(): String = when (this) {
    // Switching on sends SET_TEMPERATURE rather than ON.
    ON -> "SET_TEMPERATURE"
    OFF -> "OFF"
  }

  companion object {
    fun fromValue(value: String?): PowerSwitch = PowerSwitch.entries.firstOrNull {
      value?.lowercase() == it.value.lowercase()
    } ?: OFF
  }
}
