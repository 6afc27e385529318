/*
 * Shows the barcode for one device, driven by a view model that is built from the device id and
 * whose state flow is collected into Compose state. Each state change recomposes BarcodeContent,
 * which cross-fades between a loader, the barcode with its guide link, and an error card. Button
 * taps go back to the view model as events, through a single dispatch function. HandleNavigation
 * reads the same state, opens any link the Loaded state carries, and then sends
 * NavigationFinished.
 */
package app.prepay.barcode

import android.util.Log
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation13.AccountNavigator
import app.barcode.ui.Barcode
import barcode.BarcodeFormat
import app.mvi.composeViewModel
import app.prepay.barcode2.BarcodeViewModel
import app.prepay.barcode2.BarcodeViewModel.ViewState.Error
import app.prepay.barcode2.BarcodeViewModel.ViewState.Loaded
import app.prepay.barcode2.BarcodeViewModel.ViewState.Loading
import app.resources.R
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import coral.ui.AppToolbar
import coral.ui.LinkRow
import coral.ui.PillButton
import coral.ui.ToolbarBackButton

@Composable
fun BarcodeScreen(
    deviceId: String,
    navigator: AccountNavigator
) {

    // The create lambda hands deviceId to the factory, so the view model is built for this device.
    val viewModel =
        composeViewModel<BarcodeViewModel.ViewModelFactory, BarcodeViewModel.Event, BarcodeViewModel.ViewState>(
            create = { factory -> factory.createViewModel(deviceId) }
        )

    // The flow reference is remembered, so each recomposition collects the same flow object.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val viewState = viewStateFlow.collectAsState().value

    // Keyed on viewModel, this keeps one stable function reference, so the children that receive
    // dispatch are not handed a new lambda on every recomposition.
    val onAction = remember(viewModel) { viewModel::onAction }

     // Back goes straight to the navigator and sends no event to the view model.
     BarcodeContent(
         state = viewState,
         onBack = { navigator.goBack() },
         dispatch = onAction,
     )

    // HandleNavigation draws nothing and only runs side effects for the current state.
    HandleNavigation(
        state = viewState,
        navigator = navigator,
        onNavigated = { onAction(BarcodeViewModel.Event.NavigationFinished) },
    )
}

@Composable
private fun HandleNavigation(
    state: BarcodeViewModel.ViewState,
    navigator: AccountNavigator,
    onNavigated: () -> Unit
) {
    // Only Loaded carries a navigation, so the Loading and Error states start no effect.
    if (state is Loaded) {
        // An OpenGuide navigation stays in the Loaded state until the view model is told it was
        // handled. Without the acknowledgement below, the navigation would stay pending in
        // this state.
        val navigationState = state.navigationState
        // Keyed on navigationState, the effect restarts only when that value changes. For example,
        // when OpenLink appears, the effect opens its link and acknowledges it. If the value later
        // becomes null, the effect relaunches and does nothing.
        LaunchedEffect(navigationState) {
            // Binding to a local val lets the OpenLink branch smart-cast to reach barcodeLink, and
            // the when covers both OpenLink and null.
            when (val navigation = navigationState) {
                is BarcodeViewModel.Effect.OpenLink -> navigator.openUrl(navigation.barcodeLink.link)
                null -> Unit
            }
            // Tell the view model the pending navigation has been consumed
            if (navigationState != null) {
                onNavigated()
            }
        }
    }
}

@Composable
private fun BarcodeContent(
    state: BarcodeViewModel.ViewState,
    onBack: () -> Unit,
    dispatch: (BarcodeViewModel.Event) -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                backgroundColor = CoralTheme.colors.background,
                navigationIcon = {
                    ToolbarBackButton(onClick = { onBack() })
                }
            )
        },
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.onBackground,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // The lambda parameter shadows the outer state, so each faded frame renders the
                // state it was given rather than the newest one.
                Crossfade(targetState = state, label = "barcode screen") { state ->
                    when (state) {
                        // Loading is matched as a single object without is, while Loaded and Error
                        // are matched by type.
                        Loading -> {
                            LoadingItem()
                        }
                        is Loaded -> {
                            // A guide tap does not open the link here. It dispatches an event, and
                            // the link comes back through navigationState, which HandleNavigation
                            // then handles.
                            BarcodeAndGuide(
                                barcode = state.barcode,
                                onGuideClick = { dispatch(BarcodeViewModel.Event.OnGuideClicked) }
                            )
                        }
                        is Error -> {
                            // Retry only dispatches an event, and any new loading comes back
                            // through the state flow.
                            ErrorItem(
                                onRetryClicked = { dispatch(BarcodeViewModel.Event.Retry) }
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun GuideLink(onClick: () -> Unit) {
    // Tapping anywhere on the row calls onClick.
    LinkRow(
        title = stringResource(R.string.purchase_voucher_guide_link_text),
        trailingIcon = { OpenExternalIcon() },
        backgroundColor = CoralTheme.colors.surface,
        onClick = {
            onClick()
        }
    )
}

@Composable
private fun OpenExternalIcon() {
    // A null contentDescription marks the icon as decorative, and Color.Unspecified keeps the
    // drawable's own colors instead of tinting it.
    Icon(
        painter = painterResource(R.drawable.ic_external_link),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

@Composable
private fun BarcodeAndGuide(barcode: String, onGuideClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The barcode sits above the guide link, separated by a 20dp gap.
        BarcodeItem(barcode = barcode)
        Spacer(Modifier.height(20.dp))
        GuideLink(onClick = onGuideClick)
    }
}

@Composable
private fun BarcodeItem(barcode: String) {

    // The white background and black text are fixed values rather than theme colors, so the
    // barcode looks the same in every theme.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The code is drawn in CODE_128 format. A generation error only logs its message at debug
        // level, and the lambda ignores its second argument.
        Barcode(
            code = barcode,
            format = BarcodeFormat.CODE_128,
            logErrorGeneratingBarcode = { e, _ ->
                Log.d("TAG", "generateBarCode: " + e.message)
            },
        )

        // The raw code string is also printed under the bars.
        Text(
            text = barcode,
            color = Color.Black,
            style = CoralTheme.typography.caption,
        )
    }
}

@Composable
private fun ErrorItem(onRetryClicked: () -> Unit) {
    // The outer column centers the error card vertically within the space it fills.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CoralTheme.colors.surface, RoundedCornerShape(16.dp))
                .padding(horizontal = 28.dp, vertical = 42.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                stringResource(R.string.label_error_general),
                color = CoralTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.headline,
            )

            Text(
                stringResource(R.string.label_error_description),
                color = CoralTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.body,
            )

            // The image reuses the general error string as its content description.
            Image(
                painter = painterResource(R.drawable.ic_error),
                contentDescription = stringResource(R.string.label_error_general),
            )

            // This button is the only way out of the error state on this screen.
            PillButton(
                text = stringResource(R.string.action_retry),
                background = CoralTheme.colors.primary,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                onClick = onRetryClicked,
            )
        }
    }
}

@Composable
private fun LoadingItem() {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The indicator fills the whole column, so it is drawn across the full content area.
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
}
