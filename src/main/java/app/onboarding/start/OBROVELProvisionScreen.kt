/*
 * Shows the device provisioning progress screen. It gets an onboarding view model tied to the
 * current back stack entry and reads its view state. It then draws the provisioning progress,
 * retry and email actions inside a branded scaffold that has a close link. A blocking dialog
 * appears when the state reports a lost connection, and `onSuccess` is called when the
 * provisioning child state becomes `Success`.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ixralor.Illustration
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.provisioningView
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation16.StringRes
import app.navigation16.StyleRes
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import coral.ui.CloseIconLink
import devicemanagement2.BrandingScaffold
import faq.SmartDeviceEmailData
import onboarding.OnboardingState as OBROVELOnboardingChildViewState
import onboarding.OBROVELOnboardingViewState
import onboarding.OBROVELProvisioningViewModel
import onboarding.OnboardingEvent

@Composable
fun OBROVELProvisionScreen(
  emailHandler: (SmartDeviceEmailData) -> Unit,
  onSuccess: () -> Unit,
  onBackToDeviceList: () -> Unit,
  onClose: () -> Unit
) {
  val owner = navBackStackViewModelStoreOwner()
  // This throws unless an ancestor provides `LocalComposeViewModelStore`, so the screen must be
  // composed under that provider.
  val viewModelStore = LocalComposeViewModelStore.current
    ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
  // The store supplies the view model instance, and the factory hands it over for the navigation
  // back stack `owner`.
  val factory = viewModelFactory(viewModelStore.getViewModel(OBROVELProvisioningViewModel::class.java), owner)
  val viewModel = androidArchitectureViewModel<OnboardingEvent, OBROVELOnboardingViewState>(OBROVELProvisioningViewModel::class.qualifiedName, owner, factory)
  // Remembering the flow keeps the same reference across recompositions, so `collectAsState` does
  // not restart collection each time.
  val viewStateFlow = remember { viewModel.viewStateFlow }
  // The cast throws `ClassCastException` if the view model emits any other state type.
  val (viewState, dispatch) = Pair(
    viewStateFlow.collectAsState().value as OBROVELOnboardingViewState,
    viewModel::onAction
  )

  // The callback tells the view model the loss was acknowledged before it navigates back to the
  // device list.
  DisconnectionMessage(
    viewState.showDisconnection,
    { dispatch(OnboardingEvent.ConnectionLostAcknowledged); onBackToDeviceList() }
  )

  // This cast throws unless the onboarding flow is in its provisioning step, so the screen must
  // only be shown during that step.
  val childState = viewState.childViewState as OBROVELOnboardingChildViewState.Provisioning

  // Keyed on `childState`, the effect restarts only when the child state changes, so `onSuccess`
  // runs once per new `Success` state and not on every recomposition.
  LaunchedEffect(childState) {
    if (childState.state == ProvisioningViewState.Success) {
      onSuccess()
    }
  }

  BrandingScaffold(
    navigationButton = {
      CloseIconLink(onClose = onClose)
    }
  ) {
    val provisioningState = childState.state

    provisioningView(
      viewState = provisioningState,
      onRetry = remember(dispatch) { { dispatch(OnboardingEvent.RetryProvisioning) } },
      emailHandler = emailHandler,
      title = stringResource(StringRes.provisioningInProgressTitle),
      description = stringResource(StringRes.provisioningInProgressSubTitle),
      illustration = Illustration.AnimatedIllustration(ProvisionAnimations.connecting, minHeight = 300.dp)
    )
  }
}

@Composable
private fun DisconnectionMessage(shouldShowMessage: Boolean, onAction: () -> Unit) {
  // With no dismiss button and both back-press and outside-tap dismissal turned off, the return
  // button is the only way to leave the dialog.
  CoralDialog(
    shouldShowMessage,
    stringResource(StringRes.appConnectionLostTitle),
    stringResource(StringRes.appConnectionLostText),
    CoralButton(
      stringResource(StringRes.returnToDeviceList),
      onClick = remember(onAction) {
        {
          onAction()
        }
      }
    ),
    dismissButton = null,
    DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
  ) {}
}
