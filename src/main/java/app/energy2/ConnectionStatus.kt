/*
 * Mirrors the ConnectionStatus schema enum. fromRawValue scans the entries in order and returns
 * UNKNOWN__ for anything other than an exact match.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

enum class ConnectionStatus(val rawValue: String) {
  ONLINE("ONLINE"),
  OFFLINE("OFFLINE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val definition: EnumType = EnumType("ConnectionStatus", listOf("ONLINE", "OFFLINE"))

    fun fromRawValue(rawValue: String): ConnectionStatus = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
