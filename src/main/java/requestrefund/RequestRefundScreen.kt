/*
 * Shows the refund request screen for one ledger. It gets a RequestRefundViewModel through the
 * composition's factory store, collects its view state and sends user actions back as
 * RefundEvents. RequestRefundContent picks a loading indicator or the loaded form, and puts a
 * low-balance warning dialog and an error dialog over the form. LoadedContent draws the balances,
 * the amount input and the submit button. The success navigation is driven by the view state and
 * acknowledged with NavigationFinished.
 */
package requestrefund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.navigation5.DialogNavigator
import app.refund3.RefundTimePeriod
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import coral.ui.AmountTextInput
import coral.ui.BackButton
import coral.ui.ToolbarWithTitle
import ledger.model.LedgerNumber
import requestrefund.viewmodel.RequestRefundViewModel
import requestrefund.viewmodel.RequestRefundViewModel.NavigationState
import requestrefund.viewmodel.RequestRefundViewModel.RefundError
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState.AmountFieldState.AmountError

/**
 * The refund request screen of [ledgerNumber]: the view model comes from the factory registered in
 * the composition's factory store and lives in the back-stack entry's store owner.
 */
@Composable
fun requestRefundScreen(
    ledgerNumber: LedgerNumber,
    navigator: DialogNavigator,
) {
    // The lambda captures this call's ledger number. The remember below invokes it only on first
    // composition, so a later ledgerNumber does not build a new view model.
    val createViewModel = { factory: RequestRefundViewModel.ViewModelFactory ->
        factory.create(ledgerNumber)
    }
    // The factory's qualified class name is the lookup key in the store owner, whatever the ledger
    // number is.
    val key = RequestRefundViewModel.ViewModelFactory::class.qualifiedName
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException with this message when no factory store is provided higher in
    // the composition.
    val factoryStore = checkNotNull(LocalComposeViewModelFactoryStore.current) {
        "The LocalComposeViewModelFactoryStore composition local value was null."
    }
    val composeViewModel = remember {
        // The factory is looked up by class and cast. A factory of another type registered under
        // that class makes the cast throw ClassCastException.
        currentCreateViewModel(factoryStore.getFactory(RequestRefundViewModel.ViewModelFactory::class.java) as RequestRefundViewModel.ViewModelFactory)
    }
    // The instance built above is wrapped in a factory tied to the back-stack entry's lifecycle,
    // then looked up under key in that entry's store owner.
    val viewModel = androidArchitectureViewModel<RefundEvent, RequestRefundViewState>(key, viewModelStoreOwner, viewModelFactory(composeViewModel, viewModelStoreOwner.lifecycle))
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // Calling collectAsState without an initial value reads the state flow's current value first,
    // so the first frame already has a real state.
    val viewState: RequestRefundViewState = viewStateFlow.collectAsState().value
    // A stable function reference across recompositions, replaced only when the view model
    // instance changes.
    val onAction = remember(viewModel) { viewModel::onAction }

    RequestRefundContent(
        viewState = viewState,
        onBack = navigator::goUp,
        onAction = onAction,
    )

    // A granted refund opens the success screen once, then the view model goes back to Root.
    if (viewState is RequestRefundViewState.Loaded &&
        viewState.navigationState == NavigationState.RequestRefundSuccess
    ) {
        // Keyed on Unit, so the effect runs once each time this branch enters composition. When
        // NavigationFinished moves the state off success, the branch leaves, and a later success
        // launches the effect again.
        LaunchedEffect(Unit) {
            // The dialog is shown before NavigationFinished is sent, so the state is cleared only
            // after the navigation has been handed off.
            navigator.showSupportDialog()
            onAction(RefundEvent.NavigationFinished)
        }
    }
}

@Composable
private fun RequestRefundContent(
    viewState: RequestRefundViewState,
    onBack: () -> Unit,
    onAction: (RefundEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            ToolbarWithTitle(
                title = stringResource(R.string.request_refund_title),
                navigationIcon = { BackButton(onBackClicked = onBack) }
            )
        },
    ) { innerPadding ->
        when (viewState) {
            RequestRefundViewState.Loading -> Box(
                modifier = Modifier.padding(innerPadding).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // While loading, the padded area is filled and the indicator is centred in it.
                LoadingIndicator()
            }

            is RequestRefundViewState.Loaded -> Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .imePadding()
                    .padding(CoralTheme.dimens.horizontalPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The column takes IME padding before scrolling, so the amount field and the
                // button stay reachable while the keyboard is open.
                LoadedContent(state = viewState, onAction = onAction)
            }
        }
    }

    if (viewState is RequestRefundViewState.Loaded) {
        // A null amount means nothing usable was entered. The warning is then not shown, because
        // confirming needs an amount to send again.
        val amount = viewState.amountFieldState.amount
        // Shown when the refund would leave less than the recommended balance; confirming sends
        // the request again as confirmed.
        if (viewState.showWarning && amount != null) {
            // Every way out sends WarningShown to clear the warning. Confirm then resends the same
            // amount with isConfirmed = true, the only place this screen sets that flag.
            AlertDialog(
                onDismissRequest = { onAction(RefundEvent.WarningShown) },
                text = {
                    Text(stringResource(R.string.request_refund_warning_text, viewState.formattedRecommendedBalance))
                },
                confirmButton = {
                    TextButton(onClick = {
                        onAction(RefundEvent.WarningShown)
                        onAction(RefundEvent.RefundRequested(amount, isConfirmed = true))
                    }) { Text(stringResource(R.string.request_refund_warning_confirm)) }
                },
                dismissButton = {
                    TextButton(onClick = { onAction(RefundEvent.WarningShown) }) {
                        Text(stringResource(R.string.request_refund_warning_cancel))
                    }
                },
            )
        }
        // The error dialog is independent of the warning, so both appear together when both are
        // set in the state.
        viewState.error?.let { error ->
            AlertDialog(
                onDismissRequest = { onAction(RefundEvent.ResponseMessageDismissed) },
                text = { Text(error.message()) },
                confirmButton = {
                    TextButton(onClick = { onAction(RefundEvent.ResponseMessageDismissed) }) {
                        Text(stringResource(R.string.request_refund_error_dismiss))
                    }
                },
            )
        }
    }
}

@Composable
private fun LoadedContent(
    state: RequestRefundViewState.Loaded,
    onAction: (RefundEvent) -> Unit,
) {
    Text(
        text = stringResource(R.string.request_refund_current_balance, state.currentBalanceString),
        style = CoralTheme.typography.bodyBold,
        color = CoralTheme.colors.text,
    )
    Text(
        text = stringResource(R.string.request_refund_recommended_refund, state.formattedRecommendedRefund),
        style = CoralTheme.typography.body,
        color = CoralTheme.colors.text,
    )
    val amountField = state.amountFieldState
    // Each edit sends RefundEntered with the new amount, and the field is disabled while the state
    // marks it so.
    AmountTextInput(
        modifier = Modifier.fillMaxWidth(),
        amount = amountField.amount,
        desiredCurrency = amountField.currency,
        placeholder = amountField.formattedPlaceHolder,
        isError = state.hasAmountError(),
        onAmountChange = { onAction(RefundEvent.RefundEntered(it)) },
        enabled = !amountField.isDisabled,
    )
    // The amount error, if any, is drawn as a caption under the field.
    amountField.errorText?.let { error ->
        Text(
            text = error.message(),
            style = CoralTheme.typography.caption,
            color = CoralTheme.colors.error,
        )
    }
    // The balance after the refund turns the error colour once it drops below the recommended
    // balance.
    Text(
        text = stringResource(R.string.request_refund_balance_after_refund, state.balanceAfterRefund.formattedBalanceAfterRefund),
        style = CoralTheme.typography.body,
        color = if (state.balanceAfterRefund.isBelowRecommendedBalance) CoralTheme.colors.error else CoralTheme.colors.text,
    )
    // The when is an exhaustive expression, so adding a RefundTimePeriod value needs a string
    // branch here before this compiles.
    Text(
        text = when (state.withdrawalsDelayText) {
            RefundTimePeriod.TimePeriod -> stringResource(R.string.request_refund_withdrawals_delay_time_period)
            RefundTimePeriod.Default -> stringResource(R.string.request_refund_withdrawals_delay_default)
        },
        style = CoralTheme.typography.caption,
        color = CoralTheme.colors.text,
    )
    // The button is enabled by isSubmittable and shows loading while a request runs. A click with
    // a null amount sends nothing; otherwise the amount is sent unconfirmed, which lets the view
    // model answer with the warning first.
    roundedRectangularButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.request_refund_button),
        enabled = state.isSubmittable(),
        loading = state.isRequestingRefund,
        size = ButtonSize.Large,
        onClick = {
            state.amountFieldState.amount?.let { onAction(RefundEvent.RefundRequested(it, isConfirmed = false)) }
        },
    )
}

@Composable
private fun AmountError.message(): String = when (this) {
    is AmountError.AmountInvalid -> stringResource(R.string.request_refund_amount_invalid, minimumAmount)
    AmountError.AmountOverLimit -> stringResource(R.string.request_refund_amount_over_limit)
}

@Composable
private fun RefundError.message(): String = when (this) {
    // Each refund error maps to one fixed string.
    RefundError.RefundNotAvailable -> stringResource(R.string.request_refund_error_not_available)
    RefundError.Default -> stringResource(R.string.request_refund_error_default)
}
