package app.mvi

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner the current screen's view models are kept in (the navigation destination's entry),
 * as [currentViewModelStoreOwner].
 */
@Composable
fun currentViewModelScope(): ViewModelStoreOwner = currentViewModelStoreOwner()
