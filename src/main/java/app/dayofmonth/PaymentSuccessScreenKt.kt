/*
 * Draws the screen shown after a successful payment: a toolbar with a close button, a header
 * image, a card with the caller's title and subtitle, and a go-back button pinned to the bottom.
 * The view state drives two things. Its referring screen decides whether a reconnect link appears,
 * and its navigation state is turned into a navigator call. Clicks on the go-back button and the
 * link are passed to the caller's callbacks. After a navigation state is acted on, a
 * NavigationFinished event goes back through the action emitter so the caller can clear it.
 */
package app.dayofmonth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCardSurface
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import coral.ui.HyperlinkedText
import coral.ui.closeButton
import coral.ui.toolbarWithTitle
import androidx.compose.foundation.layout.imePadding
import payment.success.PaymentSuccessEvent
import payment.success.PaymentSuccessNavigationState
import payment.success.PaymentSuccessViewState
import payment.success.ReferringScreen

/**
 * The toolbar's close button calls navigator.goUp directly, while the go-back button only runs
 * onGoBackButtonClicked. onLinkClicked defaults to a no-op, so the link does nothing unless a
 * handler is supplied.
 */
@Composable
public fun PaymentSuccessScreen(
  viewState: PaymentSuccessViewState,
  navigator: AccountNavigator,
  actionEmitter: (PaymentSuccessEvent) -> Unit,
  onGoBackButtonClicked: () -> Unit,
  onLinkClicked: () -> Unit = {},
  successfulPaymentTitle: String,
  successfulPaymentSubtitle: String,
) {
  // The Scaffold's innerPadding is passed to the body so the content starts below the toolbar.
  Scaffold(
    topBar = { TopBarContent(navigator) },
    containerColor = CoralTheme.colors.background,
    contentColor = CoralTheme.colors.onBackground(),
    content = { innerPadding ->
      PaymentSuccessBody(
        viewState = viewState,
        onLinkClicked = onLinkClicked,
        successfulPaymentTitle = successfulPaymentTitle,
        successfulPaymentSubtitle = successfulPaymentSubtitle,
        onGoBackButtonClicked = onGoBackButtonClicked,
        innerPadding = innerPadding,
      )
    },
  )
  // Called after Scaffold, so a new navigation state is acted on whatever the body shows.
  HandleNavigation(viewState.navigationState, navigator, actionEmitter)
}

@Composable
private fun TopBarContent(navigator: AccountNavigator) {
  toolbarWithTitle(
    backgroundColor = CoralTheme.colors.background,
    navigationIcon = { NavigationIconContent(navigator) },
  )
}

@Composable
private fun NavigationIconContent(navigator: AccountNavigator) {
  // This goes up without emitting any PaymentSuccessEvent, so the action emitter never sees a
  // close.
  closeButton { navigator.goUp() }
}

@Composable
private fun PaymentSuccessBody(
  viewState: PaymentSuccessViewState,
  onLinkClicked: () -> Unit,
  successfulPaymentTitle: String,
  successfulPaymentSubtitle: String,
  onGoBackButtonClicked: () -> Unit,
  innerPadding: PaddingValues,
) {
  // Modifier order matters: the scaffold padding is applied first, then a 24dp horizontal inset,
  // then imePadding, which shrinks the box while the keyboard is open.
  Box(
    modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 24.dp).imePadding()
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      HeaderImage()
      SuccessMessageCard(viewState.referringScreen, onLinkClicked, successfulPaymentTitle, successfulPaymentSubtitle)
    }
    // Both columns sit in the same Box, and this one is aligned to BottomCenter, so the button
    // stays at the bottom edge however tall the card above is.
    Column(
      modifier = Modifier.align(Alignment.BottomCenter),
      verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      // The button label comes from a string resource, not from the caller's strings.
      GoBackButton(stringResource(AgreementRates.goBackButtonText), onGoBackButtonClicked)
    }
  }
}

@Composable
private fun SuccessMessageCard(
  referringScreen: ReferringScreen,
  onLinkClicked: () -> Unit,
  successfulPaymentTitle: String,
  successfulPaymentSubtitle: String,
) {
  StandardCardSurface(modifier = Modifier.fillMaxWidth(), shape = CoralTheme.shapes.card()) {
    SuccessMessageCardContent(successfulPaymentTitle, successfulPaymentSubtitle, referringScreen, onLinkClicked)
  }
}

@Composable
private fun SuccessMessageCardContent(
  successfulPaymentTitle: String,
  successfulPaymentSubtitle: String,
  referringScreen: ReferringScreen,
  onLinkClicked: () -> Unit,
) {
  Column(
    modifier = Modifier.padding(vertical = 12.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = successfulPaymentTitle,
      color = CoralTheme.colors.onBackground(),
      style = CoralTheme.typography.heading2
    )
    Text(
      text = successfulPaymentSubtitle,
      modifier = Modifier.padding(vertical = 12.dp),
      style = CoralTheme.typography.bodyMedium
    )
    // The hyperlinked line appears only when the payment came from the TopUp referring screen. For
    // any other referring screen the card holds just the title and subtitle.
    if (referringScreen is ReferringScreen.TopUp) {
      HyperlinkedText(
        firstLineText = stringResource(AgreementRates.reconnectMeterText),
        linkContent = stringResource(AgreementRates.reconnectMeterLinkText),
        onClick = { onLinkClicked() },
        tag = "ReconnectMeterLinkTag",
      )
    }
  }
}

@Composable
private fun GoBackButton(
  successfulPaymentPrimaryActionButtonText: String,
  onGoBackButtonClicked: () -> Unit,
) {
  // The button is always enabled, so every tap reaches onGoBackButtonClicked.
  roundedRectangularButton(
    modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
    text = successfulPaymentPrimaryActionButtonText,
    enabled = true,
    buttonSize = ButtonSize.Large,
    buttonStyle = ButtonStyle2.Secondary,
  ) { onGoBackButtonClicked() }
}

@Composable
private fun HandleNavigation(
  navigationState: PaymentSuccessNavigationState?,
  navigator: AccountNavigator,
  actionEmitter: (PaymentSuccessEvent) -> Unit
) {
  // Runs in an effect keyed on the navigation state, so each pending state calls goUp or openUrl
  // once. NavigationFinished is emitted only when there was a state to handle.
  LaunchedEffect(navigationState) {
    // Billing leads to the same goUp as the close button. OpenLink passes the URL held in
    // paymentSuccessLink.link to the navigator.
    when (navigationState) {
      is PaymentSuccessNavigationState.Billing -> navigator.goUp()
      is PaymentSuccessNavigationState.OpenLink -> navigator.openUrl(navigationState.paymentSuccessLink.link)
      // This return leaves only the effect's block, so the NavigationFinished line below is
      // skipped.
      null -> return@LaunchedEffect
    }
    // Reports that the pending navigation has been handled
    actionEmitter(PaymentSuccessEvent.NavigationFinished)
  }
}

@Composable
private fun HeaderImage() {
  // The image fills the width inside the 24dp horizontal inset. Its content description is read
  // from a string resource.
  Image(
    painter = painterResource(WiFiState.paymentSuccessImage),
    contentDescription = stringResource(AgreementRates.headerImageDescription),
    modifier = Modifier.fillMaxWidth()
  )
}
