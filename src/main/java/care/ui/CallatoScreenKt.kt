/*
 * Shows the Callato screen: it gets a CallatoViewModel from the navigation back-stack store,
 * collects its view state, and draws one matching branch inside a scaffold with a back toolbar and
 * pull-to-refresh. User input goes back to the view model as OnboardingEvent values through a
 * single onAction callback. Navigation requests arrive as a navState on the view state.
 * HandleNavigation acts on them and then sends NavigationHandled so the request is cleared. A
 * Loaded state with electricity data shows live demand and a bar chart, and several other
 * live-usage states fall back to a generic error with retry.
 */
package care.ui

import android.icu.text.MeasureFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.consumption.MeterFlow
import app.format.measureUnitLabel
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import app.mvi.LocalComposeViewModelStore
import app.mvi.composeViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import app.callato.CallatoViewModel
import app.callato.CallatoViewState
import app.callato.OnboardingEvent
import app.callato.OnboardingNavState
import app.timeperiod.PeriodType
import app.ui.actionrow.CoralButton
import app.ui.actionrow.InfoContainer
import app.ui.actionrow.LoadingIndicator
import care.R
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.OctoSwipeRefresh
import coral.ui.Toolbar
import java.text.NumberFormat
import usage.ui.LiveDemand
import app.usage.ui.showPopulatedBarChart
import usage.viewmodel.LiveUsageViewState

@Composable
public fun CallatoScreen(navigator: AccountNavigator) {
    val owner = navBackStackViewModelStoreOwner()
    // Composition fails at this point if no LocalComposeViewModelStore has been provided higher in
    // the tree.
    val store = LocalComposeViewModelStore.current
        ?: error("The LocalComposeViewModelStore composition local value was null.")
    // The factory is built from the store's entry for CallatoViewModel and tied to the back-stack
    // owner, so the same owner is used for both the factory and the lookup below.
    val factory = rememberViewModelFactory(store.factoryFor(CallatoViewModel::class.java), owner)
    val viewModel = composeViewModel(CallatoViewModel::class.qualifiedName, owner, factory)
    // remember keeps the same flow object across recompositions, so collectAsState keeps its
    // collection instead of starting a new one each time. Each new emission causes a recomposition
    // with the latest value.
    val state = remember { viewModel.viewStateFlow }.collectAsState().value
    val onAction: (OnboardingEvent) -> Unit = viewModel::onAction
    // This runs on every recomposition before the scaffold is drawn, but it only acts when the
    // state carries a pending navState.
    HandleNavigation(state, onAction, navigator)
    CallatoScreenScaffold(state, onAction, { navigator.goBack() }) {
        CallatoScreenContent(state, onAction)
    }
}

@Composable
private fun CallatoScreenContent(viewState: CallatoViewState, onAction: (OnboardingEvent) -> Unit) {
    // One refresh callback serves both the chart's retry path and the generic error's retry
    // button.
    val cb = { onAction(OnboardingEvent.RefreshClicked) }
    when (viewState) {
        is CallatoViewState.Loading -> LoadingIndicator()
        is CallatoViewState.Loaded -> LiveUsageChart(viewState, cb)
        is CallatoViewState.ErrorGeneric -> GenericError(cb)
        is CallatoViewState.ErrorOhmNotRegistered -> OhmNotRegisteredContent(viewState) {
            // The propertyId comes from the error state itself, so onboarding starts for the
            // property that was reported as not registered.
            onAction(OnboardingEvent.StartOnboardingClicked(viewState.propertyId))
        }
        is CallatoViewState.IneligibleForCallato -> IneligibleForCallato()
    }
}

@Composable
private fun CallatoScreenScaffold(
    viewState: CallatoViewState,
    onAction: (OnboardingEvent) -> Unit,
    navigateUp: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The refresh indicator is shown exactly while the state is Loading. Swiping sends the same
    // RefreshClicked event as the retry buttons.
    Scaffold(
        topBar = {
            Toolbar(
                navigationIcon = {
                    BackButton(onClick = { navigateUp() })
                },
            )
        },
    ) { contentPadding ->
        OctoSwipeRefresh(
            Modifier.fillMaxSize().background(CoralTheme.colors.background),
            viewState is CallatoViewState.Loading,
            { onAction(OnboardingEvent.RefreshClicked) },
        ) {
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .padding(horizontal = CoralTheme.spacing.horizontalScreenPadding),
            ) {
                // The 0.3 and 0.7 weights split the leftover height and place content above
                // center. For example, 100dp of free space puts 30dp above the content and 70dp
                // below it.
                Spacer(Modifier.weight(0.3f))
                content()
                Spacer(Modifier.weight(0.7f))
            }
        }
    }
}

/**
 * The title, message and button defaults are read from string resources during composition. The
 * callers in this screen pass only onRetry.
 */
@Composable
private fun GenericError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    image: Int = R.drawable.ic_error,
    title: String = stringResource(R.string.generic_error_title),
    message: String = stringResource(R.string.generic_error_message),
    buttonText: String = stringResource(R.string.retry),
) {
    InfoContainer(
        modifier,
        title,
        message,
        button = CoralButton(buttonText, onRetry),
        image = image,
        imageContentDescription = "",
    )
}

@Composable
private fun IneligibleForCallato(modifier: Modifier = Modifier) {
    InfoContainer(
        modifier,
        stringResource(R.string.ineligible_title),
        stringResource(R.string.ineligible_message),
        image = R.drawable.ic_ineligible,
        imageContentDescription = "",
    )
}

@Composable
private fun HandleNavigation(viewState: CallatoViewState, onAction: (OnboardingEvent) -> Unit, navigator: AccountNavigator) {
    // If there is no pending navigation, the function returns at once and nothing is consumed.
    val nav = viewState.navState ?: return
    // The navigator passed in must also implement SoldeLiaSetupNavigator, otherwise the cast below
    // throws when this state arrives.
    when (nav) {
        is OnboardingNavState.OhmOnboarding -> {
            (navigator as SoldeLiaSetupNavigator).goToSoldeLiaSetup(nav.propertyId)
            // Consume the navigation event so it is not handled again
            onAction(OnboardingEvent.NavigationHandled)
        }
    }
}

@Composable
private fun LiveUsageChart(viewState: CallatoViewState.Loaded, onRetry: () -> Unit) {
    // Binding the subject lets the smart cast expose the loaded fields. The SelfServiceLinkState
    // and GasNotAvailableState branches have no content of their own, so they reuse GenericError
    // with the refresh callback.
    when (val liveUsage = viewState.liveUsageChart) {
        LiveUsageViewState.LoadingViewState -> LoadingIndicator()
        is LiveUsageViewState.ElectricityLoadedState -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(R.drawable.ic_live_usage), contentDescription = null)
                Spacer(Modifier.width(12.dp))
                Text(
                    text = viewState.title,
                    style = CoralTheme.typography.body,
                    color = CoralTheme.colors.textPrimary,
                )
            }
            Spacer(Modifier.height(16.dp))
            StandardCard {
                Column {
                    // The first locale of the current configuration drives number formatting. If
                    // it is missing, composition throws.
                    val locale = LocalConfiguration.current.locales[0]
                        ?: error("The first locale in LocaleList was null.")
                    // The formatter is rebuilt only when the locale changes, not on every
                    // recomposition.
                    val numberFormat = remember(locale) { NumberFormat.getNumberInstance(locale) }
                    LiveDemand(
                        numberFormat.format(liveUsage.currentDemand),
                        measureUnitLabel(liveUsage.currentDemandUnit, MeasureFormat.FormatWidth.SHORT),
                    )
                    // The live period type and electricity import meter flow are fixed here. Only
                    // the data points and the total come from the view state.
                    showPopulatedBarChart(
                        PeriodType.LivePeriodType,
                        liveUsage.consumptionDataPoints,
                        liveUsage.totalConsumption,
                        MeterFlow.ElectricityImport,
                        Modifier.padding(16.dp),
                    )
                }
            }
        }
        is LiveUsageViewState.SelfServiceLinkState, LiveUsageViewState.GasNotAvailableState -> GenericError(onRetry)
    }
}
