/*
 * Declares the disclaimer view model, which is built with a refund ineligibility reason and a
 * recommended balance and hands both, with its analytics provider, to buildViewState on each
 * composition. Its nested types define the click events it accepts, the state it emits and the
 * destinations it can request; Factory lets callers pass only the reason and balance.
 */
package requestrefund.viewmodel

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.refund3.RefundEligibility
import kotlinx.coroutines.flow.Flow
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.DisclaimerEvent
import requestrefund.viewmodel.RequestRefundDisclaimerViewModel.ViewState

public class RequestRefundDisclaimerViewModel(
  private val reason: RefundEligibility.RefundIneligibilityReason,
  private val recommendedBalance: String,
  private val analyticsProvider: AnalyticsProvider
) :
  ComposeViewModel<DisclaimerEvent, ViewState>() {

  @Composable
  override fun viewState(events: Flow<DisclaimerEvent>): ViewState =
    buildViewState(events, reason, recommendedBalance, analyticsProvider)

  /**
   * SubmitMeterReadingClickedEvent and ContactUsClickedEvent set the matching destination;
   * NavigationHandledEvent clears it.
   */
  public sealed class DisclaimerEvent {
    public object SubmitMeterReadingClickedEvent : DisclaimerEvent()

    public object ContactUsClickedEvent : DisclaimerEvent()

    public object NavigationHandledEvent : DisclaimerEvent()
  }

  /**
   * The internal constructor keeps creation inside this module; a null navigationState means there
   * is nothing to navigate to.
   */
  public data class ViewState internal constructor(
    val reason: RefundEligibility.RefundIneligibilityReason,
    val recommendedBalance: String,
    val navigationState: DisclaimerNavigationState?,
  )

  public sealed class DisclaimerNavigationState {
    public data object SubmitMeterReading : DisclaimerNavigationState()

    public data object ContactUs : DisclaimerNavigationState()
  }

  public interface Factory :
    ComposeViewModelFactory<DisclaimerEvent, ViewState> {

    public fun create(
      reason: RefundEligibility.RefundIneligibilityReason,
      recommendedBalance: String
    ): ComposeViewModel<DisclaimerEvent, ViewState>
  }

  /**
   * Holds one analytics provider and gives it to every view model it creates.
   */
  internal class DefaultFactory(
    private val analyticsProvider: AnalyticsProvider
  ) : Factory {

    override fun create(
      reason: RefundEligibility.RefundIneligibilityReason,
      recommendedBalance: String
    ): ComposeViewModel<DisclaimerEvent, ViewState> =
      RequestRefundDisclaimerViewModel(
        reason,
        recommendedBalance,
        analyticsProvider
      )
  }
}
