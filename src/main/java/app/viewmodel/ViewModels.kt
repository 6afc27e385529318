package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.mvi.LocalComposeViewModelFactoryStore

/* The factory-callback form of androidArchitectureViewModel; the other glue is in ViewModelGlue.kt. */

/**
 * The view model that [creationCallback] makes with the factory of type [F] bound in the
 * composition's factory store, run as an Android view model kept in the navigation back-stack
 * entry under [F]'s qualified name. Its action and view state types are not known here, so they
 * are read as [Any].
 */
@Suppress("UNCHECKED_CAST")
@Composable
inline fun <reified F : ComposeViewModelFactory<*, *>> androidArchitectureViewModel(
    noinline creationCallback: (F) -> ComposeViewModel<*, *>,
): BaseViewModel<Any, Any> {
    val owner = navBackStackViewModelStoreOwner()
    // An ancestor must provide the store; without one the screen fails at first composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // Made once per entry into composition; the Android view model keeps only the first one.
    val viewModel = remember {
        creationCallback(factoryStore.getFactory(F::class.java)) as ComposeViewModel<Any, Any>
    }
    return androidArchitectureViewModel(
        F::class.qualifiedName,
        owner,
        rememberViewModelFactory(viewModel, owner),
    )
}
