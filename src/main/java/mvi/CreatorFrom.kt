package mvi

import androidx.compose.runtime.State

/**
 * The creator [creatorState] holds now; see [app.mvi.latestCreator].
 */
fun <F, VM> creatorFrom(creatorState: State<(F) -> VM>): (F) -> VM = app.mvi.latestCreator(creatorState)
