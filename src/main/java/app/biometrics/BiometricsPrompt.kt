package app.biometrics

import android.app.KeyguardManager
import androidx.activity.compose.LocalActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.mvi.LocalComposeViewModelStore
import biometrics.BiometricsPromptViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Handles running the biometrics prompt, including showing the fallback UI
 * when needed, and invoking the appropriate callback functions on success and / or failure.
 */
@Composable
fun BiometricsPrompt(
  state: BiometricsPromptState,
  onSuccess: () -> Unit = {},
  onError: (errorCode: Int, message: String) -> Unit = { _, _ -> }
) {
  // Nothing below exists while hidden; hiding drops the channel, so each show starts a fresh one.
  if (state.isVisible) {
    // Throws when no store is provided or it holds no BiometricsPromptViewModel.
    val viewModel = LocalComposeViewModelStore.current?.getViewModel(BiometricsPromptViewModel::class.java)
      ?: throw IllegalStateException(
        "No ComposeViewModel of type ${BiometricsPromptViewModel::class.java} was found in the LocalComposeViewModelStore!"
      )
    val coroutineScope = rememberCoroutineScope()
    // BUFFERED lets trySend from the non-suspending prompt callbacks enqueue without suspending.
    val events = remember { Channel<BiometricsPromptViewModel.Event>(Channel.BUFFERED) }
    val uiState = remember(events, coroutineScope) {
      // Eagerly starts draining the channel at once rather than on the first subscriber.
      events.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Eagerly)
    }
    val promptState = viewModel.viewState(uiState)

    val onEvent: (BiometricsPromptViewModel.Event) -> Unit = { event -> events.trySend(event) }
    when (promptState) {
      // The event is sent before the caller's callback runs, and hiding last removes this prompt
      // from composition.
      BiometricsPromptViewModel.PromptState.SYSTEM -> SystemPrompt(
        onSuccess = {
          onEvent(BiometricsPromptViewModel.Event.AuthenticationSuccessful)
          onSuccess()
          state.setVisible(false)
        },
        onError = { errorCode, message ->
          onEvent(BiometricsPromptViewModel.Event.AuthenticationFailed(errorCode, message, state.logoutOnFail))
          onError(errorCode, message)
        }
      )

      // Retry leaves the prompt visible; only logout hides it.
      BiometricsPromptViewModel.PromptState.FALLBACK -> BiometricsFallback(
        onRetry = { onEvent(BiometricsPromptViewModel.Event.Retry) },
        onLogout = {
          onEvent(BiometricsPromptViewModel.Event.Logout)
          state.hide()
        },
      )
    }
  }
}

/**
 * Checks if pin/password require is set, then shows authentication options and
 * returns the result via the appropriate callback function.
 */
@Composable
private fun SystemPrompt(
  onSuccess: () -> Unit,
  onError: (errorCode: Int, message: String) -> Unit
) {
  // Throws ClassCastException unless the host activity is a FragmentActivity, which
  // BiometricPrompt needs.
  val context = LocalActivity.current as FragmentActivity
  val config = systemPromptConfig()

  val promptInfo = remember {
    BiometricPrompt
      .PromptInfo
      .Builder()
      .setTitle(config.title)
      .setDescription(config.description)
      .run {
        // Device credential needs a secure device; BiometricPrompt's build() rejects a negative
        // button with it and requires one without.
        if (config.supportsPin) {
          setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
        } else {
          setAllowedAuthenticators(BIOMETRIC_WEAK)
          setNegativeButtonText(config.negativeButtonText)
        }
      }
      .build()
  }

  // Callbacks run on the main thread via the main executor. The prompt is created and shown once
  // each time this composable enters composition, not again on recomposition.
  LaunchedEffect(promptInfo) {
    androidx.biometric.BiometricPrompt(context, ContextCompat.getMainExecutor(context), object : BiometricPrompt.AuthenticationCallback() {
      override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        onError(errorCode, errString.toString())
      }

      override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        onSuccess()
      }
    }).authenticate(promptInfo)
  }
}

/**
 * Retrieves initial state to show or hide the prompt, and can be set to log out the user upon failed authentication.
 */
@Composable
fun rememberBiometricsPromptState(
  initialVisible: Boolean = false,
  logoutOnFail: Boolean = false,
) = remember { BiometricsPromptState(initialVisible, logoutOnFail) }

/**
 * Handles timing the resources evaluation to when they are needed, i.e. biometrics prompt is shown and not before.
 */
@Suppress("FunctionName")
@Composable
private fun systemPromptConfig(): SystemPromptConfig {
  // isDeviceSecure is true when a PIN, pattern or password is set.
  val keyguardManager = requireNotNull(LocalContext.current.getSystemService(KeyguardManager::class.java))
  val supportsPin = keyguardManager.isDeviceSecure
  val title = stringResource(R.string.biometrics_prompt_title)
  val description = stringResource(R.string.biometrics_prompt_description)
  val negativeButtonText = stringResource(R.string.biometrics_prompt_negative_button)
  return SystemPromptConfig(supportsPin, title, description, negativeButtonText)
}
