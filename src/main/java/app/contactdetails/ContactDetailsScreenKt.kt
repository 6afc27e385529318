/*
 * Shows a screen for viewing and editing a user's contact details, driven by a view model taken
 * from the current navigation back-stack entry. ContactDetailsScreen collects the view state and
 * hands it, along with the view model's action handler, to the content, the toast handler and the
 * navigation handler. The content shows either a loading indicator or a form built from the
 * state's field configuration, and each user action is sent back as a ViewEvent. Response and
 * navigation states are acted on once and then acknowledged with ResponseMessageDismissed or
 * NavigationHandled events.
 */
package app.contactdetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.contactdetails2.ContactDetailsViewModel
import app.contactdetails2.ContactDetailsViewModel.NavigationState
import app.contactdetails2.ContactDetailsViewModel.SaveState.SaveError.SaveErrorMessage
import app.contactdetails2.ContactDetailsViewModel.ResponseState
import app.contactdetails2.ContactDetailsViewModel.ViewEvent
import app.contactdetails2.ContactDetailsViewModel.ViewState
import app.navigation13.AccountNavigator
import app.ui.actionrow.AlertIcon
import app.ui.actionrow.AlertLevel
import app.ui.actionrow.ButtonOrLink
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.TextInput
import app.ui.actionrow.ToastMessage
import app.ui.actionrow.alertCard
import app.ui.actionrow.loadingIndicator
import app.ui.actionrow.roundedRectangularButton
import coral.ui.Toast
import app.ui.components.backButton
import app.ui.components.toolbarWithTitle
import app.ui.config.ContactDetailType
import app.ui.config.ContactDetailsFieldConfig
import app.ui.theme.AppTheme
import app.viewmodel.BaseViewModel
import app.viewmodel.LocalComposeViewModelStore
import app.viewmodel.androidArchitectureViewModel
import app.viewmodel.navBackStackViewModelStoreOwner
import app.viewmodel.rememberViewModelFactory

/**
 * Entry point for the screen. It builds the view model, then composes the content, the response
 * toast and the navigation handling from the same view state on every recomposition.
 */
@Composable
fun ContactDetailsScreen(navigator: AccountNavigator) {
    // The owner comes from the navigation back-stack entry, so the view model is scoped to this
    // destination.
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Fails at composition time unless an enclosing provider has set LocalComposeViewModelStore.
    val composeViewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    // The factory wraps the entry the compose store holds for ContactDetailsViewModel, together
    // with the back-stack owner.
    val viewModelFactory = rememberViewModelFactory(
        composeViewModelStore.getViewModel(ContactDetailsViewModel::class.java),
        viewModelStoreOwner,
    )
    // The qualified class name is passed as the key along with the owner and factory. Only the
    // BaseViewModel view of the result is used below.
    val viewModel: BaseViewModel<ViewState, ViewEvent> = androidArchitectureViewModel(
        ContactDetailsViewModel::class.qualifiedName,
        viewModelStoreOwner,
        viewModelFactory,
    )
    // Remembering the flow gives collectAsState the same instance on each recomposition, so
    // collection does not restart.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // Current view state paired with the view model's action handler.
    val (viewState, dispatchViewEvent) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)

    ContentScreen(
        viewState = viewState,
        dispatchViewEvent = dispatchViewEvent,
        onClose = { navigator.goBack() },
    )

    // Despite its name, this also handles the success response. Once either toast has been shown,
    // it dispatches ResponseMessageDismissed.
    ErrorHandler(
        responseState = viewState.responseState,
        onSaveClick = { dispatchViewEvent(ViewEvent.ResponseMessageDismissed) },
    )

    // Link opening is driven by state, and the view model is told once it has been handled.
    HandleNavigation(
        navigationState = viewState.navigationState,
        navigator = navigator,
        onNavigationHandled = { dispatchViewEvent(ViewEvent.NavigationHandled) },
    )
}

/**
 * Scaffold with a back-button toolbar. The title text is shown above both the loading and the
 * loaded content.
 */
@Composable
private fun ContentScreen(
    viewState: ViewState,
    dispatchViewEvent: (viewEvent: ViewEvent) -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        topBar = {
            toolbarWithTitle(
                navigationAction = {
                    backButton(onClick = { onClose() })
                },
            )
        },
        content = { paddingValues ->
            Column(
                Modifier
                    .padding(paddingValues)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 16.dp),
                    text = stringResource(R.string.contact_details_title),
                    style = AppTheme.typography.body,
                )
                // This covers the two view states used here: the loaded form or a full-size
                // loading indicator.
                when (viewState) {
                    is ViewState.Loaded -> {
                        ContactDetailsForm(
                            viewState = viewState,
                            dispatchViewEvent = dispatchViewEvent,
                        )
                    }

                    is ViewState.Loading -> loadingIndicator(Modifier.fillMaxSize())
                }
            }
        },
    )
}

/**
 * The form scrolls under a Save button pinned to the bottom of the Box.
 */
@Composable
private fun ContactDetailsForm(
    viewState: ViewState.Loaded,
    dispatchViewEvent: (viewEvent: ViewEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // One KeyboardActions instance is shared by every field. onNext moves focus to the next
    // focusable field.
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus(true) },
        onNext = { focusManager.moveFocus(FocusDirection.Next) },
    )

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 164.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Adds one text field for each configuration entry, in list order. A type with no
                // entry in fieldValues starts as an empty string.
                viewState.fieldConfiguration.forEach { fieldConfiguration ->
                    ContactDetailsTextField(
                        fieldConfiguration = fieldConfiguration,
                        value = viewState.fieldValues[fieldConfiguration.type] ?: "",
                        keyboardActions = keyboardActions,
                        onValueChange = { newValue ->
                            dispatchViewEvent(ViewEvent.FieldChanged(fieldConfiguration.type, newValue))
                        },
                    )
                }
            }

            // Only the entrance animation is customised, as a fade-in. Hiding uses
            // AnimatedVisibility's default exit.
            AnimatedVisibility(
                visible = viewState.displayTransferDetails,
                enter = fadeIn(),
            ) {
                TransferringResponsibilityBlurb(onLetUsKnow = { dispatchViewEvent(ViewEvent.LetUsKnowClicked) })
            }
        }

        // Aligned to the bottom of the Box, so it overlays the scrolling column. It is disabled
        // unless saveEnabled is set, and shows a loading state while isSaving is true.
        roundedRectangularButton(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            text = stringResource(R.string.contact_details_save),
            enabled = viewState.saveEnabled,
            loading = viewState.isSaving,
            size = ButtonSize.Large,
            onClick = { dispatchViewEvent(ViewEvent.SaveChangesClicked) },
        )
    }
}

/**
 * A text field whose text is kept locally and forwarded to the view model through onValueChange.
 */
@Composable
private fun ContactDetailsTextField(
    fieldConfiguration: ContactDetailsFieldConfig,
    value: String,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
) {
    // rememberSaveable keeps the text across recomposition and saved-state restore. Because it has
    // no keys, a later change to value does not replace text that is already stored.
    var text by rememberSaveable { mutableStateOf(value) }

    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)

    // The label comes from the field's ContactDetailType, not from the configuration object
    // itself.
    val label = fieldConfiguration.type.toLabel()

    TextInput(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        label = label,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = { newValue ->
            text = newValue
        },
        enabled = fieldConfiguration.editable,
    )

    // Reports every change of the local text to the caller.
    LaunchedEffect(text) {
        // The effect also runs on first composition, so each field's starting value is sent once
        // as a FieldChanged event. Typing "a" after "Jo" restarts the effect with "Joa" and
        // dispatches FieldChanged(type, "Joa").
        onValueChange(text)
    }
}

/**
 * Shows a toast for a non-null response state and calls onSaveClick once it has been shown. The
 * caller passes a dismiss dispatch as onSaveClick.
 */
@Composable
private fun ErrorHandler(
    responseState: ResponseState?,
    onSaveClick: () -> Unit,
) {
    when (responseState) {
        is ResponseState.Error -> {
            // The error toast's title is the string resource mapped from the error's
            // SaveErrorMessage.
            Toast(
                toast = ToastMessage.error(
                    title = stringResource(responseState.message.asStringResource()),
                ),
                onToastShown = onSaveClick,
            )
        }

        // The success toast uses the default content from ToastMessage.success().
        ResponseState.Success -> Toast(
            toast = ToastMessage.success(),
            onToastShown = onSaveClick,
        )

        // No response to report, so nothing is composed.
        null -> {}
    }
}

/**
 * An alert card explaining a transfer of responsibility, with a secondary button that calls
 * onLetUsKnow.
 */
@Composable
private fun TransferringResponsibilityBlurb(
    onLetUsKnow: () -> Unit,
) {
    alertCard(
        description = stringResource(R.string.contact_details_transferring_responsibility),
        title = null,
        alertLevel = AlertLevel.Default,
        alertIcon = AlertIcon.Resource(resource = R.drawable.contact_details_transferring_responsibility),
        action = ButtonOrLink.Button(
            text = stringResource(R.string.contact_details_let_us_know),
            style = ButtonStyle2.Secondary,
        ),
        onClick = onLetUsKnow,
    )
}

/**
 * Maps each SaveErrorMessage to a string resource ID. The when has no else branch, so a new
 * message value will not compile until it gets its own branch.
 */
@Composable
private fun SaveErrorMessage.asStringResource(): Int =
    when (this) {
        SaveErrorMessage.UpdateUserDetailsErrorUpdatedTooRecently -> R.string.contact_details_error_updated_too_recently
        SaveErrorMessage.GenericErrorMessage -> R.string.contact_details_error_generic
        SaveErrorMessage.UnknownError -> R.string.contact_details_error_unknown
    }

/**
 * Maps each ContactDetailType to its localised field label. It is composable because
 * stringResource must be read during composition.
 */
@Composable
private fun ContactDetailType.toLabel(): String =
    when (this) {
        ContactDetailType.GivenName -> stringResource(R.string.contact_details_given_name)
        ContactDetailType.FamilyName -> stringResource(R.string.contact_details_family_name)
        ContactDetailType.GivenNameReading -> stringResource(R.string.contact_details_given_name_reading)
        ContactDetailType.FamilyNameReading -> stringResource(R.string.contact_details_family_name_reading)
        ContactDetailType.Email -> stringResource(R.string.contact_details_email)
        ContactDetailType.Mobile -> stringResource(R.string.contact_details_mobile)
        ContactDetailType.Pronouns -> stringResource(R.string.contact_details_pronouns)
    }

/**
 * Performs the one-shot navigation described by navigationState.
 */
@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    navigator: AccountNavigator,
    onNavigationHandled: () -> Unit,
) {
    // The effect restarts only when navigationState changes. Recompositions that keep the same
    // state do not open the link again.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            // Null means there is no pending navigation.
            null -> {}
            is NavigationState.OpenLink -> {
                // Opens the link in a web view with no explicit title.
                navigator.openInWebView(navigationState.link, title = null)
                // Reports the link as handled straight away. The effect is keyed on
                // navigationState, so each OpenLink state opens the link once.
                onNavigationHandled()
            }
        }
    }
}
