package app.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** The view model store owner of the current composition; same as [currentViewModelStoreOwner]. */
@Composable
fun rememberViewModelOwner(): ViewModelStoreOwner = currentViewModelStoreOwner()
