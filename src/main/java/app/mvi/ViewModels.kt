/*
 * Composable helpers that obtain an ArchitectureComposeViewModel from AndroidX ViewModel storage.
 * viewModelFactory wraps a ComposeViewModel and a Lifecycle in a ViewModelProvider.Factory.
 * navBackStackViewModelStoreOwner requires the current store owner to be a navigation back stack
 * entry. androidArchitectureViewModel fetches or creates the instance under a key. Null-defaulting
 * composition locals hold the two stores.
 */
package app.mvi

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

val LocalComposeViewModelStore = compositionLocalOf<ComposeViewModelStore?> { null }

val LocalComposeViewModelFactoryStore = compositionLocalOf<ComposeViewModelFactoryStore?> { null }

@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
  key: String?,
  navBackStackEntry: ViewModelStoreOwner,
  viewModelFactory: Factory,
): ArchitectureComposeViewModel<A, V> {
  // A non-null key lets one owner hold several view models; the same key on the same owner returns
  // the cached instance.
  return viewModel(
    viewModelStoreOwner = navBackStackEntry,
    key = checkNotNull(key) { "ViewModel has no qualified name or overridden key provided!" },
    factory = viewModelFactory,
  )
}

@Composable
fun navBackStackViewModelStoreOwner(): NavBackStackEntry {
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }

  check(viewModelStoreOwner is NavBackStackEntry) {
    "$viewModelStoreOwner is not an instance of NavBackStackEntry!"
  }

  return viewModelStoreOwner
}

@Composable
fun <A : Any, V : Any> viewModelFactory(
  vm: ComposeViewModel<A, V>,
  lifecycle: Lifecycle,
): Factory = remember {
  // remember has no keys, so later calls keep the vm and lifecycle captured on first composition.
  object : Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
      ArchitectureComposeViewModel(
        delegate = vm,
        lifecycle = lifecycle,
      ) as T
  }
}
