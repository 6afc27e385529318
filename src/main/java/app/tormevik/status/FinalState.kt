package app.tormevik.status

import app.tormevik.model.SmartControlState
import galnovel.isFinalState

/** True when the device has reached a state that no longer changes by itself; see [isFinalState]. */
val SmartControlState.isFinalState: Boolean
    get() = isFinalState()
