package garmebex

import app.mvi.ArchitectureComposeViewModel
import kotlinx.coroutines.flow.StateFlow

/** The view model's current view state and its changes; see [ArchitectureComposeViewModel.viewStateFlow]. */
internal val <A : Any, V : Any> ArchitectureComposeViewModel<A, V>.state: StateFlow<V>
    get() = viewStateFlow
