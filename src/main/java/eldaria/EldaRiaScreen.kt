/*
 * Compose UI for this screen. EldaRiaScreen creates a view model for the account, collects its
 * view state and hands that state and the view model's action handler to EldaRiaScreenContent.
 * EldaRiaScreenContent draws a scaffold with a back toolbar and chooses the body from the current
 * state.
 */
package eldaria

import account.model.Account
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator
import coral.ui.BackButton
import coral.ui.ToolbarWithTitle
import coral.theme.CoralTheme
import app.navigation13.AccountNavigator
import viewmodel.composeViewModel

/**
 * Body shown for the Loading state: a full-size box with the indicator centered.
 */
@Composable
private fun EldaRiaLoadingContent() {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    LoadingIndicator()
  }
}

@Composable
fun EldaRiaScreen(
  eldaRiaSlotUi: EldaRiaSlotUi,
  navigator: AccountNavigator,
  account: Account
) {
  // The view model is built through its factory with the given account, so its state belongs to
  // that account.
  val viewModel =
    composeViewModel<EldaRiaViewModel.Factory, ViewEvent, ViewState> { factory ->
      factory.create(account)
    }

  // remember keeps the same flow and method reference across recompositions. Because of this,
  // collectAsState keeps its collector and children receive a stable callback. The callback is
  // rebuilt only if the view model changes.
  EldaRiaScreenContent(
    state = remember { viewModel.viewStateFlow }.collectAsState().value,
    eldaRiaSlotUi = eldaRiaSlotUi,
    onAction = remember(viewModel) { viewModel::onAction },
    navigator = navigator,
    goBack = { navigator.goBack() }
  )
}
  
@Composable
fun EldaRiaScreenContent(
  state: ViewState,
  eldaRiaSlotUi: EldaRiaSlotUi,
  navigator: AccountNavigator,
  onAction: (ViewEvent) -> Unit,
  goBack: () -> Unit
) {
  // The scaffold's inner padding is applied first, then the horizontal spacing, so the body sits
  // below the toolbar and inside the side margins.
  Scaffold(
    modifier = Modifier.navigationBarsPadding(),
    topBar = {
      ToolbarWithTitle(
        navigationIcon = { BackButton(onClick = { goBack() }) }
      )
    },
    content = {
      Box(
        modifier = Modifier
          .padding(it)
          .padding(horizontal = CoralTheme.spacing.medium)
      ) {
        // The when is exhaustive over four states. Only Loaded gets the slot UI, and NoReferrals
        // also gets the navigator.
        when (state) {
          ViewState.Loading -> EldaRiaLoadingContent()
          is ViewState.Loaded -> EldaRiaLoadedContent(state, eldaRiaSlotUi, onAction)
          ViewState.Error -> EldaRiaErrorView(onAction)
          is ViewState.NoReferrals -> EldaRiaEmptyView(state, navigator, onAction)
        }
      }
    }
  )
}
