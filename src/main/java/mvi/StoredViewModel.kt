package mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory

/**
 * The view model kept in [owner] under [key], made by [factory] on first use; see
 * [app.mvi.composeViewModel].
 */
@Composable
fun <A : Any, V : Any> storedViewModel(
    key: String?,
    owner: ViewModelStoreOwner,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = app.mvi.composeViewModel(key, owner, factory)
