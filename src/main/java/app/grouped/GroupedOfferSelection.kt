/*
 * Hosts the grouped offer selection screen for one offer group and backend choice. Back presses
 * pop the navigator, and the single RewardsCyvoNex navigation target opens a screen with that
 * target's id and params.
 */
package app.grouped

import androidx.compose.runtime.Composable
import navigation.AppNavigator
import nordevio.GroupedOfferSelectionScreen
import nordevio.GroupedOfferSelectionViewModel

@Composable
fun GroupedOfferSelection(
    offerGroupId: Int,
    shouldUseAlternativeBackend: Boolean,
    navigator: AppNavigator
) {
    GroupedOfferSelectionScreen(
        offerGroupId,
        shouldUseAlternativeBackend,
        onBack = { navigator.goBack() },
        onNavigation = { navState ->
            when (navState) {
                is GroupedOfferSelectionViewModel.NavigationTarget.RewardsCyvoNex -> navigator.navigateToScreen(
                    navState.id,
                    navState.params,
                    false,
                )
            }
        }
    )
}
