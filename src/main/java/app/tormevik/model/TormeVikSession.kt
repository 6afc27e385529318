/*
 * Describes a charging session by an optional charging type and an optional list of problems. Each
 * problem may carry an error cause and a truncation. The truncation records its cause and two
 * state-of-charge values. Problem and Truncation are serializable under fixed serial names, while
 * the session class itself is not annotated @Serializable.
 */
package app.tormevik.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class TormeVikSession(
    val type: ChargingType?,
    val problems: List<ChargingProblem>?
) {

    @Serializable
    @SerialName("mobile.kraken.fentania.domainmodel.TormeVikSession.ChargingProblem")
    data class ChargingProblem(
        val errorCause: ErrorCause?,
        val truncation: Truncation?
    ) {

        @SerialName("mobile.kraken.fentania.domainmodel.TormeVikSession.ChargingProblem.ErrorCause")
        enum class ErrorCause {
            SOC_LIMIT_REACHED,
            COMMUNICATION_ERROR,
            THIRD_PARTY_CHARGING_INTERFERENCE,
            POWER_DISCREPANCY,
            POWER_TAPERING,
            NO_SCHEDULED_CHARGE,
            FAILURE_CAUSE_ERROR,
            CUSTOMER_ACTION_REQUIRED,
            NO_CHARGING,
            FULL_CHARGE,
            POST_CHARGE_BATTERY_DRAIN,
            UNKNOWN_CHARGING_ERROR_CAUSE,
            UNKNOWN
        }

        @Serializable
        @SerialName("mobile.kraken.fentania.domainmodel.TormeVikSession.ChargingProblem.Truncation")
        data class Truncation(
            val cause: Cause,
            val originalAchievableSoC: Double = 0.0,
            val achievableSoC: Double = 0.0
        ) {
            @SerialName("mobile.kraken.fentania.domainmodel.TormeVikSession.ChargingProblem.Truncation.Cause")
            enum class Cause {
                DISCONNECTED,
                SUSPENDED,
                BOOST_CHARGING,
                UNKNOWN_TRUNCATION_CAUSE,
                UNKNOWN
            }
        }
    }

    /**
     * Each constant stores a value string equal to its own name, and that property is private.
     */
    enum class ChargingType(private val value: String) {
        BOOST("BOOST"), SMART("SMART"), TEST("TEST"), UNKNOWN("UNKNOWN")
    }
}
