/*
 * Shows a modal sheet that invites the user to turn on notifications and reports each user choice
 * to SolbeNiaOverlayViewModel as a ViewEvent. The primary button sends OnSetNotificationsClicked.
 * The secondary button and any dismissal of the sheet both send OnDismissSolbeNia. While the view
 * model's state is SYSTEM_PROMPT, a composable is added that opens the OS notification permission
 * dialog and sends back events for grant or denial. The Boolean overload keeps the sheet's shown
 * state in step with a flag supplied by the caller.
 */
package app.notification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import app.mvi.androidArchitectureViewModel
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.roundedRectangularButton
import notification.optin.SolbeNiaOverlayViewModel
import notification.optin.SolbeNiaOverlayViewModel.ViewEvent
import notification.optin.SolbeNiaOverlayViewModel.ViewState
import coral.ui.ModalSheet
import coral.ui.ModalSheetState
import coral.ui.rememberModalSheetState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.accompanist.permissions.isGranted

@Composable
public fun SolbeNiaOverlay(visible: Boolean) {
  // The sheet state is remembered across recompositions, so changing the flag shows or hides the
  // same sheet.
  val sheetState = rememberModalSheetState()
  SolbeNiaOverlay(sheetState)

  // Keyed on the flag, so setVisible runs after the first composition and again only when the flag
  // changes.
  LaunchedEffect(visible) { sheetState.setVisible(visible) }
}

@Composable
public fun SolbeNiaOverlay(sheetState: ModalSheetState) {
  val viewModel = androidArchitectureViewModel<SolbeNiaOverlayViewModel>()
  // The flow reference is remembered, so collectAsState keeps one subscription while the current
  // value is read on every recomposition.
  val viewState = remember { viewModel.viewState }.collectAsState().value
  // Keyed on the view model, so children keep the same callback across recompositions.
  val onAction = remember(viewModel) { viewModel::onAction }

  // A swipe or outside tap that dismisses the sheet sends the same event as the secondary button.
  ModalSheet(
    sheetState = sheetState,
    onDismissRequest = { onAction(ViewEvent.OnDismissSolbeNia) },
  ) {
    SolbeNiaContent(
      onPrimaryAction = { onAction(ViewEvent.OnSetNotificationsClicked) },
      onSecondaryAction = { onAction(ViewEvent.OnDismissSolbeNia) },
    )
  }

  // Shows the OS permission dialog while the view state asks for the system prompt.
  if (viewState == ViewState.SYSTEM_PROMPT) {
    // The prompt's effects start when it enters composition and are cancelled when the state
    // leaves SYSTEM_PROMPT. Returning to that state requests the permission again.
    SystemNotificationPrompt(onAction)
  }
}

/** Allow the user to opt into notifications or opt out. */
@Composable
private fun SolbeNiaContent(
  onPrimaryAction: () -> Unit,
  onSecondaryAction: () -> Unit,
) {
  Surface(color = CoralTheme.colors.surface) {
    // The content scrolls on short screens, and the navigation bar padding keeps the buttons clear
    // of the system bar.
    Column(
      modifier = Modifier
        .verticalScroll(rememberScrollState())
        .navigationBarsPadding()
        .padding(24.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        modifier = Modifier.fillMaxWidth(),
        color = CoralTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.headline,
        text = stringResource(StringResources.title),
      )
      Text(
        modifier = Modifier.fillMaxWidth(),
        color = CoralTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.body,
        text = stringResource(StringResources.body),
      )

      // The image has a null content description, so accessibility services treat it as
      // decorative.
      Image(
        painter = painterResource(DrawableResources.icon),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 24.dp),
        contentScale = ContentScale.FillWidth,
      )

      roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(StringResources.primary),
        onClick = onPrimaryAction,
        size = ButtonSize.Large,
        style = ButtonStyle2.Secondary,
      )

      TextButton(onClick = onSecondaryAction) {
        Text(text = stringResource(StringResources.secondary))
      }
    }
  }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun SystemNotificationPrompt(onAction: (ViewEvent) -> Unit) {
  val permissionState =
    rememberPermissionState(permission = "android.permission.POST_NOTIFICATIONS")

  // The Unit key means the dialog is launched once each time this composable enters composition.
  LaunchedEffect(Unit) { permissionState.launchPermissionRequest() }

  // On granted, alert the view model
  val isGranted = permissionState.status.isGranted
  // The effect reruns whenever the granted status flips. If the permission is already granted on
  // the first composition, the event is sent at once.
  LaunchedEffect(isGranted) {
    if (permissionState.status.isGranted) {
      onAction(ViewEvent.OnNotificationPermissionGranted)
    }
  }

  // On denied, alert the view model
  val isDenied = permissionState.status.shouldShowRationale
  // This event is sent only when a denial makes the system report that a rationale should be
  // shown. Statuses where shouldShowRationale stays false send nothing from here.
  LaunchedEffect(isDenied) {
    if (permissionState.status.shouldShowRationale) {
      onAction(ViewEvent.OnNotificationPermissionDenied)
    }
  }
}
