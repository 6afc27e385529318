/*
 * A sealed set of status variants that StatusMapper builds from connection, smart control and flow
 * states. Each variant carries a Severity and a flag for showing a leading icon. All variants are
 * data classes, so two indicators are equal only when the variant, the severity and the flag all
 * match. The severity is chosen by whoever builds the indicator, so the same variant can appear at
 * different severity levels.
 */
package app.cards

sealed class StatusIndicator {
    /**
     * Severity set per instance; for example, StatusMapper builds Connected with Success but
     * Disconnected with Error.
     */
    abstract val type: Severity
    /**
     * Every variant except Offline defaults this to true, so the icon shows unless a caller turns
     * it off.
     */
    abstract val showLeadingIcon: Boolean

    /**
     * Offline is the only variant with no default for showLeadingIcon, so every caller must choose
     * the flag explicitly.
     */
    data class Offline(
        override val type: Severity,
        override val showLeadingIcon: Boolean
    ) : StatusIndicator()

    // Flow Indicators
    data class Boosting(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class Charging(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class Connected(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class Idle(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class Discharging(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class Disconnected(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    // Smart Control State Indicators
    data class AuthenticationFailed(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class LostConnection(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class Onboarding(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    /**
     * Built only for FlexElectricVehicle devices whose smart control is in progress; other devices
     * in that state get SmartControl instead.
     */
    data class TormeVik(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true,
    ) : StatusIndicator()

    data class SmartControl(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true,
    ) : StatusIndicator()

    data class SmartControlNotAvailable(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class SmartControlOff(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class SmartControlReady(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class TestChargeFailed(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()

    data class TestChargeNotAvailable(
        override val type: Severity,
        override val showLeadingIcon: Boolean = true
    ) : StatusIndicator()
}
