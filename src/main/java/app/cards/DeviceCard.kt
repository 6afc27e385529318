/*
 * Base card holding an id, a title and a status, with two charge-state variants that the EV
 * mapping builds.
 */
package app.cards

import time.TimeOfDay

abstract class DeviceCard(
    open val id: String,
    private val title: String?,
    open val status: StatusIndicator?,
) {
    /**
     * Either payload may be null, and the mapper shows a null as "-".
     */
    sealed class ChargeState {
        data class ReadyByTime(val time: TimeOfDay?) : ChargeState()
        data class StateOfCharge(val percentage: Int?) : ChargeState()
    }
}
