package app.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Factory for an [ArchitectureComposeViewModel] around [vm], tied to the lifecycle of [owner]
 * (the back-stack entry the screen lives in).
 */
@Composable
fun <A : Any, V : Any> createViewModelFactory(
  vm: ComposeViewModel<A, V>,
  owner: LifecycleOwner,
): Factory = viewModelFactory(vm, owner.lifecycle)

/**
 * The [ArchitectureComposeViewModel] held by [viewModelStoreOwner], made by [factory] on first use.
 */
@Composable
fun <A : Any, V : Any> architectureViewModel(
  viewModelStoreOwner: ViewModelStoreOwner,
  factory: Factory,
  key: String? = null,
): ArchitectureComposeViewModel<A, V> = viewModel(
  viewModelStoreOwner = viewModelStoreOwner,
  key = key,
  factory = factory,
)
