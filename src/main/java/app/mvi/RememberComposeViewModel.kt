package app.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The Android view model that runs the ComposeViewModel of class [VM] bound in the composition's
 * view model store; kept in the navigation back-stack entry under [VM]'s qualified name.
 */
@Composable
inline fun <reified VM : ComposeViewModel<A, V>, A : Any, V : Any> rememberComposeViewModel(): ArchitectureComposeViewModel<A, V> {
    val owner = navBackStackViewModelStoreOwner()
    // An ancestor must provide the store; without one the screen fails at first composition.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val composeViewModel = viewModelStore.getViewModel(VM::class.java)
    return androidArchitectureViewModel(
        VM::class.qualifiedName,
        owner,
        viewModelFactory(composeViewModel, owner.lifecycle),
    )
}

/** The composition local that holds the screen's ComposeViewModel store. */
fun getDefaultViewModels(): ProvidableCompositionLocal<ComposeViewModelStore?> = LocalComposeViewModelStore
