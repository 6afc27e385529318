package mvi

import app.mvi.ArchitectureComposeViewModel

/**
 * The screen's view model named by its view state [S] first and its event [E] second.
 */
typealias MviViewModel<S, E> = ArchitectureComposeViewModel<E, S>
