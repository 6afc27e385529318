/*
 * Every member forwards to its app.mvi counterpart with the same arguments and adds no logic, so
 * screens that import mvi get app.mvi's composition locals, its lifecycle repeat and its
 * view-model factories. The two composable functions go together: viewModelFactory builds a
 * Factory from a ComposeViewModel and a Lifecycle, and androidArchitectureViewModel passes that
 * Factory, the key and the store owner on.
 */
package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import app.mvi.ArchitectureComposeViewModel
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactoryStore
import app.mvi.ComposeViewModelStore
import app.mvi.PlatformLifecycle
import kotlinx.coroutines.CoroutineScope
import app.mvi.repeat as repeatWhileStarted

/* app.mvi's view-model stores and helpers under the package these screens import. */

val LocalComposeViewModelStore: ProvidableCompositionLocal<ComposeViewModelStore?> =
    app.mvi.LocalComposeViewModelStore

/**
 * This is the same object as app.mvi's local, so a value provided through either name is read
 * through both; its type is nullable, so readers must handle the case where nothing was provided.
 */
val LocalComposeViewModelFactoryStore: ProvidableCompositionLocal<ComposeViewModelFactoryStore?> =
    app.mvi.LocalComposeViewModelFactoryStore

/** Runs [block] each time the lifecycle is started and cancels it when it stops. */
suspend fun PlatformLifecycle.repeat(block: suspend CoroutineScope.() -> Unit) = repeatWhileStarted(block)

/**
 * The navBackStackEntry parameter takes any ViewModelStoreOwner, and a null key is passed through
 * unchanged.
 */
@Composable
fun <A : Any, V : Any> androidArchitectureViewModel(
    key: String?,
    navBackStackEntry: ViewModelStoreOwner,
    viewModelFactory: Factory,
): ArchitectureComposeViewModel<A, V> = app.mvi.androidArchitectureViewModel(key, navBackStackEntry, viewModelFactory)

/**
 * This overload returns a plain ViewModelProvider.Factory and is chosen by its Lifecycle
 * parameter, unlike the mvi overload that takes a ViewModelStoreOwner.
 */
@Composable
fun <A : Any, V : Any> viewModelFactory(
    vm: ComposeViewModel<A, V>,
    lifecycle: Lifecycle,
): Factory = app.mvi.viewModelFactory(vm, lifecycle)
