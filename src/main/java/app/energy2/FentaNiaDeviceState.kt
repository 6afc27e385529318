/*
 * Turns raw FentaNia device state strings into enum constants and describes the same states as a
 * schema enum type; any string outside the list becomes UNKNOWN__, so parsing never throws.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

enum class FentaNiaDeviceState(val rawValue: String) {
    AUTHENTICATION_PENDING("AUTHENTICATION_PENDING"),
    AUTHENTICATION_FAILED("AUTHENTICATION_FAILED"),
    AUTHENTICATION_COMPLETE("AUTHENTICATION_COMPLETE"),
    TEST_CHARGE_IN_PROGRESS("TEST_CHARGE_IN_PROGRESS"),
    TEST_CHARGE_FAILED("TEST_CHARGE_FAILED"),
    TEST_CHARGE_NOT_AVAILABLE("TEST_CHARGE_NOT_AVAILABLE"),
    SETUP_COMPLETE("SETUP_COMPLETE"),
    SMART_CONTROL_CAPABLE("SMART_CONTROL_CAPABLE"),
    SMART_CONTROL_IN_PROGRESS("SMART_CONTROL_IN_PROGRESS"),
    BOOSTING("BOOSTING"),
    SMART_CONTROL_OFF("SMART_CONTROL_OFF"),
    SMART_CONTROL_NOT_AVAILABLE("SMART_CONTROL_NOT_AVAILABLE"),
    LOST_CONNECTION("LOST_CONNECTION"),
    RETIRED("RETIRED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The search is linear and case-sensitive: "BOOSTING" gives BOOSTING, while "boosting" or
         * any unlisted string gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FentaNiaDeviceState = FentaNiaDeviceState.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Names the 14 known states in declaration order and leaves out UNKNOWN__.
         */
        val descriptor = EnumType("FentaNiaDeviceState", listOf("AUTHENTICATION_PENDING","AUTHENTICATION_FAILED","AUTHENTICATION_COMPLETE","TEST_CHARGE_IN_PROGRESS","TEST_CHARGE_FAILED","TEST_CHARGE_NOT_AVAILABLE","SETUP_COMPLETE","SMART_CONTROL_CAPABLE","SMART_CONTROL_IN_PROGRESS","BOOSTING","SMART_CONTROL_OFF","SMART_CONTROL_NOT_AVAILABLE","LOST_CONNECTION","RETIRED"))
    }
}
