package app.garrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import app.cyvonex.CyvoNexViewModel
import garrevia.domain.CyvoNexParam
import garrevia.domain.IdentifiedScreen

/**
 * A backend screen shown inside another screen (e.g. a bottom sheet): [screenId] keys its content,
 * so another screen id starts afresh; back is allowed only when [screenOpenedInternally]. A button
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
