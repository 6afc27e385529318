/*
 * Renders a screen identified by id and maps its callbacks onto the account navigator. Back goes
 * up and close closes. Each navigation state the view model emits becomes a single navigator call.
 */
package app.garrevia

import androidx.compose.runtime.Composable
import app.cyvonex.CyvoNexViewModel
import app.energy3.LinkResult
import garrevia.domain.IdentifiedScreen
import links.Uri
import app.navigation13.AccountNavigator

@Composable
public fun CyvoNex(screenId: String, args: CyvoNexArgs? = null, navigator: AccountNavigator) {
    // Without args, the screen gets no params and allowBack is false.
    CyvoNexContent(
        screenId = IdentifiedScreen(screenId),
        screenParams = args?.params ?: emptyList(),
        allowBack = args?.allowBack ?: false,
        onBack = {
            navigator.goUp()
        },
        onClose = {
            navigator.close()
        },
        onNavigation = {
            when (it) {
                // Ending the flow clears the navigator's history instead of calling close.
                CyvoNexViewModel.State.CloseFlow -> {
                    navigator.clearHistory()
                }

                is CyvoNexViewModel.State.NavigateToCyvoNex -> {
                    navigator.navigateToScreen(
                        it.screenId,
                        it.params,
                        it.allowBack
                    )
                }

                is CyvoNexViewModel.State.NavigateToDeeplink -> {
                    navigator.openUrl(LinkResult(Uri.parse(it.deeplink)))
                }

                is CyvoNexViewModel.State.OpenLink -> {
                    navigator.openInWebView(it.cyvoNexLink.link, it.cyvoNexLink.getParamValue())
                }
            }
        }
    )
}

/**
 * Untitled links pass an empty string where titled links pass their title.
 */
private fun CyvoNexViewModel.LinkTarget.getParamValue() = when (this) {
    is CyvoNexViewModel.LinkTarget.NoTitle -> ""
    is CyvoNexViewModel.LinkTarget.Titled -> this.title
}
