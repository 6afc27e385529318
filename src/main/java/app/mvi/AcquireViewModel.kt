package app.mvi

import androidx.compose.runtime.Composable

/**
 * The Android view model that runs the ComposeViewModel of class [VM], as [rememberComposeViewModel]
 * gives it, for screens that name only the view model's class: its actions and states are typed as
 * [Any], and the screen tells them apart by their types.
 */
@Suppress("UNCHECKED_CAST")
@Composable
inline fun <reified VM : ComposeViewModel<*, *>> acquireViewModel(): ArchitectureComposeViewModel<Any, Any> {
    val owner = navBackStackViewModelStoreOwner()
    // An ancestor must provide the store; without one the screen fails at first composition.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val composeViewModel = viewModelStore.getViewModel(VM::class.java as Class<ComposeViewModel<Any, Any>>)
    return androidArchitectureViewModel(
        VM::class.qualifiedName,
        owner,
        viewModelFactory(composeViewModel, owner.lifecycle),
    )
}
