package callano

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory
import app.mvi.ComposeViewModel
import app.mvi.rememberViewModelFactory

/* app.mvi's view-model glue under the parameter names the devices screen passes. */

/** The factory of the Android view model that runs [viewModel], tied to [viewModelStoreOwner]. */
@Composable
internal fun <A : Any, V : Any> viewModelFactory(
    viewModel: ComposeViewModel<A, V>,
    viewModelStoreOwner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = rememberViewModelFactory(viewModel, viewModelStoreOwner)

/** The Android view model kept in [viewModelStoreOwner] under [key], made by [viewModelFactory] on first use. */
@Composable
internal fun <A : Any, V : Any> androidArchitectureViewModel(
    viewModelFactory: ArchitectureViewModelFactory<A, V>,
    key: String?,
    viewModelStoreOwner: ViewModelStoreOwner,
): ArchitectureComposeViewModel<A, V> = app.mvi.androidArchitectureViewModel(key, viewModelStoreOwner, viewModelFactory)
