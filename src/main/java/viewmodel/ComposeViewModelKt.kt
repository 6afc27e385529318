package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory

/**
 * The view model of a screen on the navigation back stack, made once by [create] from the factory
 * of class [F] that the composition's factory store holds, and kept in the back-stack entry under
 * [key] (the factory's qualified name unless given).
 */
@Composable
inline fun <reified F : ComposeViewModelFactory<A, V>, A : Any, V : Any> composeViewModel(
    key: String? = F::class.qualifiedName,
    noinline create: (F) -> ComposeViewModel<A, V>,
): ArchitectureComposeViewModel<A, V> {
    val currentCreate by rememberUpdatedState(create)
    val owner = navBackStackViewModelStoreOwner()
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val composeViewModel = remember {
        currentCreate(factoryStore.getViewModelFactory(F::class.java) as F)
    }
    return androidArchitectureViewModel(key, owner, viewModelFactory(composeViewModel, owner.lifecycle))
}
