package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner

// The names some screens use for the view-model glue in ViewModelGlue.kt.

/** The latest function held by [state]; same as [lambdaOf]. */
fun <F : Function<*>> currentFunction(state: State<F>): F = lambdaOf(state)

/** The view model store owner of the current composition; same as [currentViewModelStoreOwner]. */
@Composable
fun rememberComposeViewModelStoreOwner(): ViewModelStoreOwner = currentViewModelStoreOwner()

/** Same as [currentViewModelStoreOwner]. */
@Composable
fun rememberViewModelStoreOwner(): ViewModelStoreOwner = currentViewModelStoreOwner()

/** Same as [rememberViewModelFactory]. */
@Composable
fun <A : Any, V : Any> rememberViewModelProviderFactory(
    viewModel: ComposeViewModel<A, V>,
    owner: ViewModelStoreOwner,
): ArchitectureViewModelFactory<A, V> = rememberViewModelFactory(viewModel, owner)

/** Same as [composeViewModel]. */
@Composable
fun <A : Any, V : Any> rememberArchitectureViewModel(
    key: String?,
    owner: ViewModelStoreOwner,
    factory: ArchitectureViewModelFactory<A, V>,
): ArchitectureComposeViewModel<A, V> = composeViewModel(key, owner, factory)
