/*
 * Shows the screen that follows a successful refund request. The stateful overload gets the view
 * model through the composition's view model store and the nav back-stack owner, collects its view
 * state, and passes it to the stateless overload. That overload draws an image, a title, a
 * secondary message and, when a link is present, a find-out-more button. Tapping the button sends
 * FindOutMoreTapped, and HandleNavigation reacts to the OpenLink state by opening the URL and
 * sending NavigationHandled. The close button goes back through the navigator without involving
 * the view model.
 */
package requestrefund

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.refund3.RefundRegion
import coral.theme.CoralTheme
import coral.ui.closeButton
import coral.ui.octopusToolbarWithTitle
import requestrefund.viewmodel.RequestRefundSuccessViewModel

@Composable
internal fun RequestRefundSuccessScreen(navigator: AccountNavigator) {
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // Precondition: a view model store must be provided higher in the composition, or this throws
    // IllegalStateException.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    // The factory wraps the instance taken from the store, together with the back-stack owner's
    // lifecycle.
    val factory = viewModelFactory(
        viewModelStore.getViewModel(RequestRefundSuccessViewModel::class.java),
        viewModelStoreOwner.lifecycle,
    )
    // Keyed by the view model class's qualified name within the back-stack owner.
    val viewModel = androidArchitectureViewModel<RequestRefundSuccessViewModel.SuccessEvent, RequestRefundSuccessViewModel.ViewState>(
        RequestRefundSuccessViewModel::class.qualifiedName,
        viewModelStoreOwner,
        factory,
    )
    // remember keeps the same flow object across recompositions, so collectAsState keeps its
    // current collection instead of restarting it.
    val state by remember { viewModel.viewStateFlow }.collectAsState()
    RequestRefundSuccessScreen(
        navigator = navigator,
        state = state,
        onAction = viewModel::onAction,
    )

    // Gets the same collected state as the UI, so navigation reacts to every state the view model
    // emits.
    HandleNavigation(
        navigationState = state.navigationState,
        navigator = navigator,
        onAction = viewModel::onAction,
    )
}

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
internal fun RequestRefundSuccessScreen(
    navigator: AccountNavigator,
    state: RequestRefundSuccessViewModel.ViewState,
    onAction: (RequestRefundSuccessViewModel.SuccessEvent) -> Unit,
) {
    // Closing calls navigator.goBack directly rather than sending an event.
    Scaffold(
        topBar = {
            octopusToolbarWithTitle(
                navigationIcon = {
                    closeButton(onClick = { navigator.goBack() })
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The content description is a fixed literal, not a string resource.
            Image(
                painter = painterResource(id = R.drawable.happy_octopus),
                contentDescription = "A happy octopus",
            )
            Text(
                text = stringResource(R.string.title),
                style = CoralTheme.typography.heading,
                color = CoralTheme.colors.textPrimary,
            )
            // The secondary message is turned into text at composition time by its asString
            // extension.
            Text(
                text = state.secondaryMessage.asString(),
                style = CoralTheme.typography.body,
            )
            // The button appears only when the state carries a link. The link captured here is
            // sent inside the event, so the view model gets back the exact URL it exposed.
            state.findOutMoreLink?.let { link ->
                roundedRectangularButton(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(id = R.string.find_out_more),
                    trailingIcon = painterResource(id = R.drawable.external_link),
                    variant = ButtonVariant.Outlined,
                    size = ButtonSize.Regular,
                    style = ButtonStyle.Secondary,
                    onClick = {
                        onAction(RequestRefundSuccessViewModel.SuccessEvent.FindOutMoreTapped(link))
                    }
                )
            }
        }
    }
}

@Composable
private fun RefundRegion.asString(): String {
    // This when is an expression with no else branch, so adding a RefundRegion value will not
    // compile until a branch is added here.
    return when (this) {
        RefundRegion.Default -> stringResource(R.string.region_default)
        RefundRegion.UnitedKingdom -> stringResource(R.string.region_uk)
    }
}

/**
 * Draws nothing; it only runs side effects from the navigation state.
 */
@Composable
private fun HandleNavigation(
    navigationState: RequestRefundSuccessViewModel.SuccessNavigationState,
    navigator: AccountNavigator,
    onAction: (RequestRefundSuccessViewModel.SuccessEvent) -> Unit,
) {
    // Only OpenLink has a side effect, run once per state change; the view model is then told it
    // was handled and goes back to Root.
    LaunchedEffect(navigationState) {
        if (navigationState is RequestRefundSuccessViewModel.SuccessNavigationState.OpenLink) {
            navigator.openUrl(navigationState.findOutMoreLink)
            // Sent only after openUrl returns, so the state leaves OpenLink only once the link has
            // been opened.
            onAction(RequestRefundSuccessViewModel.SuccessEvent.NavigationHandled)
        }
    }
}
