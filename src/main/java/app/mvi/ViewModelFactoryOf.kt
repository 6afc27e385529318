package app.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The factory of the Android view model that runs [viewModel] for [owner]; see
 * [rememberViewModelFactory].
 */
@Composable
fun <A : Any, V : Any> viewModelFactoryOf(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = rememberViewModelFactory(viewModel, owner)
