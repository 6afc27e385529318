package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.navigation.NavBackStackEntry
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelStore

/* More of app.mvi's view-model glue under the package these screens import. */

/** The composition local that holds the screen's ComposeViewModel store. */
val defaultViewModels: ProvidableCompositionLocal<ComposeViewModelStore?> = app.mvi.LocalComposeViewModelStore

/** The navigation back-stack entry the current screen's view models live in. */
@Composable
fun navBackStackViewModelStoreOwner(): NavBackStackEntry = app.mvi.navBackStackViewModelStoreOwner()

/** The Android view model that runs the ComposeViewModel [create] makes from the registered factory [F]. */
@Composable
inline fun <reified F : Any, A : Any, V : Any> composeViewModel(
    crossinline create: (F) -> ComposeViewModel<A, V>,
): ArchitectureComposeViewModel<A, V> = app.mvi.composeViewModel<F, A, V> { create(it) }
