/*
 * Shows a card that asks for the Wi-Fi password of the network the phone is on and reports
 * connection failures. showWiFiDetails reads the current SSID and hands it, with the view state
 * and callbacks, to showWiFiDetailsContent. That function stacks an alert dialog, a title, a
 * read-only SSID field, a password field and a submit button in a scrolling column. The password
 * lives in local Compose state, is reported to the caller on each change, and is sent with the
 * SSID when submit is tapped.
 */
package app.devicemanagement

import app.ble.ConnectionStatus
import app.ble.WifiFailure
import app.ixralor.StandardCardSurface
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.RoundedRectangularButton
import app.wifi.currentWifiSsid
import coral.theme.CoralTheme
import coral.ui.OctoText
import login.components.PasswordTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun showWiFiDetails(
    configuration: AlertViewConfiguration,
    viewState: WiFiDetailsViewState,
    onSSIDAlertAcknowledged: () -> Unit,
    onSSIDFieldTapped: () -> Unit,
    onPasswordUpdated: (password: String) -> Unit,
    onConnectWiFi: (ssid: String, password: String) -> Unit,
) {
    // currentWifiSsid may return null, and orEmpty turns that into "". The SSID field and
    // onConnectWiFi then get an empty string instead of null.
    val wifiName = currentWifiSsid(LocalContext.current).orEmpty()
    StandardCardSurface(
        shape = CoralTheme.shapes.medium,
    ) { showWiFiDetailsContent(viewState, configuration, onSSIDAlertAcknowledged, wifiName, onSSIDFieldTapped, onPasswordUpdated, onConnectWiFi) }
}

@Composable
private fun showWiFiDetailsContent(
    viewState: WiFiDetailsViewState,
    configuration: AlertViewConfiguration,
    onSSIDAlertAcknowledged: () -> Unit,
    wifiName: String,
    onSSIDFieldTapped: () -> Unit,
    onPasswordUpdated: (String) -> Unit,
    onConnectWiFi: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        // The state is keyed on viewState, so a new state object resets the local password to
        // viewState.password. While the same state object is kept, typing changes only this local
        // value.
        val password = remember(viewState) {
            mutableStateOf(viewState.password)
        }

        showSSIDAlert(viewState.showNetworkAlert, configuration.ssidAlertBodyText, onSSIDAlertAcknowledged)
        showTitle(configuration.title)
        showSSIDField(wifiName, onSSIDFieldTapped)
        // Only AccessPointNotFoundFailure shows text here, beneath the SSID field.
        when (viewState.connectivityState) {
            is ConnectionStatus.ErrorStatus ->
                when (val failure = viewState.connectivityState.failure) {
                    is WifiFailure.AccessPointNotFoundFailure ->
                        showErrorText(wifiFailureText(failure))
                    else -> {
                        // no-op
                    }
                }
            else -> {
                // no-op
            }
        }
        showPasswordField(viewState.connectivityState, password) { updatedPassword ->
            onPasswordUpdated(updatedPassword)
        }
        // Only InvalidPasswordFailure shows text here, beneath the password field, so each message
        // sits next to the input it concerns. Any other ErrorStatus failure shows no text in
        // either place.
        when (viewState.connectivityState) {
            is ConnectionStatus.ErrorStatus ->
                when (val failure = viewState.connectivityState.failure) {
                    is WifiFailure.InvalidPasswordFailure ->
                        showErrorText(wifiFailureText(failure))
                    else -> {
                        // no-op
                    }
                }
            else -> {
                // no-op
            }
        }
        showSubmitButton(viewState.submitButton.isEnabled, viewState.submitButton.isLoading) {
            // This sends wifiName exactly as read from currentWifiSsid, not the quote-stripped
            // text shown in the field, along with the current local password.
            onConnectWiFi(wifiName, password.value)
        }
    }
}

@Composable
private inline fun wifiFailureText(failure: WifiFailure): String =
    when (failure) {
        // Any failure other than the two named ones maps to the generic connection error string.
        WifiFailure.InvalidPasswordFailure -> stringResource(R.string.wifiInvalidPasswordError)
        WifiFailure.AccessPointNotFoundFailure -> stringResource(R.string.wifiAccessPointNotFoundError)
        else -> stringResource(R.string.wifiConnectionError)
    }

/**
 * Both the OK button and dismissing the dialog call onSSIDAlertAcknowledged, so the dialog stays
 * visible until the caller sets showNetworkAlert to false.
 */
@Composable
private fun showSSIDAlert(
    visible: Boolean,
    text: String?,
    onSSIDAlertAcknowledged: () -> Unit,
) = CoralDialog(
    visible = visible,
    title = stringResource(R.string.ssidAlertTitle),
    message = text,
    affirmativeButton = CoralButton(
        text = stringResource(R.string.ok),
        onClick = onSSIDAlertAcknowledged,
    ),
    dismissButton = null,
    onDismiss = onSSIDAlertAcknowledged,
)

@Composable
private fun showTitle(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        text = text,
        color = CoralTheme.colors.primary,
        style = CoralTheme.typography.title,
        textAlign = TextAlign.Start,
    )
}

@Composable
private fun showErrorText(error: String) {
    Text(
        modifier = Modifier
            .padding(vertical = 2.dp),
        text = error,
        color = CoralTheme.colors.error,
        style = CoralTheme.typography.caption,
    )
}

@Composable
private fun showSSIDField(
    ssid: String,
    onSSIDFieldTapped: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 36.dp),
    ) {
        // Only leading and trailing quotes are removed. "\"Home\"" displays as Home, and a quote
        // inside the name stays, so "\"My\"Net\"" displays as My"Net.
        OctoText(
            // Strip surrounding quote characters from the SSID
            text = ssid.trim { it in "\"" },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            onClick = onSSIDFieldTapped,
            color = CoralTheme.colors.text,
            trailingIcon = { trailingIcons() },
        )
    }
}

@Composable
private fun showPasswordField(
    connectivityState: ConnectionStatus,
    password: MutableState<String>,
    onPasswordUpdated: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // Keyed on password.value, so the effect runs after every change and reports it. It also runs
    // once on first composition with the starting value.
    LaunchedEffect(password.value) {
        onPasswordUpdated(password.value)
    }

    // This runs on every recomposition while ConnectingStatus holds, dropping focus so the field,
    // which is disabled below, does not keep the keyboard.
    if (connectivityState == ConnectionStatus.ConnectingStatus) {
        focusManager.clearFocus()
    }

    PasswordTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 18.dp),
        state = password,
        label = stringResource(R.string.password),
        enabled = connectivityState != ConnectionStatus.ConnectingStatus,
        onDonePressed = { focusManager.clearFocus(true) },
    )
}

@Composable
private fun trailingIcons() {
    // Two icons with empty contentDescription and no click handlers, drawn side by side in the
    // SSID field's trailing slot.
    Icon(
        painter = painterResource(R.drawable.lock),
        contentDescription = "",
        modifier = Modifier.padding(horizontal = 4.dp),
        tint = CoralTheme.colors.icon,
    )
    Icon(
        painter = painterResource(R.drawable.visibility),
        contentDescription = "",
        modifier = Modifier.padding(horizontal = 4.dp),
        tint = CoralTheme.colors.icon,
    )
}

@Composable
private fun showSubmitButton(
    enabled: Boolean,
    loading: Boolean,
    onSubmitButtonTapped: () -> Unit,
) {
    // enabled and loading come straight from viewState.submitButton. Nothing in this file checks
    // the SSID or password before onConnectWiFi is called.
    RoundedRectangularButton(
        modifier = Modifier
            .padding(top = 40.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.submit),
        enabled = enabled,
        loading = loading,
        size = ButtonSize.Large,
        onClick = onSubmitButtonTapped,
    )
}
