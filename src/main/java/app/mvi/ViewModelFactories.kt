package app.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Same as [viewModelFactory], tied to the lifecycle of [owner] (or of the composition when the
 * owner has none).
 */
@Composable
fun <A : Any, V : Any> viewModelFactory(
  vm: ComposeViewModel<A, V>,
  owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> {
  val lifecycle = (owner as? LifecycleOwner)?.lifecycle ?: LocalLifecycleOwner.current.lifecycle
  return ArchitectureViewModelFactory(viewModelFactory(vm, lifecycle))
}
