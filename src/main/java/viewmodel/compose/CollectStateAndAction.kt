package viewmodel.compose

import androidx.compose.runtime.Composable
import app.mvi.ArchitectureComposeViewModel
import app.mvi.collectAsState

/** The view model's current view state and the function that sends it an action. */
@Composable
fun <A : Any, V : Any> ArchitectureComposeViewModel<A, V>.collectStateAndAction(): Pair<V, (A) -> Unit> =
    collectAsState()
