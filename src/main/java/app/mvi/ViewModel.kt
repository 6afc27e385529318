package app.mvi

import androidx.compose.runtime.Composable

/**
 * A view model whose view state is computed in composition from its events.
 */
typealias ViewModel<UiAction, ViewState> = ComposeViewModel<UiAction, ViewState>

/**
 * The lifecycle of the view model the current composition runs in.
 */
@Composable
fun currentLifecycle(): PlatformLifecycle = LocalPlatformLifecycle
