/*
 * Mirrors the FentaNiaChargingErrorCause schema enum. Its twelve schema values are listed in
 * definition. The Kotlin entries hold those twelve plus UNKNOWN__.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

enum class FentaNiaChargingErrorCause(val rawValue: String) {
  SOC_LIMIT_REACHED("SOC_LIMIT_REACHED"),
  COMMUNICATION_ERROR("COMMUNICATION_ERROR"),
  THIRD_PARTY_CHARGING_INTERFERENCE("THIRD_PARTY_CHARGING_INTERFERENCE"),
  POWER_DISCREPANCY("POWER_DISCREPANCY"),
  POWER_TAPERING("POWER_TAPERING"),
  NO_SCHEDULED_CHARGE("NO_SCHEDULED_CHARGE"),
  FAILURE_CAUSE_ERROR("FAILURE_CAUSE_ERROR"),
  CUSTOMER_ACTION_REQUIRED("CUSTOMER_ACTION_REQUIRED"),
  NO_CHARGING("NO_CHARGING"),
  FULL_CHARGE("FULL_CHARGE"),
  POST_CHARGE_BATTERY_DRAIN("POST_CHARGE_BATTERY_DRAIN"),
  UNKNOWN_CHARGING_ERROR_CAUSE("UNKNOWN_CHARGING_ERROR_CAUSE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /** The schema type, under the name the selections use. */
    val type: EnumType get() = definition
    /**
     * The type getter above evaluates this field on each call. That is why it works even though it
     * is declared before this property.
     */
    val definition: EnumType = EnumType("FentaNiaChargingErrorCause", listOf(
        "SOC_LIMIT_REACHED",
        "COMMUNICATION_ERROR",
        "THIRD_PARTY_CHARGING_INTERFERENCE",
        "POWER_DISCREPANCY",
        "POWER_TAPERING",
        "NO_SCHEDULED_CHARGE",
        "FAILURE_CAUSE_ERROR",
        "CUSTOMER_ACTION_REQUIRED",
        "NO_CHARGING",
        "FULL_CHARGE",
        "POST_CHARGE_BATTERY_DRAIN",
        "UNKNOWN_CHARGING_ERROR_CAUSE"
    ))

    /**
     * This scans all thirteen entries. For example, "UNKNOWN_CHARGING_ERROR_CAUSE" is a real
     * schema value and matches its own entry, while an unlisted string such as "OVERHEAT" falls
     * through to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): FentaNiaChargingErrorCause = entries.firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
