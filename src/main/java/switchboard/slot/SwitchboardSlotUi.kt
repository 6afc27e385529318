/*
 * Supplies the composable switchboard screen for the SwitchboardSlot contract. SwitchboardScreen
 * gets SwitchboardScreenViewModel through the navigation back stack's view model store, collects
 * its view state and passes that state, together with the view model's onAction callback, down to
 * the other functions. HandleNavigation turns a pending navigation state into an AccountNavigator
 * call and then sends NavigationFinished. SwitchboardScreenContent draws a modal sheet that
 * crossfades between a loading indicator and the prompt built by SwitchboardContent. Taps travel
 * back up only as SwitchboardEvent values, so the screen never changes its own state.
 */
package switchboard.slot

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.switchboard.SwitchboardSlot
import app.navigation13.AccountNavigator
import app.navigation16.StringRes
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.RoundedRectangularButton
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import coral.theme.CoralTheme
import coral.ui.modalSheet
import coral.ui.rememberModalSheetState
import androidx.compose.foundation.layout.navigationBarsPadding
import prirelin.switchboard.SwitchboardScreenViewModel
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardEvent
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardNavigationState
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardScreenState
import prirelin.switchboard.SwitchboardScreenViewModel.ViewState as SwitchboardViewState

public class SwitchboardSlotUi : SwitchboardSlot {
  @Composable
  public override fun SwitchboardScreen(navigator: AccountNavigator) {
    val viewStoreOwner = navBackStackViewModelStoreOwner()
    // checkNotNull throws IllegalStateException with this message when the composition provides no
    // store, so this screen must be composed under a provider of LocalComposeViewModelStore.
    val `viewModelStoreStatic` = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    // The factory is handed the view model already taken from the static store, plus the same back
    // stack owner that androidArchitectureViewModel receives below.
    val `viewModelFactoryStatic` = viewModelFactory(
        viewModelStoreStatic.getViewModel(SwitchboardScreenViewModel::class.java),
        viewStoreOwner,
    )
    val viewModel = androidArchitectureViewModel<SwitchboardEvent, SwitchboardViewState>(
        key = SwitchboardScreenViewModel::class.qualifiedName,
        navBackStackEntry = viewStoreOwner,
        viewModelFactory = `viewModelFactoryStatic`,
    )
    // remember keeps one flow object across recompositions, so collectAsState is not handed a new
    // flow each time. The pair bundles the current state with onAction for the destructuring that
    // follows.
    val viewState = Pair(
        remember { viewModel.viewStateFlow }.collectAsState().value,
        viewModel::onAction,
    )
    val (viewState_1, onEvent) = viewState
    // Navigation is handled before the content is drawn, so a pending route is acted on in the
    // same composition that first sees it.
    HandleNavigation(
        navigationState = viewState_1.navigationState,
        navigator = navigator,
        onEvent = onEvent,
    )
    SwitchboardScreenContent(viewState = viewState_1, onEvent = onEvent)
  }

  // Performs a pending navigation and reports it back as handled.
  @Composable
  private fun HandleNavigation(
    navigationState: SwitchboardNavigationState?,
    navigator: AccountNavigator,
    onEvent: (SwitchboardEvent) -> Unit,
  ) {
    // A null state means nothing is pending. This runs during composition, so the navigator would
    // be called again on every recomposition while the state stays non-null. Sending
    // NavigationFinished afterwards lets the view model clear it.
    navigationState?.let {
        when (it) {
            SwitchboardNavigationState.HomeNavigation -> navigator.goToHome()
            SwitchboardNavigationState.MeterSelectionNavigation -> navigator.openPaymentHistory()
        }
        onEvent(SwitchboardEvent.NavigationFinished)
    }
  }

  @Composable
  private fun SwitchboardScreenContent(viewState: SwitchboardViewState, onEvent: (SwitchboardEvent)
      -> Unit) {
    // The sheet is asked to be visible from the first composition and not dismissable, which
    // leaves the two buttons as the screen's own way out.
    val `state$iv` = rememberModalSheetState(
      visible = true,
      dismissable = false,
    )
    modalSheet(state = `state$iv`) {
      // heightIn gives the sheet a minimum height of minContentSize. This keeps both the small
      // loading indicator and the full prompt at least 400 dp tall. Without it, the sheet would
      // change height as the crossfade swaps between them.
      val `then$iv` = Modifier
          .fillMaxWidth()
          .heightIn(minContentSize)
          .navigationBarsPadding()
          .background(CoralTheme.colors.background)
      // Each change of screenState fades the old branch out and the new one in. For example, going
      // from Loading to ShowModal replaces the indicator with the prompt without an abrupt jump.
      Crossfade(
        targetState = viewState.screenState,
        modifier = `then$iv`,
      ) { state ->
        when (state) {
          SwitchboardScreenState.Loading -> LoadingIndicator(size = IndicatorSize.Regular)
          SwitchboardScreenState.ShowModal -> SwitchboardContent(
              onSubmitMeterReadingPressed = {
                  onEvent(SwitchboardEvent.SubmitMeterReadingPressed)
              },
              onGoToDashboardPressed = {
                  onEvent(SwitchboardEvent.GoToDashboardPressed)
              },
          )
        }
      }
    }
  }

  @Composable
  private fun SwitchboardContent(onSubmitMeterReadingPressed: () -> Unit, onGoToDashboardPressed:
      () -> Unit) {
    // The 24 dp padding surrounds the whole column. spacedBy(18.dp) puts that gap between each
    // pair of the four children.
    val `then$iv` = Modifier.padding(24.dp)
    Column(
      modifier = `then$iv`,
      verticalArrangement = Arrangement.spacedBy(18.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      val str = stringResource(StringRes.switchboard_title)
      val text = str
      val textPrimary = CoralTheme.colors
          .textPrimary
      val color = textPrimary
      val textAlign = TextAlign.Center
      val typography = CoralTheme.typography
          .heading
      val style = typography
      Text(
        text = text,
        color = color,
        textAlign = textAlign,
        style = style,
      )
      val str_1 = stringResource(StringRes.switchboard_description)
      val text_1 = str_1
      val textPrimary_1 = CoralTheme.colors
          .textPrimary
      val color_1 = textPrimary_1
      val textAlign_1 = TextAlign.Center
      val typography_1 = CoralTheme.typography
          .body
      val style_1 = typography_1
      Text(
        text = text_1,
        color = color_1,
        textAlign = textAlign_1,
        style = style_1,
      )
      val str_2 = stringResource(StringRes.switchboard_submit_meter_reading)
      val text_2 = str_2
      // The extra 4 dp bottom padding adds to the column's 18 dp spacing. This leaves 22 dp
      // between the primary button and the dashboard link.
      val `a2$iv` = Modifier
          .fillMaxWidth()
          .padding(bottom = 4.dp)
      val size = ButtonSize.Large
      RoundedRectangularButton(
        onClick = onSubmitMeterReadingPressed,
        text = text_2,
        modifier = `a2$iv`,
        size = size,
      )
      val `p2$iv` = Modifier.fillMaxWidth()
      // TextButton takes its content as a RowScope lambda. The label is drawn in the link colour
      // with label typography, so it reads as a secondary action beside the large primary button.
      val `p3$iv`: @Composable RowScope.() -> Unit = {
          val str_3 = stringResource(StringRes.switchboard_go_to_dashboard)
          val text_3 = str_3
          val typography_2 = CoralTheme.typography
              .label
          val style_2 = typography_2
          val textLink = CoralTheme.colors
              .textLink
          val color_2 = textLink
          Text(
            text = text_3,
            color = color_2,
            style = style_2,
          )
      }
      TextButton(
        onClick = onGoToDashboardPressed,
        modifier = `p2$iv`,
        content = `p3$iv`,
      )
    }
  }

  companion object {
    /**
     * The minimum sheet height shared by both crossfade states in SwitchboardScreenContent.
     */
    private val minContentSize: Dp = 400.dp
  }
}
