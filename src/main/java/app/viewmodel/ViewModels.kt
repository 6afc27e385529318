package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelStore

/* The view model glue (app.mvi) under the package and names some screens use. */

/**
 * The Android view model that runs a screen's ComposeViewModel, typed by its view state [V] first
 * and its action [A] second.
 */
typealias BaseViewModel<V, A> = ArchitectureComposeViewModel<A, V>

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
): BaseViewModel<V, A> = app.mvi.androidArchitectureViewModel(key, owner, factory)
