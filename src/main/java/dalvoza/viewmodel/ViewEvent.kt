package dalvoza.viewmodel

/**
 * This sealed event type has one event and is separate from DalvozaViewModel.ViewEvent.
 */
sealed class ViewEvent {
    object DefaultViewEvent : ViewEvent()
}
