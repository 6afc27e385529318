package app.smartcontrol

/**
 * Remembers whether the user is in the heat pump's smart control state for the first time (the
 * dashboard's ViewState.isFirstTimeInSmartState).
 */
interface FirstTimeStateHolder {
    var isFirstTimeInSmartState: Boolean
}
