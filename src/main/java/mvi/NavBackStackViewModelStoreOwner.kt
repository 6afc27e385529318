package mvi

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The back stack entry that owns the view models of the current destination.
 */
@Composable
fun navBackStackViewModelStoreOwner(): NavBackStackEntry = app.mvi.navBackStackViewModelStoreOwner()
