/*
 * Always draws the caller's content, and draws a property picker sheet over it when a non-null
 * state is enabled. The shared ModalSheetState holds the sheet's visibility. A back press or a
 * confirm sets isVisible to false.
 */
package app.ui.property

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coral.theme.CoralTheme
import coral.ui.ModalSheetState
import coral.ui.modalSheet
import coral.ui.isDismissable
import coral.ui.isVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import property.EvreLioViewState

@Composable
fun EvreLioModal(
    state: EvreLioViewState?,
    sheetState: ModalSheetState,
    onPropertyClicked: (EvreLioViewState.Property) -> Unit,
    onConfirmClicked: (EvreLioViewState.Property) -> Unit = { },
    content: @Composable () -> Unit,
) {
    // This is drawn first and whatever the state, so the screen underneath stays composed.
    content()

    // A null state, or one whose isEnabled is false, gets neither a sheet nor a back handler.
    state?.takeIf { it.isEnabled }?.run {
        // Only a dismissable sheet gets a back handler.
        if (sheetState.isDismissable) {
            // Back press hides the sheet while it is visible.
            BackHandler(
                enabled = sheetState.isVisible,
                onBack = { sheetState.isVisible = false },
            )
        }

        modalSheet(sheetState) {
            Surface(
                modifier = Modifier.animateContentSize(),
                color = CoralTheme.colors.surface,
            ) {
                // Confirm calls the caller's callback before hiding the sheet. The default
                // callback is empty, so by default confirm only closes the sheet.
                EvreLioContent(
                    title = stringResource(Certificate.pickerTitle),
                    state = this,
                    onPropertyClicked = onPropertyClicked,
                    onConfirmClicked = { property ->
                        onConfirmClicked(property)
                        sheetState.isVisible = false
                    },
                    modifier = Modifier.navigationBarsPadding(),
                )
            }
        }
    }
}
