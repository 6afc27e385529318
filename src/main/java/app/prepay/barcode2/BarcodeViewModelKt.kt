/*
 * Builds the barcode screen's state for Compose. A remembered state starts at Loading, and a
 * barcode is fetched once on first composition and again on each Retry event. Guide clicks and
 * navigation completion only change the navigation field of a Loaded state. Each helper gets a
 * setter lambda that writes the remembered state.
 */
package app.prepay.barcode2

import account.AccountRepository
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.error.DomainException
import app.mvi.rememberPlatformLifecycle
import app.mvi.repeat
import app.pan.PanGenerator
import app.prepay.barcode2.BarcodeViewModel.Event.NavigationFinished
import app.prepay.barcode2.BarcodeViewModel.Event.OnGuideClicked
import app.prepay.barcode2.BarcodeViewModel.Event.Retry
import app.prepay.barcode2.BarcodeViewModel.HelpLink.TopUpGuide
import app.prepay.barcode2.BarcodeViewModel.Effect.OpenLink
import app.prepay.barcode2.BarcodeViewModel.ViewState
import app.prepay.barcode2.BarcodeViewModel.ViewState.Error
import app.prepay.barcode2.BarcodeViewModel.ViewState.Loaded
import app.prepay.barcode2.BarcodeViewModel.ViewState.Loading
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Runs in the caller's scope and reports Loading first. It then reports Loaded with the generated
 * barcode, or Error when the generator returns null or empty or throws DomainException.
 */
private fun CoroutineScope.launchPanFetch(
  deviceId: String,
  accountRepository: AccountRepository,
  panGenerator: PanGenerator,
  onViewStateChanged: (BarcodeViewModel.ViewState) -> Unit,
) = launch {
  onViewStateChanged(Loading)
  // Suspends until the repository emits a non-null account, then stops collecting.
  val account = accountRepository.observeCurrentAccount().filterNotNull().first()
  try {
    val barcode = panGenerator.generatePan(account.number, deviceId)
    if (barcode.isNullOrEmpty()) {
      onViewStateChanged(Error)
    } else {
      onViewStateChanged(Loaded(barcode = barcode))
    }
  } catch (e: DomainException) {
    onViewStateChanged(Error)
  }
}

/**
 * Applies block only to a Loaded state; Loading and Error pass through unchanged, so a guide click
 * before loading completes opens nothing.
 */
private fun onViewStateChanged(
  viewState: BarcodeViewModel.ViewState,
  onViewStateChanged: (BarcodeViewModel.ViewState) -> Unit,
  block: (Loaded) -> BarcodeViewModel.ViewState.Loaded,
) {
  when (viewState) {
    is Loaded -> {
      val loadedState = block(viewState)
      onViewStateChanged(loadedState)
    }
    else -> onViewStateChanged(viewState)
  }
}

@Composable
internal fun viewState(
  events: Flow<BarcodeViewModel.Event>,
  deviceId: String,
  accountRepository: AccountRepository,
  panGenerator: PanGenerator,
  analyticsProvider: AnalyticsProvider,
): ViewState {
  val lifecycle = rememberPlatformLifecycle()
  LaunchedEffect(lifecycle) {
    // Sends the screen event on each lifecycle repetition, not just once.
    lifecycle.repeat {
      analyticsProvider.trackScreen(AnalyticsScreen.SmartPrepayBarcode)
    }
  }

  var result by remember { mutableStateOf<ViewState>(Loading) }

  // The Unit key runs this fetch only once while the composable stays in composition.
  LaunchedEffect(Unit) {
    launchPanFetch(deviceId, accountRepository, panGenerator) { result = it }
  }

  // Each Retry starts a new fetch in this effect's scope, which first resets the state to Loading.
  LaunchedEffect(events) {
    events.collect { event ->
      when (event) {
        is Retry -> launchPanFetch(deviceId, accountRepository, panGenerator) { result = it }
        is OnGuideClicked -> {
          analyticsProvider.sendEvent(AnalyticsEvent.SmartPrepayGuideClicked)
          // OpenLink is set here and cleared by NavigationFinished, so the link is opened once per
          // click.
          onViewStateChanged(result, { result = it }) {
            it.copy(navigationState = OpenLink(TopUpGuide))
          }
        }
        NavigationFinished -> onViewStateChanged(result, { result = it }) {
          it.copy(navigationState = null)
        }
      }
    }
  }

  return result
}
