package charger.onboarding

/**
 * Private to this file, so the public modifiers on its objects do not widen their reach.
 */
private sealed interface ConnectionState {
    public data object Searching : ConnectionState
    public data object Disconnected : ConnectionState
    public data object Connected : ConnectionState
    public data object Failed : ConnectionState
}
