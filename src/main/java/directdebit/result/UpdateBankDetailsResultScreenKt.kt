/*
 * Shows the outcome of a bank-details update: icon, title, optional failure text and action
 * buttons, all chosen from the view model's ScreenDetails. UpdateBankDetailsResultScreen builds
 * the view model from a factory in the composition-local factory store. It collects the view-state
 * flow and hands the state and the onAction callback to resultScreen. Buttons send Retry or Close
 * events through that callback. When the state then carries a navigation state, handleNavigation
 * carries it out on the navigator and sends Done back through the same callback.
 */
package directdebit.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.destinations.UpdateBankDetailsSummaryDestination
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.ComposeViewModel
import app.mvi.composeViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import app.navigation11.ConfirmationNavigator
import app.navigator.close
import app.navigator.goBack
import app.resources.R
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton
import talletec.ScreenDetails
import talletec.UpdateBankDetailsResultViewModel
import bankdetails.model.BankDetailsUpdateResultScreenArg
import coral.theme.CoralTheme
import coral.ui.CloseButton
import coral.ui.ToolbarWithTitle
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * Passes the screen argument to the factory, so the creator lambda below only needs to capture the
 * argument.
 */
private fun createViewModel(
    argument: BankDetailsUpdateResultScreenArg,
    factory: UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactory,
): UpdateBankDetailsResultViewModel = factory.create(argument)

@Composable
private fun resultTitle(
    state: ScreenDetails,
): String =
    if (state.isSuccess) {
        stringResource(R.string.screen_direct_debit_update_details_result_succeeded_title_lower)
    } else {
        stringResource(R.string.screen_direct_debit_update_details_result_failed_title_lower)
    }

@Composable
private fun handleNavigation(
    navigationState: UpdateBankDetailsResultViewModel.NavigationState?,
    navigator: ConfirmationNavigator,
    onEvent: (UpdateBankDetailsResultViewModel.ResultEvent) -> Unit,
) {
    // A null state means no pending navigation, and no event is sent. Each new state is handled
    // once, in an effect keyed on it.
    LaunchedEffect(navigationState) {
        if (navigationState != null) {
            when (navigationState) {
                UpdateBankDetailsResultViewModel.NavigationState.NavigateToHome -> {
                    // Pops the back stack up to the summary destination, and because inclusive is
                    // true the summary entry itself is removed as well.
                    navigator.currentState.popBackStack(
                        route = UpdateBankDetailsSummaryDestination,
                        inclusive = true,
                    )
                }

                UpdateBankDetailsResultViewModel.NavigationState.NavigateBack -> {
                    navigator.goBack()
                }

                // Nothing to navigate to, the event is still consumed below
                UpdateBankDetailsResultViewModel.NavigationState.Idle -> Unit
            }

            // Done is sent only after the navigator call for the state has been made, and it
            // follows every non-null state.
            onEvent(
                UpdateBankDetailsResultViewModel.ResultEvent.Done
            )
        }
    }
}

@Composable
private fun ColumnScope.resultIcon(
    state: ScreenDetails,
) {
    // Success and failure use different scaling inside the same full-width, 200dp-high box: the
    // success icon is scaled to the width and the failure icon to the height.
    val (iconRes, contentScale) =
        if (state.isSuccess) {
            R.drawable.ic_success_large to ContentScale.FillWidth
        } else {
            R.drawable.ic_failure_large to ContentScale.FillHeight
        }

    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .align(Alignment.CenterHorizontally),
        contentScale = contentScale,
    )
}

@Composable
private fun resultScreen(
    navigator: ConfirmationNavigator,
    state: UpdateBankDetailsResultViewModel.ViewState,
    onEvent: (UpdateBankDetailsResultViewModel.ResultEvent) -> Unit,
) {
    // Runs on every recomposition, but its effect only restarts when navigationState changes, so a
    // repeated equal state is not handled twice.
    handleNavigation(state.navigationState, navigator, onEvent)

    Scaffold(
        topBar = {
            scaffoldContent(navigator)
        }
    ) { scaffoldPadding ->
        resultScreenContent(state, onEvent, scaffoldPadding)
    }
}

@Composable
private fun resultScreenContent(
    state: UpdateBankDetailsResultViewModel.ViewState,
    onEvent: (UpdateBankDetailsResultViewModel.ResultEvent) -> Unit,
    scaffoldPadding: PaddingValues,
) {
    // One value in dp serves as side and bottom padding and as the gap between children. The
    // title's extra top padding adds to the gap, giving 32dp between icon and title.
    val padding = 16

    Column(
        modifier = Modifier
            .padding(scaffoldPadding)
            .padding(
                start = padding.dp,
                end = padding.dp,
                bottom = padding.dp
            )
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(padding.dp),
    ) {
        resultIcon(state.screenDetails)

        Text(
            modifier = Modifier
                .padding(top = padding.dp),
            text = resultTitle(state.screenDetails),
            style = CoralTheme.typography.heading,
        )
        // The explanatory body text appears only on failure.
        if (state.screenDetails.isSuccess.not())
            Text(
                text = stringResource(R.string.screen_direct_debit_update_details_result_failed_body),
                style = CoralTheme.typography.body,
            )

        // The weighted spacer takes the free height of the column, which pushes the buttons below
        // it to the bottom.
        Spacer(Modifier.weight(1f))

        // Retry depends only on showEditDetails, so it can appear together with either Done or
        // Close.
        if (state.screenDetails.showEditDetails) {
            RoundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.screen_direct_debit_update_details_result_try_again_lower),
                size = ButtonSize.Large,
                onClick = { onEvent.onRetryClicked() },
            )
        }
        // Done needs both flags. Every other case shows the Close text button, for example
        // showDone true with isSuccess false. Both buttons send the same Close event.
        if (state.screenDetails.showDone && state.screenDetails.isSuccess) {
            RoundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.screen_direct_debit_update_details_result_done_lower),
                size = ButtonSize.Large,
                onClick = { onEvent.onDoneClicked() },
            )
        } else {
            // Close irrespective of success or failure
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                onClick = { onEvent.onCancelClicked() },
            ) {
                Text(text = stringResource(R.string.screen_direct_debit_update_details_result_close_lower))
            }
        }
    }
}

/**
 * Done and cancel both map to Close and retry maps to Retry. These helpers are extensions on the
 * callback type, so the call sites read as onEvent.onDoneClicked().
 */
private fun ((UpdateBankDetailsResultViewModel.ResultEvent) -> Unit).onDoneClicked() {
    this(UpdateBankDetailsResultViewModel.ResultEvent.Close)
}

private fun ((UpdateBankDetailsResultViewModel.ResultEvent) -> Unit).onCancelClicked() {
    this(UpdateBankDetailsResultViewModel.ResultEvent.Close)
}

private fun ((UpdateBankDetailsResultViewModel.ResultEvent) -> Unit).onRetryClicked() {
    this(UpdateBankDetailsResultViewModel.ResultEvent.Retry)
}

@Composable
private fun scaffoldContent(navigator: ConfirmationNavigator) {
    ToolbarWithTitle(
        navigationIcon = { topBarContent(navigator = navigator) }
    )
}

@Composable
private fun topBarContent(navigator: ConfirmationNavigator) {
    // The toolbar close goes straight to the navigator and sends no event to the view model.
    CloseButton(onCloseClicked = { navigator.close() })
}

@Composable
fun UpdateBankDetailsResultScreen(
    argument: BankDetailsUpdateResultScreenArg,
    navigator: ConfirmationNavigator,
) {
    // Captures the screen argument, so the creator only needs the factory.
    val viewModelCreator: (UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactory) -> UpdateBankDetailsResultViewModel =
        { factory -> createViewModel(argument, factory) }

    // The view model is built once from the factory registered in the store
    val key = UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactory::class.qualifiedName
    // The remembered block below calls whichever creator is current at first composition. A later
    // argument does not rebuild the view model.
    val currentCreator by rememberUpdatedState(viewModelCreator)
    val owner = currentViewModelStoreOwner()
    // Composition fails at once if no factory store has been provided above this screen.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: error("The LocalComposeViewModelFactoryStore composition local value was null.")
    val createdViewModel = remember {
        // The factory is looked up by its class and cast. A registered object of another type
        // makes the cast throw.
        currentCreator(
            factoryStore.getFactory(UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactory::class.java)
                as UpdateBankDetailsResultViewModel.UpdateBankDetailsResultViewModelFactory
        )
    }
    // The key is the factory class's qualified name, paired with the current store owner.
    val viewModel = composeViewModel(key, owner, rememberViewModelFactory(createdViewModel, owner))

    // The flow reference is kept across recompositions, and collectAsState recomposes the screen
    // on each new view state.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val state = viewStateFlow.collectAsState().value
    // Keyed on the view model, the callback keeps the same identity while the view model stays the
    // same, so children receiving it are not given a new lambda on every recomposition.
    val onAction = remember(viewModel) { viewModel::onAction }

    resultScreen(
        navigator = navigator,
        state = state,
        onEvent = onAction,
    )
}
