/*
 * Shows the heat pump provisioning flow, driven by a view model taken from the composition-local
 * view model store. The view model's state is collected on each emission. A flag in that state
 * opens a connection-lost dialog. While the child state is Provisioning, the provisioning view
 * renders, and reaching Success triggers onSuccess. User actions flow back to the view model as
 * SetupEvent values through the dispatcher, and navigation goes out through the callbacks passed
 * in.
 */
package heatpump.provisioning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ixralor.Illustration
import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.provisioningView
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import coral.ui.closeButton
import devicemanagement.BrandingScaffold
import devicemanagement.CertificateBundle
import devicemanagement.WiFiDetailsStrings
import faq.SmartDeviceEmailData
import heatpump.onboarding.HeatpumpProvisioningViewModel
import heatpump.onboarding.OEHeatpumpOnboardingChildViewState
import heatpump.onboarding.OnboardingState
import heatpump.onboarding.SetupEvent

@Composable
private fun DisconnectionMessage(showDisconnection: Boolean, onClose: () -> Unit) {
    // Back presses and outside taps are both disabled and onDismissRequest does nothing, so the
    // confirm button is the only way to close the dialog.
    CoralDialog(
        isOpen = showDisconnection,
        title = stringResource(WiFiDetailsStrings.connectionLostTitle),
        message = stringResource(WiFiDetailsStrings.connectionLostMessage),
        confirmButton = CoralButton(
            stringResource(WiFiDetailsStrings.connectionLostConfirm),
            action = { onClose() },
        ),
        cancelButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        onDismissRequest = {},
    )
}

@Composable
fun HeatpumpProvisioningScreen(
    emailHandler: (SmartDeviceEmailData) -> Unit,
    onSuccess: () -> Unit,
    onBackToDeviceList: () -> Unit,
    onClose: () -> Unit,
) {
    // The view model is created through the composition's view model store and keyed by its class name
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // A LocalComposeViewModelStore must be provided higher in the composition, or this composable
    // throws on first composition.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    val factory = viewModelFactory(
        viewModelStore.providerFor(HeatpumpProvisioningViewModel::class.java),
        viewModelStoreOwner,
    )
    val viewModel = androidArchitectureViewModel(
        HeatpumpProvisioningViewModel::class.qualifiedName,
        viewModelStoreOwner,
        factory,
    )
    // With no keys, the flow captured on first composition is kept; collectAsState then recomposes
    // the screen for each new state value.
    val viewStateFlow = remember { viewModel.state }
    val currentViewState = viewStateFlow.collectAsState().value
    // Keyed on the view model, so the same callback reference is reused across recompositions.
    val onAction = remember(viewModel) { viewModel::onAction }
    val (viewState, dispatcher) = Pair(currentViewState, onAction)

    val showDisconnection = viewState.showDisconnection
    // The view model receives ConnectionLostAcknowledged before navigation leaves the screen.
    // Keying on both lambdas rebuilds the handler only if one of them changes.
    val dispatchAck = remember(onBackToDeviceList, dispatcher) {
        {
            dispatcher.invoke(SetupEvent.ConnectionLostAcknowledged)
            onBackToDeviceList()
        }
    }
    DisconnectionMessage(
        showDisconnection,
        dispatchAck,
    )

    // For any child state other than Provisioning, only the disconnection dialog is composed.
    when (val childViewState = viewState.childViewState) {
        is OnboardingState.Provisioning -> {
            // Keyed on the provisioning state, so the effect runs again only when that state
            // changes, and onSuccess is called once on reaching Success rather than on every
            // recomposition.
            LaunchedEffect(childViewState.state) {
                when (childViewState.state) {
                    ProvisioningViewState.Success -> onSuccess()
                    else -> {}
                }
            }

            HeatpumpProvisioningScreenContent(
                state = childViewState.state,
                emailHandler = emailHandler,
                onRequestEmail = remember(dispatcher) {
                    {
                        // The email request callback sends RetryProvisioning to the view model.
                        dispatcher.invoke(SetupEvent.RetryProvisioning)
                    }
                },
                onClose = onClose,
            )
        }
        else -> {}
    }
}

@Composable
private fun HeatpumpProvisioningScreenContent(
    state: ProvisioningViewState,
    emailHandler: (SmartDeviceEmailData) -> Unit,
    onRequestEmail: () -> Unit,
    onClose: () -> Unit,
) {
    BrandingScaffold(
        topBar = {
            closeButton(onClick = onClose)
        },
    ) {
        // The title, finished message and animated illustration are fixed here, and the
        // illustration's height is capped at 300 dp.
        provisioningView(
            provisioningState = state,
            onRequestEmail = onRequestEmail,
            emailHandler = emailHandler,
            title = stringResource(WiFiDetailsStrings.provisioningTitle),
            finishedMessage = stringResource(WiFiDetailsStrings.provisioningFinished),
            illustration = Illustration.AnimatedIllustration(CertificateBundle.provisioningAnimation, maxHeight = 300.dp),
        )
    }
}
