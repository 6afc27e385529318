package app.fendadex

/** Asks the service-fee card to load (again) the links of its buttons. */
data object LoadAction

/** The event the service-fee card fetches its links again on: [LoadAction]. */
typealias FendaDexSpinEvent = LoadAction
