package dalvoza.viewmodel

/**
 * Events the history screen can send. The history view model does not read them.
 */
sealed class ScreenEvent {
    object Initialise : ScreenEvent()
}
