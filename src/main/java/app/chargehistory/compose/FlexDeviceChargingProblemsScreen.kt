/*
 * Shows a screen that explains a flex charging problem and offers a way back to the devices
 * dashboard. The public composable gets its view model from the factory store in the composition,
 * collects its view state and hands the view model's `onAction` to the helpers. A private overload
 * lays out the scaffold, the info container and the button. The title and description come from
 * the state's `errorCause`, or from `truncationCause` when `errorCause` is null. The button sends
 * `OnReturnToDashboard`, and when the state's navigation target becomes `ReturnToDashboard`,
 * `HandleNavigation` opens the devices tab and then sends `OnNavigationHandled`.
 */
package app.chargehistory.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import architecture.LocalComposeViewModelFactoryStore
import architecture.androidArchitectureViewModel
import architecture.currentViewModelStoreOwner
import architecture.viewModelFactory
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import components.infoContainer
import components.roundedRectangularButton
import app.navigation3.DevicesTab
import androidx.compose.foundation.layout.navigationBarsPadding
import app.device.control.DeviceControlCallbacks
import resources.R
import app.tormevik.model.TormeVikSession
import coral.theme.CoralTheme
import toolbar.topAppBar
import toolbar.topAppBarIcon
import app.flex.device.FlexDeviceChargingProblemsViewModel

@Composable
fun FlexDeviceChargingProblemsScreen(
    problems: Array<TormeVikSession.ChargingProblem>,
    navigator: DeviceControlCallbacks,
) {
    // The view model is built once through the factory registered for its factory type.
    val creator = { factory: FlexDeviceChargingProblemsViewModel.ViewModelFactory -> createViewModel(problems, factory) }
    // Passed with the store owner to `androidArchitectureViewModel` as the key for this screen's
    // view model.
    val key = FlexDeviceChargingProblemsViewModel.ViewModelFactory::class.qualifiedName
    // The `remember` block below reads the latest creator. Because that block runs only on first
    // composition, a changed `problems` array does not rebuild the instance.
    val currentCreator by rememberUpdatedState(creator)
    val owner = currentViewModelStoreOwner()
    // A screen composed without a factory store fails here at once.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // This block has no keys, so the factory lookup and `create` run once. The cast expects the
    // store to return this exact factory type and throws otherwise.
    val viewModelInstance = remember {
        val factory = factoryStore.getViewModelFactory(FlexDeviceChargingProblemsViewModel.ViewModelFactory::class.java)
        currentCreator(factory as FlexDeviceChargingProblemsViewModel.ViewModelFactory)
    }
    val viewModel = androidArchitectureViewModel(key, owner, viewModelFactory(viewModelInstance, owner))
    // The flow reference is captured once, so recompositions keep collecting the same flow; each
    // new emission triggers recomposition with the new state.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val (state, onAction) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)

    // This runs once per destination. Once a destination is set, it navigates and then sends
    // OnNavigationHandled so the view model can clear it.
    HandleNavigation(state.navigationState, navigator) { onDismissClick(onAction) }

    // The top bar's back icon calls `navigator.goUp` directly. The bottom button instead goes
    // through the view model by sending `OnReturnToDashboard`.
    FlexDeviceChargingProblemsScreen(navigator::goUp, { onRetryClick(onAction) }) {
        // This is resolved inside the content lambda, so the strings are read in the scaffold's
        // composition and follow the current state.
        val problemContent = problemContent(state)
        infoContainer(
            R.drawable.flex_charging_problem_illustration,
            null,
            problemContent.title,
            problemContent.description,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Converts the array to a list because the factory's `create` takes a list.
 */
private fun createViewModel(
    problems: Array<TormeVikSession.ChargingProblem>,
    factory: FlexDeviceChargingProblemsViewModel.ViewModelFactory,
) = factory.create(problems.toList())

@Composable
private fun FlexDeviceChargingProblemsScreen(
    onNavigateUp: () -> Unit,
    onNavigateUpClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // `navigationBarsPadding` keeps the bottom button clear of the system navigation bar.
    Scaffold(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        topBar = {
            topAppBar(
                navigationIcon = {
                    topAppBarIcon(
                        Modifier.semantics { traversalIndex = 1f },
                        onClick = onNavigateUp,
                    )
                },
            )
        },
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.onBackground,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Scrolls when the illustration, text and button together are taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(CoralTheme.spacing.screenPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Equal weights keep the content vertically centred above the button.
                Spacer(Modifier.weight(1f))
                content()
                Spacer(Modifier.weight(1f))
                // Sends an action rather than navigating itself; the actual navigation happens in
                // `HandleNavigation` once the state changes.
                roundedRectangularButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.flex_charging_problems_return_to_dashboard),
                    variant = ButtonVariant.Filled,
                    size = ButtonSize.Large,
                    onClick = onNavigateUpClick,
                )
            }
        }
    }
}

/**
 * Passed to `HandleNavigation` as its `onRetry` and called after navigation, so the view model can
 * clear the destination.
 */
private fun onDismissClick(onAction: (FlexDeviceChargingProblemsViewModel.ViewModelEvent) -> Unit) {
    onAction(FlexDeviceChargingProblemsViewModel.ViewModelEvent.OnNavigationHandled)
}

/**
 * Wired to the bottom button through the layout overload's `onNavigateUpClick`.
 */
private fun onRetryClick(onAction: (FlexDeviceChargingProblemsViewModel.ViewModelEvent) -> Unit) {
    onAction(FlexDeviceChargingProblemsViewModel.ViewModelEvent.OnReturnToDashboard)
}

@Composable
private fun HandleNavigation(
    destination: FlexDeviceChargingProblemsViewModel.NavigationState?,
    navigator: DeviceControlCallbacks,
    onRetry: () -> Unit,
) {
    // When the view model clears the destination back to null, the effect restarts but only hits
    // the null branch and sends nothing.
    LaunchedEffect(destination) {
        when (destination) {
            FlexDeviceChargingProblemsViewModel.NavigationState.ReturnToDashboard -> navigator.openDevices(DevicesTab)
            null -> Unit
        }
        // This runs after `openDevices`, so the view model only clears the destination once
        // navigation has been started.
        if (destination != null) {
            onRetry()
        }
    }
}

/**
 * `errorCause` takes priority. A null `errorCause` falls through to `truncationCause`, and any
 * other unlisted cause gets the generic text. For example, a null `errorCause` with truncation
 * `DISCONNECTED` shows the disconnected strings.
 */
@Composable
private fun problemContent(state: FlexDeviceChargingProblemsViewModel.ViewState): ProblemContent =
    when (state.errorCause) {
        TormeVikSession.ChargingProblem.ErrorCause.POWER_DISCREPANCY -> ProblemContent(
            stringResource(R.string.flex_charging_problem_power_discrepancy_title),
            stringResource(R.string.flex_charging_problem_power_discrepancy_description),
        )
        TormeVikSession.ChargingProblem.ErrorCause.COMMUNICATION_ERROR -> ProblemContent(
            stringResource(R.string.flex_charging_problem_communication_error_title),
            stringResource(R.string.flex_charging_problem_communication_error_description),
        )
        TormeVikSession.ChargingProblem.ErrorCause.SOC_LIMIT_REACHED -> ProblemContent(
            stringResource(R.string.flex_charging_problem_soc_limit_reached_title),
            stringResource(R.string.flex_charging_problem_soc_limit_reached_description),
        )
        null -> problemContent(state.truncationCause)
        else -> ProblemContent(
            stringResource(R.string.flex_charging_problem_generic_title),
            stringResource(R.string.flex_charging_problem_generic_description),
        )
    }

/**
 * A null cause, or any cause other than the two listed, shows the generic title and description.
 */
@Composable
private fun problemContent(
    truncationCause: TormeVikSession.ChargingProblem.Truncation.Cause?,
): ProblemContent =
    when (truncationCause) {
        TormeVikSession.ChargingProblem.Truncation.Cause.SUSPENDED -> ProblemContent(
            stringResource(R.string.flex_charging_problem_suspended_title),
            stringResource(R.string.flex_charging_problem_suspended_description),
        )
        TormeVikSession.ChargingProblem.Truncation.Cause.DISCONNECTED -> ProblemContent(
            stringResource(R.string.flex_charging_problem_disconnected_title),
            stringResource(R.string.flex_charging_problem_disconnected_description),
        )
        else -> ProblemContent(
            stringResource(R.string.flex_charging_problem_generic_title),
            stringResource(R.string.flex_charging_problem_generic_description),
        )
    }
