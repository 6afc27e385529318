package mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureViewModelFactory
import app.mvi.ComposeViewModel

/** The factory that keeps [viewModel] in [owner]'s store; see [rememberViewModelFactory]. */
@Composable
fun <A : Any, V : Any> rememberViewModelCreator(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = rememberViewModelFactory(viewModel, owner)
