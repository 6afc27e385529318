package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.mvi.LocalComposeViewModelFactoryStore

/**
 * The view model made by [onCreate] from the factory of class F in the composition's
 * ComposeViewModelFactoryStore, kept in the current ViewModelStoreOwner under [key] (by default
 * the view model's class name). Returns the latest view state and the function that dispatches an
 * action to it.
 */
@Composable
inline fun <reified VM : ComposeViewModel<A, V>, A : Any, V : Any, reified F : ComposeViewModelFactory<A, V>> rememberMviViewModel(
    key: String? = null,
    crossinline onCreate: (F) -> VM,
): Pair<V, (A) -> Unit> = viewModel<F, A, V>(key ?: VM::class.java.name) { factory: F -> onCreate(factory) }

/**
 * Same as [rememberMviViewModel], for a factory whose create returns the ComposeViewModel type;
 * the key defaults to the factory's class name.
 */
@Composable
inline fun <reified F : ComposeViewModelFactory<A, V>, A : Any, V : Any> viewModel(
    key: String? = null,
    crossinline create: (F) -> ComposeViewModel<A, V>,
): Pair<V, (A) -> Unit> {
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "No ComposeViewModelFactoryStore was provided via LocalComposeViewModelFactoryStore"
    }
    val factory = remember(factoryStore) { factoryStore.getViewModelFactory(F::class.java) as F }
    val owner = currentViewModelStoreOwner()
    val composeViewModel = remember(factory) { create(factory) }
    val architectureViewModel = composeViewModel(
        key ?: F::class.java.name,
        owner,
        rememberViewModelFactory(composeViewModel, owner),
    )
    val viewState = architectureViewModel.viewStateFlow.collectAsState()
    return viewState.value to architectureViewModel::dispatch
}
