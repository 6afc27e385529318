package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope

/**
 * The [PlatformLifecycle] of the view model whose view state is being composed; only available
 * inside a ComposeViewModel's viewState.
 */
@Composable
fun currentPlatformLifecycle(): PlatformLifecycle = LocalPlatformLifecycle

/** Same as [currentPlatformLifecycle]. */
@Composable
fun rememberPlatformLifecycle(): PlatformLifecycle = LocalPlatformLifecycle

/** Same as [currentPlatformLifecycle]. */
@Composable
fun defaultPlatformLifecycle(): PlatformLifecycle = LocalPlatformLifecycle

/** Same as [currentPlatformLifecycle]. */
@Composable
fun getLocalPlatformLifecycle(): PlatformLifecycle = LocalPlatformLifecycle

/**
 * Runs [block] each time the lifecycle is started and cancels it when it stops; see [repeat].
 */
suspend fun PlatformLifecycle.repeatOnLifecycle(block: suspend CoroutineScope.() -> Unit) = repeat(block)

/**
 * The [ViewModelStoreOwner] of the current composition (the navigation destination's entry).
 */
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
}

/**
 * A factory for the Android view model that runs [viewModel], tied to the lifecycle of [owner]
 * (or of the composition when the owner has none).
 */
@Composable
fun <A : Any, V : Any> rememberViewModelFactory(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> {
    val lifecycle = (owner as? LifecycleOwner)?.lifecycle ?: LocalLifecycleOwner.current.lifecycle
    return ArchitectureViewModelFactory(viewModelFactory(viewModel, lifecycle))
}

/** Same as [rememberViewModelFactory]. */
@Composable
fun <A : Any, V : Any> defaultViewModelFactories(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = rememberViewModelFactory(viewModel, owner)

/**
 * A factory of the [ArchitectureComposeViewModel] that runs a ComposeViewModel<A, V>; it carries
 * the action and view state types so [composeViewModel] can infer them.
 */
class ArchitectureViewModelFactory<A : Any, V : Any>(delegate: Factory) : Factory by delegate

/**
 * The Android view model kept in [owner] under [key], made by [factory] on first use; see
 * [androidArchitectureViewModel].
 */
@Composable
fun <A : Any, V : Any> composeViewModel(
    key: String?,
    owner: ViewModelStoreOwner,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = androidArchitectureViewModel(key, owner, factory)

/** The latest function held by [state], e.g. from rememberUpdatedState. */
fun <F : Function<*>> lambdaOf(state: State<F>): F = state.value

/** Same as [composeViewModel] for a factory whose types the caller states. */
@Composable
fun <A : Any, V : Any> composeViewModel(
    key: String?,
    owner: ViewModelStoreOwner,
    factory: Factory,
): ArchitectureComposeViewModel<A, V> = androidArchitectureViewModel(key, owner, factory)
