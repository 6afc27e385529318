/*
 * Shows why a refund request is not possible and offers at most one follow-up action. The screen
 * builds a view model for the given reason and balance, collects its view state and passes it to
 * stateless content composables. Button clicks go to the view model as events. Navigation states
 * that come back in the view state are carried out by Navigation, which then reports them as
 * handled. The explanation text comes from the reason, and the button depends on the reason's
 * isNoReadingsRecently and isAccountBlocking flags.
 */
package requestrefund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.refund3.RefundEligibility.RefundIneligibilityReason
import app.refund3.isAccountBlocking
import app.refund3.isNoReadingsRecently
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.ToolbarWithTitle
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel as RequestRefundDisclaimerScreenViewModel
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.DisclaimerEvent
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.DisclaimerNavigationState
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.ViewState as DisclaimerViewState

/**
 * Entry point for the screen: reason and recommendedBalance feed the view model, and navigator
 * serves both the toolbar back button and the effect-driven navigation.
 */
@Composable
fun RequestRefundDisclaimerScreen(
    reason: RefundIneligibilityReason,
    recommendedBalance: String,
    navigator: AccountNavigator
) {
    // The view model is created once from the factory registered in the composition's factory store.
    val createViewModel = { factory: RequestRefundDisclaimerScreenViewModel.Factory ->
        factory.create(reason, recommendedBalance)
    }
    // The fully qualified name of the factory class is the key handed to
    // androidArchitectureViewModel, together with the back-stack store owner.
    val key = RequestRefundDisclaimerScreenViewModel.Factory::class.qualifiedName
    // Reading through rememberUpdatedState always gives the latest lambda. Because the remember
    // below has no keys, though, only the first reason and balance ever reach the factory.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException with this message if no factory store is provided higher in the
    // composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val composeViewModel = remember {
        // The store must return a RequestRefundDisclaimerViewModel.Factory for this class; any
        // other type fails the cast with ClassCastException.
        currentCreateViewModel(factoryStore.getFactory(RequestRefundDisclaimerScreenViewModel.Factory::class.java) as RequestRefundDisclaimerScreenViewModel.Factory)
    }
    val viewModel = androidArchitectureViewModel<DisclaimerEvent, DisclaimerViewState>(key, viewModelStoreOwner, viewModelFactory(composeViewModel, viewModelStoreOwner.lifecycle))
    // collectAsState() without an initial value exists only for StateFlow, so the state is read
    // synchronously on first composition. A recomposition follows each new emission.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val viewState: DisclaimerViewState = viewStateFlow.collectAsState().value
    // Keyed on viewModel, so every recomposition reuses the same function reference until the view
    // model instance changes.
    val onAction = remember(viewModel) { viewModel::onAction }

    // The two buttons only send events. The contact-us and meter-reading screens open only from
    // Navigation, when navigationState holds ContactUs or SubmitMeterReading.
    RequestRefundDisclaimerContent(
        viewState = viewState,
        onBack = navigator::goUp,
        onTertiaryActionClick = { onAction(DisclaimerEvent.SubmitMeterReadingClickedEvent) },
        onPrimaryActionClick = { onAction(DisclaimerEvent.ContactUsClickedEvent) }
    )

    // Despite its name, this onBack reports NavigationHandledEvent to the view model, while the
    // toolbar back button calls goUp directly.
    Navigation(
        navigationState = viewState.navigationState,
        navigator = navigator,
        onBack = { onAction(DisclaimerEvent.NavigationHandledEvent) }
    )
}

@Composable
private fun Navigation(
    navigationState: DisclaimerNavigationState?,
    navigator: AccountNavigator,
    onBack: () -> Unit
) {
    // Runs in an effect keyed by the state, so the navigator call happens once per state change.
    // Each handled destination is followed by NavigationHandledEvent to the view
    // model. Null and any other state do nothing.
    LaunchedEffect(navigationState) {
        // Because LaunchedEffect restarts only when navigationState changes, a state equal to the
        // previous one does not reopen the screen.
        when (navigationState) {
            DisclaimerNavigationState.ContactUs -> {
                navigator.openContactUs()
                // The handled event is sent after the navigator call, from inside the effect's
                // coroutine.
                onBack()
            }

            DisclaimerNavigationState.SubmitMeterReading -> {
                navigator.openSubmitMeterReading()
                onBack()
            }

            else -> Unit
        }
    }
}

/**
 * Stateless layout: everything shown comes from viewState, and every interaction goes out through
 * the three callbacks.
 */
@Composable
private fun RequestRefundDisclaimerContent(
    viewState: DisclaimerViewState,
    onBack: () -> Unit,
    onTertiaryActionClick: () -> Unit,
    onPrimaryActionClick: () -> Unit
) {
    // Modifier order matters here. Scaffold insets come first, then keyboard insets, then theme
    // padding. fillMaxHeight comes before verticalScroll, so long text scrolls inside the
    // available height.
    Scaffold(
        topBar = {
            ToolbarWithTitle(
                navigationIcon = { BackButton(onBackClicked = onBack) }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .imePadding()
                    .padding(CoralTheme.dimens.horizontalPadding)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RefundReasonExplainer(
                    reason = viewState.reason,
                    recommendedBalance = viewState.recommendedBalance
                )
                // A zero-size Spacer padded 32dp on every side takes 64dp of vertical space
                // between the text and the button.
                Spacer(modifier = Modifier.padding(32.dp))
                ContextualActionButton(
                    reason = viewState.reason,
                    onTertiaryActionClick = onTertiaryActionClick,
                    onPrimaryActionClick = onPrimaryActionClick
                )
            }
        }
    )
}

/**
 * Two texts spaced 16dp apart: a fixed header and the reason-specific explanation.
 */
@Composable
private fun RefundReasonExplainer(reason: RefundIneligibilityReason, recommendedBalance: String) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.refund_reason_header),
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.bodyBold
        )
        // Holds the resolved display text, not a resource identifier.
        val reasonTextId: String = refundDescription(reason, recommendedBalance)
        Text(
            text = reasonTextId,
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body
        )
    }
}

/**
 * As an expression over an enum with no else branch, this when must list every
 * RefundIneligibilityReason. Adding a constant to the enum will not compile until it gets a string
 * here.
 */
@Composable
private fun refundDescription(reason: RefundIneligibilityReason, recommendedBalance: String): String =
    when (reason) {
        RefundIneligibilityReason.NOT_ENOUGH_CREDIT -> stringResource(R.string.refund_disclaimer_reason_text_not_enough_credit)
        RefundIneligibilityReason.ACCOUNT_PROPERTY_MOVE_OUT -> stringResource(R.string.refund_disclaimer_reason_text_property_move_out)
        RefundIneligibilityReason.HAS_PENDING_PAYMENTS -> stringResource(R.string.refund_disclaimer_reason_text_pending_payments)
        RefundIneligibilityReason.HAS_NOT_GIVEN_READINGS_RECENTLY -> stringResource(R.string.refund_disclaimer_reason_text_no_meter_readings)
        RefundIneligibilityReason.OPEN_READING_DISPUTES -> stringResource(R.string.refund_disclaimer_reason_text_open_disputes)
        RefundIneligibilityReason.PAYMENT_ADEQUACY_EMAIL_SENT_RECENTLY -> stringResource(R.string.refund_disclaimer_reason_text_payment_adequacy_email_sent_recently)
        RefundIneligibilityReason.CONSUMPTION_BILLING_GAP -> stringResource(R.string.refund_disclaimer_reason_text_consumption_billing_gap)
        // Both reasons show the same already-requested text.
        RefundIneligibilityReason.ALREADY_REQUESTED_REFUND,
        RefundIneligibilityReason.REFUND_REQUESTED_RECENTLY -> stringResource(R.string.refund_disclaimer_reason_text_already_requested_refund)
        RefundIneligibilityReason.ERRONEOUS_TRANSFERS -> stringResource(R.string.refund_disclaimer_reason_text_erroneous_transfers)
        RefundIneligibilityReason.NO_ACTIVE_AGREEMENTS -> stringResource(R.string.refund_disclaimer_reason_text_no_active_agreements)
        RefundIneligibilityReason.NO_ACTIVE_BANK_DEBIT_INSTRUCTION -> stringResource(R.string.refund_disclaimer_reason_text_no_active_direct_debit)
        RefundIneligibilityReason.METER_POINT_NOT_ON_SUPPLY_STATUS -> stringResource(R.string.refund_disclaimer_reason_text_meters_not_on_supply_status_NonSupply)
        // Only this branch uses recommendedBalance, passing it as the format argument of the
        // string resource. A balance string such as "50.00" is placed into the resource's
        // placeholder.
        RefundIneligibilityReason.INSUFFICIENT_REFUND_AMOUNT -> stringResource(
            R.string.refund_disclaimer_reason_text_insufficient_refund_amount,
            recommendedBalance
        )
        RefundIneligibilityReason.NO_OPS_TEAM -> stringResource(R.string.refund_disclaimer_reason_text_no_ops_team)
        RefundIneligibilityReason.UNKNOWN -> stringResource(R.string.refund_disclaimer_reason_text_unknown)
    }

/**
 * Picks the single action for the reason. Both buttons use the Secondary style despite their
 * callback names.
 */
@Composable
private fun ContextualActionButton(reason: RefundIneligibilityReason, onTertiaryActionClick: () -> Unit, onPrimaryActionClick: () -> Unit) {
    // Checks run in order, so a reason for which both flags are true shows the meter-reading
    // button. When neither flag holds, no button appears, but the 64dp spacer above is still
    // drawn.
    when {
        reason.isNoReadingsRecently -> {
            // Sends SubmitMeterReadingClickedEvent through onTertiaryActionClick.
            roundedRectangularButton(
                text = stringResource(R.string.refund_disclaimer_submit_meters_button_text),
                onClick = onTertiaryActionClick,
                style = ButtonStyle2.Secondary,
                size = ButtonSize.Large,
                modifier = Modifier.fillMaxWidth()
            )
        }

        reason.isAccountBlocking -> {
            // Sends ContactUsClickedEvent through onPrimaryActionClick.
            roundedRectangularButton(
                text = stringResource(R.string.refund_disclaimer_contact_us_button_text),
                onClick = onPrimaryActionClick,
                style = ButtonStyle2.Secondary,
                size = ButtonSize.Large,
                modifier = Modifier.fillMaxWidth()
            )
        }

        else -> Unit
    }
}
