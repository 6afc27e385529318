/*
 * Maps raw GraphQL enum strings to SettingAction and falls back to UNKNOWN__ for any string that
 * does not match. UNKNOWN__ is left out of the descriptor's value list.
 */
package app.energy.control

import com.apollographql.apollo.api.EnumType


public enum class SettingAction(
	public val rawValue: String,
) {
	TURN_ON("TURN_ON"),
	TURN_OFF("TURN_OFF"),
	SET_TEMPERATURE("SET_TEMPERATURE"),
	UNKNOWN__("UNKNOWN__"),
	;

	public companion object {
		fun safeValueOf(rawValue: String): SettingAction = fromRawValue(rawValue)
		public val descriptor: EnumType = EnumType("SettingAction", listOf("TURN_ON", "TURN_OFF", "SET_TEMPERATURE"))

		/**
		 * Matching is exact and case-sensitive: "TURN_OFF" gives TURN_OFF, but "turn_off" gives
		 * UNKNOWN__.
		 */
		public fun fromRawValue(rawValue: String): SettingAction = entries.firstOrNull {
			it.rawValue == rawValue
		} ?: UNKNOWN__
	}
}
