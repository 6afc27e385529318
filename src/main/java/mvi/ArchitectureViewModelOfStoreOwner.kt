package mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ArchitectureViewModelFactory

/**
 * The [ArchitectureComposeViewModel] held by [vmStoreOwner] under [key], made by [factory] on first
 * use (see [composeViewModel]).
 */
@Composable
fun <A : Any, V : Any> architectureViewModel(
    key: String?,
    vmStoreOwner: ViewModelStoreOwner,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = composeViewModel(key, vmStoreOwner, factory)
