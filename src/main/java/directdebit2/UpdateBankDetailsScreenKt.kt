/*
 * Renders a direct-debit bank-details form whose content comes entirely from a view model's state
 * flow. UpdateBankDetailsScreen gets the view model for the given account, collects its state and
 * passes it to UpdateBankDetailsContent, which shows a loading, error or loaded layout. In the
 * loaded layout, each text edit is turned back into a FormField and sent as FieldUpdated.
 * Navigation requests in the state run once in effects and are then acknowledged with
 * NavigationFinished. The private extension functions at the end map state enums and validation
 * errors to string resources.
 */
package directdebit2

import account.model.Account
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import talletec.FormField
import talletec.LegalLink
import talletec.ScreenEvent
import talletec.ScreenState
import talletec.UpdateBankDetailsViewModel
import talletec.ValidationResult
import components.ErrorScreen
import app.ui.actionrow.InfoCard
import components.InfoCardStyle
import components.LoadingScreen
import app.ui.actionrow.TextInput
import app.ui.actionrow.ToastMessage
import app.ui.actionrow.ValidationState
import app.format.SortCodeTransformation
import mvi.LocalComposeViewModelFactoryStore
import mvi.asFactoryFunction
import mvi.composeViewModel
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelProvider
import app.navigation11.ConfirmationNavigator
import paymentui.R
import coral.theme.CoralTheme
import widgets.CloseButton
import widgets.FormScreen
import widgets.PrimaryButton
import widgets.ToastHost
import widgets.TopBar

/**
 * Only the Loaded branch installs a BackHandler, so while loading or on error the system back
 * press is not intercepted here; in Loaded, both system back and the close button call
 * navigateBack.
 */
@Composable
private fun UpdateBankDetailsContent(
    state: ScreenState,
    onAction: (ScreenEvent) -> Unit,
    navigator: ConfirmationNavigator,
) {
    when (state) {
        ScreenState.Loading -> LoadingScreen()
        is ScreenState.Error -> ErrorScreen()
        is ScreenState.Loaded -> {
            BackHandler(onBack = { navigator.navigateBack() })
            BankDetailsSummary(
                state = state,
                onAction = onAction,
                onClose = { navigator.navigateBack() },
            )
            // The toast message is null when the state carries no message; dismissal is reported
            // back as ToastMessageShown.
            val toastMessage = state.message?.toToastMessage()
            ToastHost(
                message = toastMessage,
                onDismiss = { onAction(ScreenEvent.ToastMessageShown) },
            )
            // Runs on every recomposition of the loaded layout, but HandleNavigation only launches
            // work when navigationState is non-null and changes.
            HandleNavigation(
                state = state.navigationState,
                navigator = navigator,
                onNavigated = { onAction(ScreenEvent.NavigationFinished) },
            )
        }
    }
}

/**
 * Public entry point that builds the view model for this account through a factory taken from a
 * composition local. It then hands the collected state and the action callback to the stateless
 * content composable.
 */
@Composable
fun UpdateBankDetailsScreen(
    account: Account,
    navigator: ConfirmationNavigator,
) {
    // The creator lambda captures the account; wrapping it in rememberUpdatedState lets the
    // remembered creator below read the latest lambda, not the one from the first composition.
    val createViewModel = { factory: UpdateBankDetailsViewModel.Factory -> factory.create(account) }
    val key = UpdateBankDetailsViewModel.Factory::class.qualifiedName
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val owner = currentViewModelStoreOwner()
    // A LocalComposeViewModelFactoryStore must be provided higher in the tree; without it,
    // composition fails here with IllegalStateException.
    val factoryStore =
        LocalComposeViewModelFactoryStore.current
            ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // The factory is looked up once per composition and turned into the view model creator
    val creator =
        remember {
            // The cast to UpdateBankDetailsViewModel.Factory throws ClassCastException if the
            // store returns an object of another type.
            val factory = factoryStore.get(UpdateBankDetailsViewModel.Factory::class.java)
            asFactoryFunction(currentCreateViewModel)(factory as UpdateBankDetailsViewModel.Factory)
        }
    val viewModel = composeViewModel(key, owner, rememberViewModelProvider(creator, owner))
    // The state flow is captured on first composition, and collectAsState recomposes this screen
    // on each new emission.
    val value = remember { viewModel.state }.collectAsState().value
    // Keyed on the view model, so children receive the same function reference across
    // recompositions until the view model instance changes.
    val onActionFunction = remember(viewModel) { viewModel::onAction }
    val (state, onAction) = Pair(value, onActionFunction)
    // Both casts are unchecked: the state is assumed to be a ScreenState and the callback to
    // accept ScreenEvent.
    @Suppress("UNCHECKED_CAST")
    UpdateBankDetailsContent(
        state = state as ScreenState,
        onAction = onAction as (ScreenEvent) -> Unit,
        navigator = navigator,
    )
}

/**
 * Turns the one navigation request held in the state into a navigator call. It then reports
 * completion so the request is not repeated.
 */
@Composable
private fun HandleNavigation(
    state: ScreenState.NavigationState?,
    navigator: ConfirmationNavigator,
    onNavigated: () -> Unit,
) {
    when (state) {
        is ScreenState.NavigationState.Explainer -> {
            // Strings are resolved here in composition because stringResource is composable and
            // cannot be called inside the LaunchedEffect coroutine; for links with the same url,
            // associate keeps the last title.
            val title = state.explainer.title()
            val body = state.explainer.body()
            val links =
                state.explainer.links
                    .associate { link ->
                        link.url to link.linkTitle()
                    }
            // Keyed on the navigation state, so recompositions that carry an equal state do not
            // open the explainer again.
            LaunchedEffect(state) {
                navigator.openExplainer(
                    title,
                    body,
                    links,
                )
            }
        }

        is ScreenState.NavigationState.SummaryScreen -> {
            LaunchedEffect(state) {
                navigator.openSummary(state.confirmation)
            }
        }

        is ScreenState.NavigationState.PrivacyPolicy -> {
            val link = state.privacyPolicy.link
            val linkTitle = link.linkTitle()
            LaunchedEffect(state) {
                navigator.openLink(link.url, linkTitle)
            }
        }

        // No navigation pending: nothing is launched.
        null -> Unit
    }

    // Navigation runs in an effect keyed on the state, so it happens once per navigation state.
    // NavigationFinished is then sent so the view model can clear state.navigation.
    if (state != null) {
        LaunchedEffect(state) {
            onNavigated()
        }
    }
}

/**
 * Lays out the loaded form: a close-only top bar, a submit button whose label and enabled flag
 * come from the state, and an optional privacy notice header. Below these come the title, one
 * input per field in state order, and the optional info panel, legal notice and explainer button.
 */
@Composable
private fun BankDetailsSummary(
    state: ScreenState.Loaded,
    onAction: (ScreenEvent) -> Unit,
    onClose: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    FormScreen(
        isLoading = state.isLoading,
        isButtonEnabled = state.isButtonEnabled,
        buttonText = state.action.text(),
        topBar = {
            TopBar(
                navigationIcon = {
                    CloseButton(onClick = { onClose() })
                },
            )
        },
        onButtonClick = {
            // Hide the keyboard before the entered details are submitted
            keyboardController?.hide()
            onAction(ScreenEvent.UpdateDetailsClicked)
        },
        header = {
            state.privacyNotice?.let { notice ->
                PrivacyNotice(
                    notice = notice,
                    onClick = {
                        onAction(ScreenEvent.ShowPrivacyPolicyClicked(notice))
                    },
                )
            }
        },
        content = {
            Text(
                text = state.screenTitle.text(),
                style = CoralTheme.typography.heading,
            )

            state.fields.forEach { field ->
                DirectDebitField(
                    formField = field,
                    onValueChange = { updatedField ->
                        onAction(ScreenEvent.FieldUpdated(updatedField))
                    },
                )
            }

            state.infoPanel?.let { panel ->
                InfoPanel(panel = panel)
            }

            state.legalNotice?.let { notice ->
                LegalNotice(text = notice.text())
            }

            state.explainer?.let { explainer ->
                Explainer(
                    explainer = explainer,
                    onClick = {
                        onAction(ScreenEvent.AccountSwitchServiceExplanationClicked)
                    },
                )
            }
        },
    )
}

/**
 * Full-width primary button with the bank details icon and theme styling; on this screen it is
 * used only by Explainer.
 */
@Composable
private fun BankDetailsButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    PrimaryButton(
        modifier = modifier,
        text = text,
        color = CoralTheme.colors.primaryButton,
        shape = CoralTheme.shapes.button,
        icon = R.drawable.bank_details_button_icon,
        onClick = onClick,
    )
}

/**
 * Picks input options per field type: name, IBAN and address fields use a text keyboard, while
 * sort code, bank, branch, suffix and account number fall back to Field's number keyboard. Sort
 * code also gets a display-only SortCodeTransformation.
 */
@Composable
private fun DirectDebitField(
    formField: FormField,
    onValueChange: (FormField) -> Unit,
) {
    when (formField) {
        is FormField.AccountHolder,
        is FormField.Iban,
        is FormField.AddressLine1,
        is FormField.AddressLine2,
        is FormField.AddressLine3,
        is FormField.TownCity,
        is FormField.PostalCode,
        ->
            Field(
                field = formField,
                onValueChange = onValueChange,
                keyboardType = KeyboardType.Text,
            )

        is FormField.SortCode ->
            Field(
                field = formField,
                onValueChange = onValueChange,
                visualTransformation = remember { SortCodeTransformation() },
            )

        is FormField.BankCode,
        is FormField.BranchCode,
        is FormField.Suffix,
        is FormField.AccountNumber,
        ->
            Field(
                field = formField,
                onValueChange = onValueChange,
            )
    }
}

/**
 * Wraps one FormField in an input, rebuilding the field with the typed string through withValue
 * before passing it up. The field's current validation result is passed down so errors show under
 * the input.
 */
@Composable
private fun Field(
    field: FormField,
    onValueChange: (FormField) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Number,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val focusManager = LocalFocusManager.current
    // Every field sets ImeAction.Next, so the keyboard action key normally moves focus to the next
    // field; onDone clears focus only if the keyboard reports Done.
    val keyboardActions =
        remember(focusManager) {
            KeyboardActions(
                onDone = { focusManager.clearFocus(true) },
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
            )
        }
    val fieldState = field.validation
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next,
        )
    // The updated field goes up through FieldUpdated; a new validation result reaches this input
    // only on a later state emission.
    BankDetailsInput(
        field = field,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = {
            onValueChange(field.withValue(it))
        },
        validation = fieldState,
        visualTransformation = visualTransformation,
    )
}

/**
 * Shows a labelled text input and, when validation is Invalid, one error line per validation
 * error.
 */
@Composable
private fun BankDetailsInput(
    modifier: Modifier = Modifier,
    field: FormField,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Seeded from field.value only on first composition because remember has no key; after that,
    // the text shown is what the user typed, not later values in the state.
    val inputValue = remember { mutableStateOf(field.value) }
    Column {
        TextInput(
            text = inputValue.value,
            modifier = modifier.fillMaxWidth(),
            label = field.labelText(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            validationState = validation.keyboardOptionsType(),
            onValueChange = {
                inputValue.value = it
                onValueChange(it)
            },
        )
        // Each error becomes one line; for example, a field failing both MustBeDigits and
        // ExactDigitsLength shows two lines joined by a newline.
        if (validation is ValidationResult.Invalid) {
            Text(
                text = validation.messages.map { it.messageText(field) }.joinToString("\n"),
                color = CoralTheme.colors.error,
            )
        }
    }
}

/**
 * Shows the explainer as a full-width button titled from the explainer; the click is sent upward
 * and results in a navigation state.
 */
@Composable
private fun Explainer(
    explainer: ScreenState.Explainer,
    onClick: () -> Unit,
) {
    BankDetailsButton(
        modifier = Modifier.fillMaxWidth(),
        text = explainer.title(),
        onClick = onClick,
    )
}

/**
 * Shows the info panel's text in an InfoCard built with InfoCardStyle(true).
 */
@Composable
private fun InfoPanel(panel: ScreenState.InfoPanel) {
    InfoCard(
        text = panel.text(),
        style = InfoCardStyle(true),
    )
}

@Composable
private fun LegalNotice(text: String) {
    Text(
        text = text,
        style = CoralTheme.typography.caption,
    )
}

/**
 * Shows the privacy notice with its highlighted phrase in link color; the whole text, not just the
 * phrase, is clickable.
 */
@Composable
private fun PrivacyNotice(
    notice: ScreenState.PrivacyNotice,
    onClick: () -> Unit,
) {
    val colors = CoralTheme.colors
    // Strings and colors are read outside remember because its calculation lambda cannot call
    // composables; the remembered text is rebuilt only when notice changes.
    val text = notice.text()
    val highlightedText = notice.highlightedText()
    // The highlighted part of the notice is styled as a link and tagged with a "url" annotation
    val annotatedText =
        remember(notice) {
            buildAnnotatedString {
                // Splits on the first occurrence: for text "Read our privacy notice here" and
                // highlight "privacy notice", before is "Read our " and after is " here".
                val before = text.substringBefore(highlightedText)
                val after = text.substringAfter(highlightedText)
                withStyle(SpanStyle(color = colors.textPrimary)) {
                    append(before)
                }
                // The annotation only tags the span; clicks are handled by the clickable modifier
                // on the Text, not by looking up this annotation.
                pushStringAnnotation(tag = "url", annotation = "url")
                withStyle(SpanStyle(color = colors.link)) {
                    append(highlightedText)
                }
                pop()
                withStyle(SpanStyle(color = colors.textPrimary)) {
                    append(after)
                }
            }
        }
    Text(
        text = annotatedText,
        modifier = Modifier.padding(bottom = 8.dp).clickable { onClick() },
        style = CoralTheme.typography.caption,
    )
}

/**
 * Composable because the error toast resolves its text with stringResource; Success uses
 * ToastMessage's own default.
 */
@Composable
private fun ScreenState.Message.toToastMessage(): ToastMessage =
    when (this) {
        ScreenState.Message.Success -> ToastMessage.success()
        ScreenState.Message.UnknownError -> ToastMessage.error(message = stringResource(R.string.save_error))
    }

/**
 * Reduces a validation result to the input's visual state; Invalid drops its messages here, and
 * BankDetailsInput shows them separately below the input.
 */
private fun ValidationResult.keyboardOptionsType(): ValidationState =
    when (this) {
        ValidationResult.Valid -> ValidationState.Valid
        is ValidationResult.Invalid -> ValidationState.Invalid
        ValidationResult.None -> ValidationState.None
    }

/**
 * IBAN and account number labels include the field's reference when it is non-blank; a null, empty
 * or whitespace-only reference falls back to the plain field name.
 */
@Composable
private fun FormField.labelText(): String =
    when (this) {
        is FormField.Iban ->
            if (!reference.isNullOrBlank()) {
                stringResource(R.string.iban_with_reference, reference.orEmpty())
            } else {
                nameText()
            }

        is FormField.AccountNumber ->
            if (!reference.isNullOrBlank()) {
                stringResource(R.string.account_number_with_reference, reference.orEmpty())
            } else {
                nameText()
            }

        else -> nameText()
    }

/**
 * Plain field name, used both as the default label and as the field identifier inside error
 * messages.
 */
@Composable
private fun FormField.nameText(): String =
    when (this) {
        is FormField.AccountHolder -> stringResource(R.string.account_holder)
        is FormField.Iban -> stringResource(R.string.iban)
        is FormField.SortCode -> stringResource(R.string.sort_code)
        is FormField.BankCode -> stringResource(R.string.bank_code)
        is FormField.BranchCode -> stringResource(R.string.branch_code)
        is FormField.AccountNumber -> stringResource(R.string.account_number)
        is FormField.Suffix -> stringResource(R.string.suffix)
        is FormField.AddressLine1 -> stringResource(R.string.address_line_1)
        is FormField.AddressLine2 -> stringResource(R.string.address_line_2)
        is FormField.AddressLine3 -> stringResource(R.string.address_line_3)
        is FormField.TownCity -> stringResource(R.string.town_city)
        is FormField.PostalCode -> stringResource(R.string.postal_code)
    }

/**
 * Formats one validation error for a field, using the plain field name even when the label
 * includes a reference. The Iban and PostalCode errors take no identifier.
 */
@Composable
private fun ValidationResult.Invalid.ValidationError.messageText(
    field: FormField,
): String {
    val identifier = field.nameText()

    return when (this) {
        is ValidationResult.Invalid.ValidationError.ExactDigitsLength ->
            stringResource(R.string.error_exact_digits, identifier, expectDigits)

        is ValidationResult.Invalid.ValidationError.RangeDigitsLength ->
            stringResource(R.string.error_digits_range, identifier, range.first, range.last)

        is ValidationResult.Invalid.ValidationError.MustBeDigits ->
            stringResource(R.string.error_must_be_digits, identifier)

        ValidationResult.Invalid.ValidationError.Iban -> stringResource(R.string.error_iban)

        is ValidationResult.Invalid.ValidationError.MustNotContainDigits ->
            stringResource(R.string.error_must_not_contain_digits, identifier)

        ValidationResult.Invalid.ValidationError.PostalCode -> stringResource(R.string.error_postal_code)

        is ValidationResult.Invalid.ValidationError.ExactStringLength ->
            stringResource(R.string.error_exact_length, identifier, expectLength)

        is ValidationResult.Invalid.ValidationError.RangeStringLength ->
            stringResource(R.string.error_length_range, identifier, range.first, range.last)
    }
}

/**
 * Display titles for legal links, used for both explainer links and the privacy policy link.
 */
@Composable
private fun LegalLink.linkTitle(): String =
    when (this) {
        LegalLink.SwitchGuaranteeLink -> stringResource(R.string.link_guarantee)
        LegalLink.HowToSwitchLink -> stringResource(R.string.link_how_to_switch)
        LegalLink.GoCardlessPrivacyLink -> stringResource(R.string.privacy_notice)
    }

/**
 * Submit button label chosen by the state's action.
 */
@Composable
private fun ScreenState.Action.text(): String =
    when (this) {
        ScreenState.Action.Save -> stringResource(R.string.button_save)
        ScreenState.Action.UpdateChanges -> stringResource(R.string.button_update)
        ScreenState.Action.Continue -> stringResource(R.string.button_continue)
    }

/**
 * Explainer title and body each have a single case, so every explainer currently resolves to the
 * same pair of strings.
 */
@Composable
private fun ScreenState.Explainer.title(): String =
    when (this) {
        ScreenState.Explainer.AccountSwitchService -> stringResource(R.string.explainer_title)
    }

@Composable
private fun ScreenState.Explainer.body(): String =
    when (this) {
        ScreenState.Explainer.AccountSwitchService -> stringResource(R.string.explainer_body)
    }

@Composable
private fun ScreenState.InfoPanel.text(): String =
    when (this) {
        ScreenState.InfoPanel.GoCardless -> stringResource(R.string.info_panel_primary)
        ScreenState.InfoPanel.PotentialMissedPayment -> stringResource(R.string.info_panel_secondary)
    }

/**
 * The legal notice string is formatted with the creditor name and identification carried by the
 * state.
 */
@Composable
private fun ScreenState.LegalNotice.text(): String =
    when (this) {
        is ScreenState.LegalNotice.TalleTec -> stringResource(R.string.legal_notice, creditorName, identification)
    }

/**
 * The full notice text and its highlighted part come from two separate resources; PrivacyNotice
 * expects the second to occur inside the first.
 */
@Composable
private fun ScreenState.PrivacyNotice.text(): String =
    when (this) {
        ScreenState.PrivacyNotice.GoCardless -> stringResource(R.string.privacy_notice)
    }

@Composable
private fun ScreenState.PrivacyNotice.highlightedText(): String =
    when (this) {
        ScreenState.PrivacyNotice.GoCardless -> stringResource(R.string.privacy_notice_highlight)
    }

/**
 * Common titles use header_add and SEPA titles use header_update.
 */
@Composable
private fun ScreenState.ScreenTitle.text(): String =
    when (this) {
        ScreenState.ScreenTitle.Common -> stringResource(R.string.header_add)
        ScreenState.ScreenTitle.SEPA -> stringResource(R.string.header_update)
    }
