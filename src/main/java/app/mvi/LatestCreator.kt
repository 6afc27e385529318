package app.mvi

import androidx.compose.runtime.State

/**
 * The creator [creatorState] holds when this is called, so a view model created later uses the
 * arguments of the latest composition rather than those captured when the state was remembered.
 */
fun <F, VM> latestCreator(creatorState: State<(F) -> VM>): (F) -> VM = creatorState.value
