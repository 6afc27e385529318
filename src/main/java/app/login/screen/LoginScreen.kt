/*
 * Draws the login form from the view model's LoginViewState and turns each user input into a
 * LoginAction dispatched back to it. loginScreen builds the view model, collects its state and
 * hands it, with a dispatch function, to LoginContent. LoginContent keeps the typed email,
 * password and masquerade token locally and reports them on every keystroke. Navigation requests
 * arrive inside the state and are carried out by loginScreen's effect. The remaining functions map
 * link items, failure reasons, logout reasons and countries to string resources, or draw single
 * lines of text.
 */
package app.login.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.dalvetia.Country
import app.login.viewmodel.AuthState
import app.login.viewmodel.LoginAction
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewState
import app.login.viewmodel.LoginViewState.LoginButtonState
import app.login.viewmodel.LoginViewState.LoginLinkItem
import app.login.viewmodel.LoginViewState.NavigationTarget
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation14.AppNavigation
import app.navigation14.MasqueradingUser
import app.resources.R
import coral.ui.ModalSheet
import coral.ui.rememberModalSheetState
import authmodel.AuthState.UnauthenticationReason.Reason as UnauthenticationReason

/**
 * The login screen: email and password (pre-filled from the stored credentials), the market
 * (kraken) picker, the test-endpoint switch, the masquerade token field when the flag allows it,
 * and the links. The view model comes from the LoginViewModel factory, with the masquerading
 * user's token when the screen was opened through the masquerade deep link.
 */
@Composable
fun loginScreen(
    appNavigation: AppNavigation,
    territoryHinter: TerritorySelector,
    masqueradingUser: MasqueradingUser?,
) {
    val owner = navBackStackViewModelStoreOwner()
    // Fails at once with an IllegalStateException carrying this message when no factory store is
    // provided, instead of failing later at the cast.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    // Keyed on masqueradingUser, so a new factory-made view model is created only when that user
    // changes; without a masquerade link the token passed is null.
    val loginViewModel = remember(masqueradingUser) {
        (factoryStore.getViewModelFactory(LoginViewModel.ViewModelFactory::class.java)
            as LoginViewModel.ViewModelFactory).create(masqueradingUser?.token)
    }
    // The view model is requested under the LoginViewModel class name from the back-stack owner,
    // with a factory wrapping loginViewModel and the owner's lifecycle.
    val viewModel = androidArchitectureViewModel<LoginAction, LoginViewState>(
        LoginViewModel::class.qualifiedName,
        owner,
        viewModelFactory(loginViewModel, owner.lifecycle),
    )
    // The flow reference is remembered once; collectAsState recomposes the screen on every emitted
    // LoginViewState.
    val viewState by remember { viewModel.viewStateFlow }.collectAsState()
    // Remembering the lambda per view model hands children the same instance across recompositions
    // instead of a fresh one each time.
    val onAction: (LoginAction) -> Unit = remember(viewModel) { { viewModel.dispatch(it) } }

    LoginContent(viewState, territoryHinter, onAction)

    // Each navigation request is carried out once and then reported as finished.
    LaunchedEffect(viewState.navigationState) {
        when (val target = viewState.navigationState) {
            // Root means nothing is pending, so it returns before NavigationFinished is
            // dispatched; only real targets are acknowledged.
            NavigationTarget.Root -> return@LaunchedEffect
            NavigationTarget.Home -> appNavigation.goToHome()
            is NavigationTarget.OpenInternalLink -> appNavigation.openInWebView(target.loginLink.link, null)
            is NavigationTarget.GoToExternalApp -> appNavigation.openExternalLink(target.androidLink)
        }
        onAction(LoginAction.NavigationFinished)
    }
}

@Composable
private fun LoginContent(
    state: LoginViewState,
    territoryHinter: TerritorySelector,
    onAction: (LoginAction) -> Unit,
) {
    // Keyed on storedCredentials: when they change, the field restarts from the new stored user,
    // and null credentials give an empty string. Otherwise the typed text survives recreation.
    var email by rememberSaveable(state.storedCredentials) { mutableStateOf(state.storedCredentials?.user.orEmpty()) }
    var password by rememberSaveable(state.storedCredentials) { mutableStateOf(state.storedCredentials?.password.orEmpty()) }
    // Not keyed on anything, so the token is never pre-filled and only the user's typing changes
    // it.
    var masqueradeToken by rememberSaveable { mutableStateOf("") }
    val krakenSheet = rememberModalSheetState()
    // While a login is in progress every text field and the masquerade button are disabled.
    val inProgress = state.loginState is AuthState.InProgress
    // Every field change reports all three current values.
    val update = { onAction(LoginAction.TextFieldUpdated(email, password, masqueradeToken)) }
    // Saved credentials fill the fields as if typed: they count for the login button too.
    LaunchedEffect(state.storedCredentials) { if (state.storedCredentials != null) update() }

    // The scroll modifier comes after both paddings, so the content scrolls inside the padded area
    // rather than the padding scrolling away.
    Scaffold { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = stringResource(R.string.login_title))
            // The whole row takes the tap, handled by ToggleAdapter over the kraken sheet's state;
            // the row's content itself has no click handling.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = ToggleAdapter(krakenSheet)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the country of the kraken currently selected in the state, not one picked
                // locally.
                territoryHinter.TerritorySelectorRow(state.krakenSelectorState.selectedKraken.country)
            }
            // Each handler assigns the new text before calling update, because update reads the
            // current field values; calling it first would report the previous text.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it; update() },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.login_email)) },
                singleLine = true,
                enabled = !inProgress,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it; update() },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.password)) },
                singleLine = true,
                enabled = !inProgress,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            // Null unless the login state is LoginFailed, so any other state hides the error.
            val failure = (state.loginState as? AuthState.LoginFailed)?.message
            AnimatedVisibility(visible = failure != null) {
                // The content is still composed while the exit animation runs, when failure is
                // already null, so this check keeps the error text from being drawn with no
                // message.
                if (failure != null) LoginScreenSingletons.errorMessageContent(this, failure)
            }
            // Loading replaces the button with a spinner; every other button state shows the
            // button, enabled according to its isEnabled flag, sending the email and password as
            // currently typed.
            when (state.loginButtonState) {
                LoginButtonState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                else -> Button(
                    onClick = { onAction(LoginAction.LoginEmailPassword(email, password)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.loginButtonState.isEnabled,
                ) {
                    Text(stringResource(R.string.login_button))
                }
            }
            // The masquerade field and its button exist only while the state allows them.
            if (state.showMasqueradeTokenField) {
                OutlinedTextField(
                    value = masqueradeToken,
                    onValueChange = { masqueradeToken = it; update() },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.login_masquerade_token)) },
                    singleLine = true,
                    enabled = !inProgress,
                )
                // Enabled only with a non-blank token and no login running; a token of only spaces
                // leaves it disabled.
                Button(
                    onClick = { onAction(LoginAction.LoginMasqueradeToken(masqueradeToken)) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = masqueradeToken.isNotBlank() && !inProgress,
                ) {
                    Text(stringResource(R.string.login_masquerade_button))
                }
            }
            // The switch keeps no local value: it shows the state's value, so a toggle appears
            // only after the view model publishes the new state.
            if (state.testKrakenEndpointState.visible) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(R.string.login_use_test_endpoint), modifier = Modifier.weight(1f))
                    Switch(
                        checked = state.testKrakenEndpointState.value,
                        onCheckedChange = { onAction(LoginAction.UpdateUseTestEndpoint(it)) },
                    )
                }
            }
            // The typed email goes to every link button so that the forgotten-password link can
            // carry it.
            state.loginLinks.forEach { item ->
                LoginLinkButton(item, email, onAction)
            }
        }
    }

    // Lists every available kraken; picking one sends UpdateKraken and then hides the sheet in the
    // same click.
    ModalSheet(state = krakenSheet) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            state.krakenSelectorState.krakens.forEach { kraken ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable {
                        onAction(LoginAction.UpdateKraken(kraken))
                        krakenSheet.hide()
                    }.padding(vertical = 12.dp),
                ) {
                    territoryHinter.TerritorySelectorRow(kraken.country)
                }
            }
        }
    }

    // The dialog stays up while a rejection reason is present; tapping outside and pressing the
    // button send the same dismiss action.
    state.unauthenticatedRejection?.let { reason ->
        AlertDialog(
            onDismissRequest = { onAction(LoginAction.DismissUnauthenticatedReasonPressed) },
            confirmButton = {
                TextButton(onClick = { onAction(LoginAction.DismissUnauthenticatedReasonPressed) }) {
                    Text(stringResource(R.string.login_dismiss))
                }
            },
            text = { Text(stringResource(unauthenticatedMessageResId(reason))) },
        )
    }
}

@Composable
private fun LoginLinkButton(item: LoginLinkItem, email: String, onAction: (LoginAction) -> Unit) {
    // Each link kind gets its label and the action its button sends; the two web links pass on
    // their own login link.
    val link: Pair<Int, LoginAction> = when (item) {
        is LoginLinkItem.Registration -> R.string.login_register to LoginAction.OpenLinkClicked(item.loginLink)
        is LoginLinkItem.ForgottenEmail -> R.string.login_forgotten_email to LoginAction.OpenLinkClicked(item.loginLink)
        // Carries the email as typed when the link is tapped, which is an empty string if nothing
        // was entered.
        LoginLinkItem.ForgottenPassword -> R.string.forgotten_password_link to LoginAction.ForgottenPasswordClicked(email)
        LoginLinkItem.ExternalApp -> R.string.login_open_external_app to LoginAction.OpenExternalAppClicked
    }
    val (label, action) = link
    TextButton(onClick = { onAction(action) }) {
        Text(stringResource(label))
    }
}

/** The message shown for each way a login can fail. */
internal fun validationMessageResId(error: AuthState.LoginFailed.LoginFailureReason): Int = when (error) {
    // The when is an expression, so each failure reason needs a branch; a new reason must be given
    // a message here before this compiles.
    AuthState.LoginFailed.LoginFailureReason.NetworkError -> R.string.login_error_network
    AuthState.LoginFailed.LoginFailureReason.InvalidCredentials -> R.string.login_error_invalid_credentials
    // A failure with several markets available gets its own message, since the credentials may
    // belong to another market.
    AuthState.LoginFailed.LoginFailureReason.InvalidCredentialsMultipleMarkets ->
        R.string.login_error_invalid_credentials_multiple_markets
}

/**
 * One message per logout reason, shown in the rejection dialog; like the failure mapping, each
 * reason must have a branch.
 */
private fun unauthenticatedMessageResId(reason: UnauthenticationReason): Int = when (reason) {
    UnauthenticationReason.FailedBiometricsCheck -> R.string.login_logged_out_biometrics
    UnauthenticationReason.RefreshTokenExpired -> R.string.login_logged_out_session_expired
    UnauthenticationReason.RateLimitExceeded -> R.string.login_logged_out_rate_limit
    UnauthenticationReason.Masquerade -> R.string.login_logged_out_masquerade
}

/** The login error line, shown inside the error's AnimatedVisibility. */
@Composable
internal fun AnimatedVisibilityScope.showLoginError(message: String) {
    // Drawn in the theme's error colour.
    Text(text = message, color = androidx.compose.material3.MaterialTheme.colorScheme.error)
}

/** The market's name as the selector shows it. */
@Composable
internal fun territoryDisplayName(territory: Country): String = when (territory) {
    Country.GreatBritain -> stringResource(R.string.login_territory_great_britain)
    Country.NewZealand -> stringResource(R.string.login_territory_new_zealand)
    Country.UnitedStates -> stringResource(R.string.login_territory_united_states)
    Country.Germany -> stringResource(R.string.login_territory_germany)
    Country.Spain -> stringResource(R.string.login_territory_spain)
    Country.Japan -> stringResource(R.string.login_territory_japan)
    Country.France -> stringResource(R.string.login_territory_france)
    Country.Italy -> stringResource(R.string.login_territory_italy)
    Country.Australia -> stringResource(R.string.login_territory_australia)
}

/** The selector row: the market's name, tapping opens the market picker (the row's parent). */
@Composable
internal fun defaultTerritorySelectorRow(label: String, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier.
    Text(text = label, modifier = modifier ?: Modifier)
}
