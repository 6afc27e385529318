/*
 * Forwards each helper unchanged to the app.mvi function of the same name. A screen gets its view
 * model in three calls: navBackStackViewModelStoreOwner for the owner, rememberViewModelFactory to
 * wrap its ComposeViewModel for that owner, then androidArchitectureViewModel with a key, the
 * owner and the factory. BaseViewModel lists view state first, the reverse of
 * ArchitectureComposeViewModel's order.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelStore

/* app.mvi's view-model glue under the package these screens import. */

/** The Android view model of a screen, by its view state [V] and action [A] types. */
typealias BaseViewModel<V, A> = ArchitectureComposeViewModel<A, V>

/**
 * Typed nullable, so readers must check for a missing store before use.
 */
val LocalComposeViewModelStore: ProvidableCompositionLocal<ComposeViewModelStore?> =
    app.mvi.LocalComposeViewModelStore

/**
 * The back-stack entry is itself the ViewModelStoreOwner that the factory and lookup calls take.
 */
@Composable
fun navBackStackViewModelStoreOwner(): NavBackStackEntry = app.mvi.navBackStackViewModelStoreOwner()

@Composable
fun <A : Any, V : Any> rememberViewModelFactory(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = app.mvi.rememberViewModelFactory(viewModel, owner)

/**
 * Accepts any platform Factory. The overload below takes the typed factory that
 * rememberViewModelFactory returns. The key names the instance in the owner's store.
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
