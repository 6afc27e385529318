package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory

/**
 * The current view state of a screen's view model (made once by [create] from the factory of class
 * [F], as [composeViewModel] does) together with the function that sends it an action.
 */
@Composable
inline fun <reified F : ComposeViewModelFactory<A, V>, A : Any, V : Any> getViewState(
    noinline create: (F) -> ComposeViewModel<A, V>,
): Pair<V, (A) -> Unit> {
    val viewModel = composeViewModel<F, A, V>(create = create)
    val state = remember(viewModel) { viewModel.viewStateFlow }.collectAsState().value
    val onAction: (A) -> Unit = remember(viewModel) { viewModel::onAction }
    return state to onAction
}
