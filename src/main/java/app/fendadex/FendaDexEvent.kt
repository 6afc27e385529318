package app.fendadex

/**
 * User actions fed into FendaDexViewModel's event flow.
 */
sealed class FendaDexEvent {
    data object SpinTheWheelPressed : FendaDexEvent()
    data object NavigationFinished : FendaDexEvent()
}
