package app.cards

/** The quick action that stands for none: alone in a list of quick actions, there is nothing to show. */
data object NoCardEvent : DeviceCardEventBase()
