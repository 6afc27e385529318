package renvalix

/** The saving-session cards to show, one state per card. */
data class ZenvoLorState(val events: List<RenvaLixState>) {
    val sessions: List<RenvaLixState> get() = events
}
