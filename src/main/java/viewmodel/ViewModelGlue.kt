package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactoryStore

/* app.mvi's view-model glue under the package these screens import. */

val LocalComposeViewModelFactoryStore: ProvidableCompositionLocal<ComposeViewModelFactoryStore?> =
    app.mvi.LocalComposeViewModelFactoryStore

@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner = app.mvi.currentViewModelStoreOwner()

@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
    key: String?,
    navBackStackEntry: ViewModelStoreOwner,
    viewModelFactory: Factory,
): ArchitectureComposeViewModel<A, V> = app.mvi.androidArchitectureViewModel(key, navBackStackEntry, viewModelFactory)

@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
    key: String?,
    navBackStackEntry: ViewModelStoreOwner,
    viewModelFactory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = app.mvi.androidArchitectureViewModel(key, navBackStackEntry, viewModelFactory)

@Composable
fun <A : Any, V : Any> viewModelFactory(
    vm: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = app.mvi.viewModelFactory(vm, owner)

@Composable
fun <A : Any, V : Any> viewModelFactory(
    vm: ComposeViewModel<A, V>,
    lifecycle: Lifecycle,
): Factory = app.mvi.viewModelFactory(vm, lifecycle)

/**
 * The Android view model made once by [create] from the factory of class [F] in the composition's
 * ComposeViewModelFactoryStore, kept in the current ViewModelStoreOwner under the factory's class
 * name.
 */
@Composable
inline fun <reified F : Any, A : Any, V : Any> composeViewModel(
    crossinline create: (F) -> ComposeViewModel<A, V>,
): ArchitectureComposeViewModel<A, V> {
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val owner = currentViewModelStoreOwner()
    val composeViewModel = remember { create(factoryStore.get(F::class.java)) }
    return androidArchitectureViewModel(F::class.qualifiedName, owner, viewModelFactory(composeViewModel, owner))
}
