/*
 * Hosts a QR scanner screen: it obtains a scanner view model built from the given configuration
 * and renders a toolbar, a card with the scanning actions and a subtitle row. The scannedValue and
 * torchState holders are passed into ActionsContent. A non-null scannedValue is forwarded to the
 * view model as a ValueScanned event, then reset. The view model's status then either reports the
 * output through onSuccess or shows an error dialog whose buttons send ValueCleared.
 */
package app.qrscanner2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.androidArchitectureViewModel
import app.mvi.lambdaOf
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.qrscanner.ButtonIcons
import app.qrscanner.QRScannerConfiguration
import app.qrscanner.QRScannerEvent
import app.qrscanner.QRScannerViewModel
import app.qrscanner.QRScannerViewState
import app.qrscanner.StringIds
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.IconToggle
import coral.theme.CoralTheme
import coral.ui.AppToolbar

@Composable
internal fun <T : Any> QRScannerContent(
    configuration: QRScannerConfiguration<*>,
    onSuccess: (T) -> Unit,
    onClose: @Composable () -> Unit,
) {

    // Rebuilt only when configuration changes, so the lambda always closes over the current
    // configuration.
    val createViewModel =
        remember(configuration) {
            { factory: QRScannerViewModel.Factory ->
                factory.createViewModel(configuration)
            }
        }

    // Resolves the screen's view model through the factory store provided by the composition
    val viewModelKey = QRScannerViewModel.Factory::class.qualifiedName
    // Lets the unkeyed remember below read the newest lambda instead of the one captured on first
    // composition.
    val latestCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = navBackStackViewModelStoreOwner()
    // A factory store must be provided higher in the composition; without one the screen fails
    // here.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Unkeyed, so the view model is created once for this composition and a later configuration
    // does not rebuild it. The cast assumes the store returns a QRScannerViewModel.Factory for
    // that class.
    val scannerViewModel = remember {
        val factory = factoryStore.getViewModelFactory(QRScannerViewModel.Factory::class.java)
        lambdaOf(latestCreateViewModel).invoke(factory as QRScannerViewModel.Factory)
    }
    // Looked up under the factory's qualified class name and scoped to the navigation back stack
    // owner.
    val viewModel = androidArchitectureViewModel(
        viewModelKey,
        viewModelStoreOwner,
        viewModelFactory(scannerViewModel, viewModelStoreOwner)
    )

    // Unkeyed, so the flow is taken from the first view model instance this composition receives.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val viewState = viewStateFlow.collectAsState().value
    // Keyed on the view model so callers get a stable callback until the instance changes.
    val onAction = remember(viewModel) { viewModel::onAction }

    // Null means no scanned value is waiting to be sent.
    val scannedValue = remember { mutableStateOf<String?>(null) }
    val torchState = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = configuration.title,
                navigationIcon = {
                    onClose.invoke()
                },
                actions = {
                    if (viewState.torchAvailable) {
                        // Shown only when the view state reports a torch; each change flips the
                        // local flag that ActionsContent receives.
                        IconToggle(
                            checked = torchState.value,
                            onCheckedChange = { torchState.value = !torchState.value },
                            imageResourceOn = ButtonIcons.iconHighlight,
                            imageResourceOff = ButtonIcons.iconDisabled,
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                    }
                }
            )
        }) { paddingValues ->
        Column(
            modifier = Modifier.padding(24.dp).padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            StandardCardSurface {
                ActionsContent(
                    torchState = torchState,
                    scannedValue = scannedValue
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(ButtonIcons.iconSecondary),
                    contentDescription = ""
                )
                Text(
                    text = configuration.subtitle,
                    style = CoralTheme.typography.body(),
                    modifier = Modifier.padding(horizontal = 10.dp)
                )
            }
        }
    }

    // Runs during composition; resetting to null keeps the same value from being sent again on the
    // next recomposition.
    scannedValue.value?.let {
        onAction.invoke(QRScannerEvent.ValueScanned(it))
        scannedValue.value = null
    }

    // Scanning and InvalidValue act on every composition; ValidValue calls onSuccess once per new status.
    when (val status = viewState.status) {
        is QRScannerViewState.ViewStatus.ValidValue<*> -> {
            // Keyed on the status, so onSuccess fires once per new ValidValue and not on every
            // recomposition. The cast is unchecked, so T must match the output type the
            // configuration yields.
            LaunchedEffect(status) {
                @Suppress("UNCHECKED_CAST")
                onSuccess.invoke(status.output as T)
            }
        }
        is QRScannerViewState.ViewStatus.InvalidValue -> {
            // Both the OK button and dismissal send ValueCleared, so every way out of the dialog
            // clears the invalid value.
            CoralDialog(
                showDialog = true,
                title = configuration.errorTitle,
                body = configuration.errorBody,
                okButton = CoralButton(
                    text = stringResource(StringIds.textError),
                    onClick = {
                        onAction.invoke(QRScannerEvent.ValueCleared)
                    }
                ),
                onDismissRequest = { onAction.invoke(QRScannerEvent.ValueCleared) }
            )
        }
        is QRScannerViewState.ViewStatus.Scanning -> {
            // Drops any value written since the forwarding step above, so while scanning nothing
            // stays pending.
            scannedValue.value = null
        }
    }
}
