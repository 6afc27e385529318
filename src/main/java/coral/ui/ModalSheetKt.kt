/*
 * Shows one sheet in a layout chosen by window size. Compact windows get a Material3 modal bottom
 * sheet. Wider windows get a centered 420dp dialog over a full-screen animated scrim. Visibility
 * and dismissability live in a shared ModalSheetState, which callers create through
 * rememberModalSheetState. Every dismissal path shown sets state.visible to false before calling
 * onDismiss, so the state already reads hidden when the callback runs.
 */
package coral.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.modifiers.appendIf
import app.modifiers.clickableWithoutIndication
import coral.theme.CoralTheme
import coral.theme.WindowSize
import coral.theme.currentWindowSize

/**
 * A modal sheet is typically a sheet that opens from the bottom of the screen on mobile but
 * render's as a modal on tablets.
 */
@Composable
public fun ModalSheet(
    state: ModalSheetState,
    scrimColor: Color = CoralTheme.colors.scrim,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Both layouts get the same content.
    ModalSheet(
        state = state,
        scrimColor = scrimColor,
        mobileContent = content,
        tabletContent = content,
        onDismiss = onDismiss,
    )
}

/**
 * Like [ModalSheet], but renders different content on mobile and on tablet.
 */
@Composable
public fun ModalSheet(
  state: ModalSheetState,
  scrimColor: Color = CoralTheme.colors.scrim,
  mobileContent: @Composable () -> Unit,
  tabletContent: @Composable () -> Unit,
  onDismiss: () -> Unit = {},
  ) {
    // Any window size ordered above Compact counts as tablet, so this relies on the ordering that
    // WindowSize defines.
    val isTablet = currentWindowSize() > WindowSize.Compact
    // The scrim fades in while the sheet is visible and out to transparent when hidden
    val animatedScrimColor by animateColorAsState(
      targetValue = if (state.visible) {
        // This uses the same 0.8 alpha as the mobile scrim, so the two layouts dim the background
        // equally.
        scrimColor.copy(alpha = 0.8f)
      } else {
        Color.Transparent
      },
      animationSpec = tween(500),
    )
    // The tablet Box stays composed while hidden, so the scrim and dialog can animate out instead
    // of vanishing.
    if (isTablet) {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(animatedScrimColor)
          .appendIf(state.visible && state.dismissable) {
            clickableWithoutIndication {
              // Hiding first starts the scrim and dialog fade-outs; onDismiss then sees a state
              // that is already hidden.
              state.visible = false

              onDismiss()
            }
          },
      ) {
        TabletDialog(
          modifier = Modifier.width(420.dp).align(Alignment.Center),
          visible = state.visible,
        ) {
          tabletContent()
        }
      }
    } else {
      BottomSheet(
        state = state,
        onDismiss = onDismiss,
        content = mobileContent,
      )
    }
  }

/**
 * The state is remembered without keys, so these arguments are read only on first composition and
 * later changes to them are ignored.
 */
@Composable
public fun rememberModalSheetState(
    visible: Boolean = false,
    dismissable: Boolean = true,
): ModalSheetState {
    return remember { ModalSheetState(visible, dismissable) }
}

/**
 * A Sheet that opens from the bottom of the screen
 */
@Composable
public fun BottomSheet(
    modifier: Modifier = Modifier,
    state: ModalSheetState,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The wrapper flips state.visible before the caller's onDismiss, which keeps the shared state
    // in step with the sheet.
    BottomSheet(
        modifier = modifier,
        visible = state.visible,
        dismissable = state.dismissable,
        onDismiss = {
            state.visible = false
            onDismiss()
        },
        content = content,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    dismissable: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // confirmValueChange returns dismissable for every requested change, so a non-dismissable
    // sheet rejects swipe-down hiding. skipPartiallyExpanded removes the half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { dismissable },
    )
    // The sheet exists only while visible, so hiding it through the state removes it from
    // composition at once.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            shape = RectangleShape,
            scrimColor = CoralTheme.colors.scrim.copy(alpha = 0.8f),
            dragHandle = null,
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = dismissable),
        ) {
            content()
        }
    }
}

@Composable
private fun TabletDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    // The 500ms fades match the scrim's 500ms color tween, so the dialog and scrim finish
    // together.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(500)),
        exit = fadeOut(tween(500)),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            content()
        }
    }
}
