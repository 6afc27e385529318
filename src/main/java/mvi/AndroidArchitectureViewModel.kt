package mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.mvi.ComposeViewModel

/** The Android view model that runs a ComposeViewModel<A, V>. */
typealias AndroidArchitectureViewModel<A, V> = ArchitectureComposeViewModel<A, V>

/**
 * A factory for the Android view model that runs [viewModel], tied to the lifecycle of [owner];
 * see app.mvi.rememberViewModelFactory.
 */
@Composable
fun <A : Any, V : Any> viewModelFactory(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = app.mvi.rememberViewModelFactory(viewModel, owner)

/**
 * The Android view model kept in [viewModelStoreOwner] under [viewModelKey], made by
 * [androidViewModelFactory] on first use.
 */
@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
    viewModelKey: String?,
    viewModelStoreOwner: ViewModelStoreOwner,
    androidViewModelFactory: ArchitectureViewModelFactory<A, V>,
): AndroidArchitectureViewModel<A, V> = app.mvi.composeViewModel(viewModelKey, viewModelStoreOwner, androidViewModelFactory)
