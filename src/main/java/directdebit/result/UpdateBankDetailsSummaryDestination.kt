/*
 * Shows a confirmation summary of new bank details and lets the user edit, accept an electronic
 * signature, or submit. The screen builds its view model from the confirmation, collects its
 * state, and shows a loading indicator until the state is Loaded. User actions become Event values
 * sent to the view model's onAction. The view model puts any pending navigation into the loaded
 * state. HandleNavigation performs it once and answers with NavigationHandled. Private text
 * extensions turn model keys into string resources, and null keys become empty strings.
 */
package directdebit.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.mvi.androidArchitectureViewModel
import app.navigation11.ConfirmationNavigator
import app.resources.R
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.RoundedRectangularButton
import talletec.TalleTecSummaryScreenDetails
import talletec.DetailRow
import talletec.ChangeRequest as ElectronicSignature
import coral.layout.SurfaceCard
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import coral.ui.BackButton
import coral.ui.BottomButtonScaffold
import coral.ui.PageToolbar
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import paymentsettings.TalleTecBankAccountSummaryViewModel
import paymentsettings.TalleTecBankAccountSummaryViewModel.Event
import paymentsettings.TalleTecBankAccountSummaryViewModel.NavigationState
import paymentsettings.TalleTecBankAccountSummaryViewModel.UiState
import paymentsettings.TalleTecBankAccountSummaryViewModel.UiState.Loaded
import paymentsettings.Resource

@Composable
internal fun UpdateBankDetailsSummaryScreen(
    confirmation: TalleTecBankDetailsConfirmation,
    navigator: ConfirmationNavigator
) {
    // The view model is obtained through its factory, which is given this screen's confirmation.
    val viewModel = androidArchitectureViewModel { factory: TalleTecBankAccountSummaryViewModel.TalleTecViewModelFactory ->
        factory.create(confirmation)
    }
    // remember keeps the same flow instance across recompositions, so collectAsState keeps one
    // collection instead of starting a new one each time the screen recomposes.
    val state = remember { viewModel.viewStateFlow }.collectAsState().value
    val onEvent = viewModel::onAction
    // System back dismisses in every state, including while loading, the same as the toolbar back
    // button.
    BackHandler { navigator.dismiss() }
    when (state) {
        is Loaded -> {
                // HandleNavigation is composed alongside the content, so pending navigation runs
                // while the summary stays visible.
                HandleNavigation(
                    destination = state.navigationState,
                    navigator = navigator,
                    onEvent = onEvent,
                )
                BankDetailSummary(
                    onBack = { navigator.dismiss() },
                    state = state,
                    onEvent = onEvent,
                )
        }
        is UiState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Lays out the loaded state. The bottom button submits, the card lists the details with an edit
 * action, and an optional signature row sits at the end.
 */
@Composable
private fun BankDetailSummary(
    onBack: () -> Unit,
    state: Loaded,
    onEvent: (event: Event) -> Unit,
) {
    // The button is enabled only when the signature is accepted and no submit is in flight. For
    // example, accepted with submitState Loading gives a disabled button with a spinner. When the
    // screen has no Details signature the checkbox is never shown, so the button rests on whatever
    // the view model holds for that flag.
    BottomButtonScaffold(
        topBar = {
            PageToolbar(
                navIcon = { BackButton(onClick = { onBack() }) }
            )
        },
        isLoading = state.submitState is Resource.Loading,
        isButtonEnabled = state.hasAcceptedElectronicSignature && state.submitState !is Resource.Loading,
        buttonText = state.screenDetails.continueButton.text(),
        onButtonClick = { onEvent(Event.UpdateClicked) },
    ) {
        val scsSummaryDetails = state.screenDetails

        Text(
            text = scsSummaryDetails.screenTitle.text(),
            style = CoralTheme.typography.title,
        )

        SummaryView(displayedInfo = state.displayedInfo, onEvent = onEvent)

        val electronicSignature = scsSummaryDetails.electronicSignature
        // Only the Details variant of the signature gets a checkbox and link; any other variant
        // shows neither.
        if (electronicSignature is ElectronicSignature.Details) {
            // Only New Zealand confirmations carry a terms and conditions document.
            val termsAndConditionPdfLink =
                (state.confirmation as? TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation)?.termsAndConditionPdfLink
            ElectronicSignatureInstruction(
                checked = state.hasAcceptedElectronicSignature,
                instruction = electronicSignature.instructions.text(),
                onToggle = { onEvent(Event.DisclaimerAcceptance(it)) },
                instructionsLinkTitle = scsSummaryDetails.electronicSignatureDocumentUrlTitle.text(),
                onInstructionLinkClicked = {
                    if (termsAndConditionPdfLink != null) {
                        // If the confirmation is not the New Zealand kind, the link is null and
                        // tapping the title does nothing, though the title still renders.
                        onEvent(Event.ElectronicSignatureLinkClicked(termsAndConditionPdfLink))
                    }
                }
            )
        }
    }
}

/**
 * Stateless: the caller owns the checked value. onToggle receives the requested new value, and the
 * box only changes once the caller passes it back as checked.
 */
@Composable
fun ElectronicSignatureInstruction(
    checked: Boolean,
    instruction: String,
    onToggle: (Boolean) -> Unit,
    instructionsLinkTitle: String,
    onInstructionLinkClicked: () -> Unit,
) {
    Row {
        // Checked and unchecked colours are both actionPrimary, so the box outline looks the same
        // in either state. The checkmark takes the matching content colour.
        Checkbox(
            checked = checked,
            onCheckedChange = onToggle,
            colors = CheckboxDefaults.colors(
                checkedColor = CoralTheme.colors.actionPrimary,
                uncheckedColor = CoralTheme.colors.actionPrimary,
                checkmarkColor = contentColorFor(CoralTheme.colors.actionPrimary),
            ),
        )
        Column(
            modifier = Modifier.padding(start = 4.dp)
        ) {
            Text(
                text = instruction,
                style = CoralTheme.typography.body
            )
            // clickable comes before padding in the chain, so the tappable area includes the 8dp
            // top padding.
            Text(
                text = instructionsLinkTitle,
                modifier = Modifier
                    .clickable(onClick = onInstructionLinkClicked)
                    .padding(top = 8.dp),
                color = CoralTheme.colors.actionPrimary,
                style = CoralTheme.typography.link,
            )
        }
    }
}

/**
 * Renders each detail row as a label and value inside one card, followed by the edit button that
 * sends EditDetails.
 */
@Composable
private fun SummaryView(
    displayedInfo: List<DetailRow>,
    onEvent: (event: Event) -> Unit,
) {
    SurfaceCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            displayedInfo.forEach {
                // Text rows show their value as is. Date rows turn the instant into a local date
                // in the device's current time zone with the medium style, so an instant near
                // midnight UTC can show different days on devices in different zones.
                val value = when (it) {
                    is DetailRow.Text -> it.value
                    is DetailRow.Date -> formatLocalDateTime(
                        it.value.toLocalDateTime(TimeZone.currentSystemDefault()),
                        DateFormatOptions.DateStyle.Medium
                    )
                }
                SummaryItem(label = it.title.text(), value = value)
            }

            // The spacer is 8dp tall and sits between two 16dp arrangement gaps, so the last row
            // and the button are 40dp apart. With no rows, the button is pushed down by the spacer
            // plus one 16dp gap.
            Spacer(modifier = Modifier.padding(top = 8.dp))
            RoundedRectangularButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.bank_details_summary_edit),
                size = ButtonSize.Large,
                style = ButtonStyle2.Secondary,
                onClick = { onEvent(Event.EditDetails) },
            )
        }
    }
}

// Shows an upper-cased label above its value.
@Composable
fun SummaryItem(label: String, value: String) {
    Column {
        // Kotlin's uppercase() is locale-invariant, so labels upper-case the same on every device
        // locale.
        Text(
            text = label.uppercase(),
            modifier = Modifier.padding(bottom = 8.dp),
            color = CoralTheme.colors.textSecondary,
            style = CoralTheme.typography.label,
        )
        Text(
            text = value,
            style = CoralTheme.typography.body,
        )
    }
}

// Carries out the pending navigation, then tells the view model it has been handled.
@Composable
private fun HandleNavigation(
    destination: NavigationState?,
    navigator: ConfirmationNavigator,
    onEvent: (event: Event) -> Unit,
) {
    // Returning before LaunchedEffect means a null destination starts nothing, and any running
    // effect leaves composition.
    if (destination == null) return
    // Keyed on the destination, so a new, unequal destination relaunches the effect. An equal
    // value that stays in state does not run it again.
    LaunchedEffect(destination) {
        when (destination) {
            // Editing is reached by dismissing this screen rather than opening another one.
            NavigationState.EditBankDetails -> navigator.dismiss()
            is NavigationState.UpdateResult -> navigator.showResult(destination.result)
            is NavigationState.OpenElectronicSignatureLink -> navigator.openUrl(destination.url)
        }
        // Runs once per pending destination, so the view model must be told it was handled;
        // otherwise the same destination stays in state.
        onEvent(Event.NavigationHandled)
    }
}

/**
 * A null title key gives an empty string, so the title Text is still composed but shows nothing.
 */
@Composable
private fun TalleTecSummaryScreenDetails.ScreenTitle?.text(): String = when (this) {
    TalleTecSummaryScreenDetails.ScreenTitle.TalleTecDetailsNewZealand ->
        stringResource(R.string.bank_details_summary_title)
    null -> ""
}

/**
 * ContinueButton has a single case, so the button text is always the confirm string.
 */
@Composable
private fun TalleTecSummaryScreenDetails.ContinueButton.text(): String = when (this) {
    TalleTecSummaryScreenDetails.ContinueButton.Common ->
        stringResource(R.string.bank_details_summary_confirm)
}

/**
 * A null key gives an empty link title, which still stays clickable.
 */
@Composable
private fun TalleTecSummaryScreenDetails.ElectronicSignatureDocumentUrlTitle?.text(): String = when (this) {
    TalleTecSummaryScreenDetails.ElectronicSignatureDocumentUrlTitle.UpdateBankAccountTermsAndConditionsNZ ->
        stringResource(R.string.bank_details_summary_electronic_signature_terms_link)
    null -> ""
}

@Composable
private fun ElectronicSignature.Details.Instructions.text(): String = when (this) {
    ElectronicSignature.Details.Instructions.UpdateBankAccountTermsAndConditionsNZ ->
        stringResource(R.string.bank_details_summary_electronic_signature_instruction)
}

/**
 * The when is an expression, so the compiler requires a mapping for every title key; a new key
 * must be given a string here before the file compiles.
 */
@Composable
private fun DetailRow.DetailTitle.text(): String = when (this) {
    DetailRow.DetailTitle.AccountHolderHint -> stringResource(R.string.bank_details_summary_account_name)
    DetailRow.DetailTitle.UpdateBankAccount -> stringResource(R.string.bank_details_summary_account_number)
    DetailRow.DetailTitle.UpdateBankName -> stringResource(R.string.bank_details_summary_bank_name)
    DetailRow.DetailTitle.UpdateBankMerchantName -> stringResource(R.string.bank_details_summary_merchant_name)
    DetailRow.DetailTitle.UpdateBankAuthorisationCode -> stringResource(R.string.bank_details_summary_authorisation_code)
    DetailRow.DetailTitle.UpdateBankReference -> stringResource(R.string.bank_details_summary_payment_reference)
    DetailRow.DetailTitle.UpdateBankEffectiveFrom -> stringResource(R.string.bank_details_summary_start_date)
}
