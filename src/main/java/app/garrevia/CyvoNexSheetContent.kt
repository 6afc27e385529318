package app.garrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.cyvonex.CyvoNexViewModel
import garrevia.domain.CyvoNexParam
import garrevia.domain.IdentifiedScreen

/**
 * A backend screen shown inside another screen (e.g. a bottom sheet): [screenId] keys its content
 * and its view model (kept while the content shows), so another screen id, or the screen shown
 * again, starts afresh; back is allowed only when [screenOpenedInternally]. A button
 * tap closes it ([onClickButtonHandler]), a link tap goes back ([onClickLinkHandler]) and every
 * navigation state goes to [stateEventListener].
 */
@Suppress("LongParameterList")
@Composable
fun CyvoNexContent(
    id: IdentifiedScreen,
    screenParams: List<CyvoNexParam>,
    screenId: String,
    screenOpenedInternally: Boolean,
    onClickButtonHandler: () -> Unit,
    onClickLinkHandler: () -> Unit,
    stateEventListener: (CyvoNexViewModel.State) -> Unit,
) {
    key(screenId) {
        val store = remember { ViewModelStore() }
        DisposableEffect(store) { onDispose { store.clear() } }
        val owner = remember(store) { object : ViewModelStoreOwner { override val viewModelStore = store } }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            CyvoNexContent(
                screenId = id,
                screenParams = screenParams,
                onBack = onClickLinkHandler,
                onClose = onClickButtonHandler,
                onNavigation = stateEventListener,
                allowBack = screenOpenedInternally,
            )
        }
    }
}
