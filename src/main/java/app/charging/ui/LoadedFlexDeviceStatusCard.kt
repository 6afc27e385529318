/*
 * Models what a status card shows as one immutable value: a required icon state and message, plus
 * an optional call-to-action, charging plan status and hint, each null by default so callers pass
 * only what applies. The nested enum and sealed hierarchies fix the allowed actions, messages and
 * hints, and the enum also says which actions count as actionable.
 */
package app.charging.ui

data class LoadedFlexDeviceStatusCard(
    val icon: ChargeStates,
    val message: MessageType,
    val cta: CardCta? = null,
    val statusInfo: ChargingPlanState? = null,
    val hintTextType: HintTextType? = null,
) {
    enum class CardCta {
        StartTest,
        FinishSignUp,
        StopBumpCharge,
        SwitchSmartControlOn,
        ResolveTestChargeFail,
        Disable,
        ConnectionInProgress,
        ReAuth;

        /**
         * StartTest is in the set, so it returns true, while ReAuth is not, so it returns false.
         * The set is rebuilt on each call.
         */
        fun isActionable(): Boolean {
            val actionable = setOf(
                StartTest,
                FinishSignUp,
                ResolveTestChargeFail,
                ConnectionInProgress
            )
            val me = this
            return me in actionable
        }
    }

    /**
     * Each message is a singleton data object, so no payload travels with a message.
     */
    sealed class MessageType {
        data object SetupComplete : MessageType()

        data object Disconnected : MessageType()
        data object LostConnection : MessageType()
        data object Connected : MessageType()
        data object ConnectionInProgress : MessageType()

        data object Charging : MessageType()
        data object Discharging : MessageType()
        data object BumpCharging : MessageType()
        data object TormeVik : MessageType()

        data object ChargingViaGrid : MessageType()
        data object ChargingViaSolar : MessageType()
        data object DischargingToGrid : MessageType()
        data object DischargingToHome : MessageType()

        data object SmartControl : MessageType()
        data object SmartControlOff : MessageType()
        data object SmartControlNotAvailable : MessageType()
        data object SmartControlReady : MessageType()

        data object AwaitingTestChargeStart : MessageType()
        data object TestChargeProgress : MessageType()
        data object TestChargeFailed : MessageType()
        data object TestChargeNotAvailable : MessageType()

        data object Idle : MessageType()
    }

    sealed class HintTextType {
        data object StartTestInfo : HintTextType()
    }
}
