/*
 * Re-exports app.mvi's view-model glue under package viewmodel; every declaration forwards
 * straight to its app.mvi namesake with the same arguments and adds no logic of its own.
 */
package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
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

/**
 * This overload takes a plain ViewModelProvider factory; the one below takes an
 * ArchitectureViewModelFactory with the same action and state types.
 */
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

/**
 * The two viewModelFactory overloads differ in what they bind to: this one takes a store owner and
 * returns an ArchitectureViewModelFactory, the next takes a Lifecycle and returns a plain Factory.
 */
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
