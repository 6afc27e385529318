package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelFactoryStore
import kotlinx.coroutines.flow.StateFlow

/* The view model glue (app.mvi) under the package and names some screens use. */

/**
 * A screen's view of the Android view model that runs its ComposeViewModel, typed by its view
 * state [V] first and its action [A] second.
 */
class BaseViewModel<V : Any, A : Any>(private val viewModel: ArchitectureComposeViewModel<A, V>) {
    /** The view states, as [ArchitectureComposeViewModel.viewStateFlow]. */
    val viewStateFlow: StateFlow<V>
        get() = viewModel.viewStateFlow

    /** Same as [viewStateFlow]. */
    val viewState: StateFlow<V>
        get() = viewModel.viewStateFlow

    fun onAction(action: A) = viewModel.onAction(action)
}

/** The same composition local as [app.mvi.LocalComposeViewModelStore]. */
val LocalComposeViewModelStore: ProvidableCompositionLocal<ComposeViewModelStore?>
    get() = app.mvi.LocalComposeViewModelStore

@Composable
fun navBackStackViewModelStoreOwner(): NavBackStackEntry = app.mvi.navBackStackViewModelStoreOwner()

@Composable
fun <A : Any, V : Any> rememberViewModelFactory(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): Factory = app.mvi.rememberViewModelFactory(viewModel, owner)

@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
    key: String?,
    owner: ViewModelStoreOwner,
    factory: Factory,
): BaseViewModel<V, A> = BaseViewModel(app.mvi.androidArchitectureViewModel(key, owner, factory))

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
