/*
 * Four app.mvi view-model helpers are forwarded unchanged. rememberViewModelFactory builds the
 * factory that composeViewModel then uses with the owner from currentViewModelStoreOwner, which is
 * the order mvi.viewModel follows.
 */
package mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.mvi.ComposeViewModel
import app.mvi.PlatformLifecycle

/** The view-model glue of app.mvi under the package these screens import. */
@Composable
fun currentPlatformLifecycle(): PlatformLifecycle = app.mvi.currentPlatformLifecycle()

/**
 * mvi.viewModel uses this one owner both to build the factory and to keep the view model.
 */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner = app.mvi.currentViewModelStoreOwner()

@Composable
fun <A : Any, V : Any> rememberViewModelFactory(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = app.mvi.rememberViewModelFactory(viewModel, owner)

/**
 * A null key is forwarded as it is; mvi.viewModel always passes a class name here.
 */
@Composable
fun <A : Any, V : Any> composeViewModel(
    key: String?,
    owner: ViewModelStoreOwner,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = app.mvi.composeViewModel(key, owner, factory)
