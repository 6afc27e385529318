package app.mvi

/** The Android view model of a screen, named by its view state first and its event type second. */
typealias ArchitectureViewModel<S, E> = ArchitectureComposeViewModel<E, S>
