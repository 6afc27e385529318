/*
 * Builds a security settings screen with one control that switches a biometric lock on or off.
 * SecuritySettingsScreen creates the prompt state and passes it, with the navigator's goUp, to
 * SecuritySettingsContent. That function gets a view model from the composition's store, collects
 * its view state, and draws a toolbar, a title and the toggle. Flipping the toggle sends a
 * selection event to the view model and then shows the biometric prompt. A prompt error sends a
 * failure event and hides the prompt.
 */
package security

import app.ui.actionrow.ActionRowToggle
import app.ui.actionrow.Icon
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.biometrics.BiometricSettingStatus
import app.biometrics.BiometricsPrompt
import app.biometrics.BiometricsPromptState
import app.biometrics.rememberBiometricsPromptState
import app.biometrics.statusText
import app.biometrics.toStatus
import androidx.compose.ui.graphics.Color
import hardware.BiometricAvailability
import androidx.compose.foundation.layout.navigationBarsPadding
import app.mvi.ArchitectureComposeViewModel
import mvi.LocalComposeViewModelStore
import mvi.composeViewModel
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import resources.R
import coral.theme.CoralTheme
import coral.ui.AppToolbar
import toolbar.BackNavigationIcon
import biometrics.SecurityViewModel

@Suppress("FunctionNaming")
@Composable
private fun BiometricSettingsToggle(
  enabled: Boolean,
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  status: BiometricSettingStatus,
) {
  // The icon follows only the checked flag, so a disabled toggle still shows the enabled icon when
  // checked.
  val icon = if (checked) R.drawable.ic_biometric_enabled else R.drawable.ic_biometric_disabled
  ActionRowToggle(
    enabled = enabled,
    text = stringResource(R.string.biometric_settings_toggle_title),
    label = status.statusText(),
    icon = Icon.LocalIcon(icon, Color.Unspecified),
    checked = checked,
    onToggled = onCheckedChange,
    modifier = Modifier.animateContentSize(),
  )
}

@Suppress("FunctionNaming")
@Composable
private fun SecuritySettingsContent(
  promptState: BiometricsPromptState,
  onGoUp: () -> Unit,
) {
  // Resolves the view model through the store provided by the composition.
  val viewModelOwner = currentViewModelStoreOwner()
  // Throws IllegalStateException with this message if no store is provided, so the screen must be
  // composed under a provider of LocalComposeViewModelStore.
  val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
    "The LocalComposeViewModelStore composition local value was null."
  }
  val viewModelFactory =
    rememberViewModelFactory(viewModelStore.getViewModel(SecurityViewModel::class.java), viewModelOwner)
  val viewModel: ArchitectureComposeViewModel<SecurityViewModel.Event, SecurityViewModel.ViewState> =
    composeViewModel(SecurityViewModel::class.qualifiedName, viewModelOwner, viewModelFactory)
  // remember keeps the same flow instance across recompositions, so collectAsState does not
  // restart collection. The pair is unpacked into the current state and the action callback.
  val (viewState, onAction) = remember { viewModel.viewStateFlow }.collectAsState().value to viewModel::onAction
  Scaffold(
    modifier = Modifier.navigationBarsPadding(),
    topBar = {
      AppToolbar(
        navigationIcon = { BackNavigationIcon(onClick = { onGoUp() }) },
      )
    },
    content = {
      Column(
        modifier =
        Modifier
          .padding(it)
          .padding(horizontal = CoralTheme.dimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        SecuritySettingsTitle()
        // The toggle is enabled only when the status equals Available. A null status gives the
        // Placeholder label and a disabled toggle. On change, the event is sent before the prompt
        // is shown.
        BiometricSettingsToggle(
          enabled = viewState.biometricsProvisioningStatus == BiometricAvailability.Available,
          checked = viewState.isBiometricLockOn,
          status = viewState.biometricsProvisioningStatus?.toStatus() ?: BiometricSettingStatus.Placeholder,
          onCheckedChange = { newValue ->
            onAction(SecurityViewModel.Event.SelectBiometricsLock(newValue))
            promptState.show()
          },
        )
        // Both error arguments are ignored. The event carries the negation of isBiometricLockOn,
        // read from the viewState of the composition that built this lambda.
        BiometricsPrompt(promptState, onError = { _, _ ->
          onAction(SecurityViewModel.Event.BiometricUnlockFailed(!viewState.isBiometricLockOn))
          promptState.hide()
        })
      }
    },
  )
}

@Suppress("FunctionNaming")
@Composable
fun SecuritySettingsScreen(navigator: AccountNavigator) {
  // The prompt state is held here so the content and its error handler share the same instance.
  val promptState = rememberBiometricsPromptState()

  SecuritySettingsContent(promptState = promptState, onGoUp = navigator::goUp)
}

@Suppress("FunctionNaming")
@Composable
private fun SecuritySettingsTitle() {
  Text(
    text = stringResource(R.string.security_settings_title),
    style = CoralTheme.typography.title,
  )
}
