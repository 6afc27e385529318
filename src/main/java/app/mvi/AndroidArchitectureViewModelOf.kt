package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The screen's view model made by [create] from the factory of type [F] in the composition's factory store, kept in
 * the current view model store under the factory's name (the screen's arguments are not part of the key).
 */
@Composable
inline fun <reified F : Any, A : Any, V : Any> androidArchitectureViewModel(
    noinline create: (F) -> ComposeViewModel<A, V>,
): ArchitectureComposeViewModel<A, V> {
    val owner = currentViewModelStoreOwner()
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val viewModel = remember(factoryStore) { create(factoryStore.get(F::class.java)) }
    return composeViewModel(F::class.qualifiedName, owner, rememberViewModelFactory(viewModel, owner))
}
