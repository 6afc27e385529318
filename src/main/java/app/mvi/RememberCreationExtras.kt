package app.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/** The view model store owner the screen's view models are created in; see [currentViewModelStoreOwner]. */
@Composable
fun rememberCreationExtras(): ViewModelStoreOwner = currentViewModelStoreOwner()
