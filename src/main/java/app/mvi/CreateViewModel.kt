package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * The view model of a screen on the navigation back stack, made once by [create] from the factory
 * of class [F] that the composition's factory store holds; kept in the back-stack entry under the
 * factory's qualified name. Returns the current view state and the function that sends an event.
 */
@Composable
inline fun <reified F : ComposeViewModelFactory<E, S>, S : Any, E : Any> createViewModel(
    noinline create: (F) -> ComposeViewModel<E, S>,
): Pair<S, (E) -> Unit> {
    val key = F::class.qualifiedName
    val currentCreate by rememberUpdatedState(create)
    val owner = navBackStackViewModelStoreOwner()
    // An ancestor must provide the factory store; without one the screen fails at first composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val composeViewModel = remember {
        currentCreate(factoryStore.getViewModelFactory(F::class.java) as F)
    }
    val viewModel = androidArchitectureViewModel<E, S>(key, owner, viewModelFactory(composeViewModel, owner.lifecycle))
    val viewStateFlow = remember(viewModel) { viewModel.viewStateFlow }
    val viewState = viewStateFlow.collectAsState().value
    val onAction: (E) -> Unit = remember(viewModel) { viewModel::dispatch }
    return viewState to onAction
}
