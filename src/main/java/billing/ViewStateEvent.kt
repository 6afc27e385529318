package billing

/**
 * Signals either a loaded BillingState or an error carrying a BillingViewState.
 */
sealed interface ViewStateEvent {
    class ViewStateLoaded(val viewState: BillingState) : ViewStateEvent
    class ViewStateError(val viewState: BillingViewState) : ViewStateEvent
}
