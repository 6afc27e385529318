package galnovel

import app.tormevik.model.SmartControlState

/** The device-state checks, reached through one object as their callers name it. */
object PromoStateChecks {
    /** True when [state] is final; see the SmartControlState.isFinalState extension. */
    fun isFinalState(state: SmartControlState): Boolean = state.isFinalState()
}
