package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavBackStackEntry

/**
 * The Android view model of a screen, kept in [root] under the factory's qualified name and made
 * once by [createViewModel] from the factory of class [F] that the composition's factory store
 * holds.
 */
@Composable
inline fun <reified F : ComposeViewModelFactory<A, V>, A : Any, V : Any> androidArchitectureViewModel(
    noinline createViewModel: (F) -> ComposeViewModel<A, V>,
    root: NavBackStackEntry,
): ArchitectureComposeViewModel<A, V> {
    val currentCreate by rememberUpdatedState(createViewModel)
    // An ancestor must provide the factory store; without one the screen fails at first composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val composeViewModel = remember { currentCreate(factoryStore.getFactory(F::class.java)) }
    return androidArchitectureViewModel(F::class.qualifiedName, root, viewModelFactory(composeViewModel, root.lifecycle))
}
