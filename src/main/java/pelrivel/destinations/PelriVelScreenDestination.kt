/*
 * Declares the moving-home options destination with a fixed route and no navigation arguments, and
 * renders it from PelriVelViewModel's state: a loading indicator, then one fuel pill button per
 * option. A tap sends OptionSelected to the view model. When the loaded state carries a link, the
 * screen opens it in a web view through the account navigator and then sends NavigationFinished.
 */
package pelrivel.destinations

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mvi.rememberComposeViewModel
import app.navigation13.AccountNavigator
import app.navigation9.NavigationEvent
import app.navigation9.NavigationState
import app.navigation9.OptionsUiState
import app.pelrivel.PelriVelViewModel
import app.resources.R
import app.ui.actionrow.LoadingIndicator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import coral.ui.FuelTypePillButton
import utility.consumption.UtilityResource

/**
 * Start (and only) destination of MoveHomeGraph: the moving home options screen.
 */
object PelriVelScreenDestination : BaseRoute(), DirectionDestinationSpec {
    /**
     * The route is just the base route, since this destination takes no arguments.
     */
    override val baseRoute: String = "pelrivel/pel_ri_vel_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The AccountNavigator is taken from the destination's dependencies and cast to that type.
        val navigator = buildDependencies().require<AccountNavigator>(false) as AccountNavigator
        PelriVelScreen(navigator = navigator)
    }

    override fun toString(): String = "PelriVelScreenDestination"
}

/**
 * Shows the energy options while they load or are offered; a resolved link is opened in the web
 * view and the view model is told that navigation has finished.
 */
@Composable
private fun PelriVelScreen(navigator: AccountNavigator) {
    val viewModel = rememberComposeViewModel<PelriVelViewModel, NavigationEvent, OptionsUiState>()
    // Remembering the flow keeps the same instance across recompositions, so collectAsState keeps
    // its collection running.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    val onAction: (NavigationEvent) -> Unit = viewModel::onAction

    when (viewState) {
        OptionsUiState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxWidth())
        is OptionsUiState.Loaded -> {
            LazyColumn {
                // Each option is a UtilityResource and shows the title chosen by title() below.
                items(viewState.options) { option ->
                    FuelTypePillButton(
                        modifier = Modifier.fillMaxWidth(),
                        title = option.title(),
                        fuelType = option,
                        onClick = { onAction(NavigationEvent.OptionSelected(option)) },
                    )
                }
            }
            val navigationState = viewState.navigationState
            // Keyed on the navigation state, so a given link is opened once per new state value;
            // null does nothing.
            LaunchedEffect(navigationState) {
                when (navigationState) {
                    is NavigationState.OpenLink -> {
                        navigator.openInWebView(navigationState.value, null)
                        // Sent only after openInWebView has returned.
                        onAction(NavigationEvent.NavigationFinished)
                    }
                    null -> Unit
                }
            }
        }
    }
}

@Composable
private fun UtilityResource.title(): String = when (this) {
    UtilityResource.Electricity,
    UtilityResource.ElectricityExport -> stringResource(R.string.utility_electricity)
    UtilityResource.Gas -> stringResource(R.string.utility_gas)
    UtilityResource.Water -> stringResource(R.string.utility_water)
}
