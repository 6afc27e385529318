/*
 * Parses boost action names and describes BOOST and CANCEL as a schema enum type.
 */
package app.energy2

import com.apollographql.apollo.api.EnumType

// The action to perform when boosting a FentaNia Device
enum class UpdateBoostChargeAction(val rawValue: String) {
    BOOST("BOOST"),
    CANCEL("CANCEL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * "CANCEL" gives CANCEL, and any other unlisted string gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): UpdateBoostChargeAction = UpdateBoostChargeAction.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        val descriptor = EnumType("UpdateBoostChargeAction", listOf("BOOST","CANCEL"))
    }
}
