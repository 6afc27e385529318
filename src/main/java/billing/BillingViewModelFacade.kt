/*
 * Gives one view model entry point over the legacy and the new billing view states. Incoming
 * events, the feature flag manager and both composable lambdas go to the package-level
 * billing.viewState, and its ViewStateEvent is returned.
 */
package billing

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow

/**
 * Delegates to the legacy or the new billing view state, using [featureFlagManager].
 */
class BillingViewModelFacade(
  private val featureFlagManager: FeatureFlagManager2,
  private val legacyViewState: @Composable (Flow<BillingAction>) -> BillingState,
  private val newViewState: @Composable (Flow<NavigationState>) -> BillingViewState,
) : ComposeViewModel<Any, ViewStateEvent>() {

  /**
   * Wraps each view model's viewState in a composable lambda. This lets the primary constructor
   * take plain functions instead.
   */
  constructor(
    featureFlagManager: FeatureFlagManager2,
    legacyViewModel: BillingViewModel2,
    newViewModel: BillingViewModel,
  ) : this(
    featureFlagManager = featureFlagManager,
    legacyViewState = { actions -> legacyViewModel.viewState(actions) },
    newViewState = { navEvents -> newViewModel.viewState(navEvents) },
  )

  @Composable
  override fun viewState(events: Flow<Any>): ViewStateEvent {
    return billing.viewState(
      actions = events,
      featureFlagManager = featureFlagManager,
      legacyContent = legacyViewState,
      newContent = newViewState,
    )
  }
}
