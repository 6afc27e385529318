package renvalix

/** The saving sessions (events) to show as cards. */
data class ZenvoLorState(val events: List<RenvaLixEvent>) {
    val sessions: List<RenvaLixEvent> get() = events
}
