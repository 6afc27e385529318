package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The Android view model made once by [create] from the factory of class [F] that the
 * composition's ComposeViewModelFactoryStore holds; kept in the current ViewModelStoreOwner under
 * the factory's qualified name.
 */
@Composable
inline fun <reified F : Any, A : Any, V : Any> composeViewModel(
    crossinline create: (F) -> ComposeViewModel<A, V>,
): ArchitectureComposeViewModel<A, V> {
    // An ancestor must provide the factory store; without one the screen fails at first composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val owner = currentViewModelStoreOwner()
    val composeViewModel = remember { create(factoryStore.get(F::class.java)) }
    return androidArchitectureViewModel(F::class.qualifiedName, owner, viewModelFactory(composeViewModel, owner))
}

/** The view model's current view state and the function that sends it an action. */
@Composable
fun <A : Any, V : Any> ArchitectureComposeViewModel<A, V>.collectAsState(): Pair<V, (A) -> Unit> {
    val viewState = remember(this) { viewStateFlow }.collectAsState().value
    val dispatch: (A) -> Unit = remember(this) { this::dispatch }
    return viewState to dispatch
}

/** The latest function held by [state], e.g. from rememberUpdatedState; same as [lambdaOf]. */
fun <F : Function<*>> viewModelFactory(state: State<F>): F = lambdaOf(state)

/**
 * Same as [androidArchitectureViewModel] for a factory that carries the action and view state
 * types, so the caller need not state them.
 */
@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
    key: String?,
    navBackStackEntry: ViewModelStoreOwner,
    viewModelFactory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = androidArchitectureViewModel<A, V>(key, navBackStackEntry, viewModelFactory as Factory)
