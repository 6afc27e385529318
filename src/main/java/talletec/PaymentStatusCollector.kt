/*
 * Maps events to the explanation shown to the user: a how-calculated click sets the recommendation
 * explanation, finished navigation clears it, and any other event leaves it unchanged.
 */
package talletec

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStatusCollector(
  private val state: MutableState<RecommendationExplanation?>,
) : FlowCollector<TalleTecPaymentEvent> {
  override suspend fun emit(value: TalleTecPaymentEvent) {
    if (value == TalleTecPaymentEvent.HowCalculatedAmountClicked) {
      state.value = RecommendationExplanation.HowDDRecommendationCalculatedExplanation
    } else if (value == TalleTecPaymentEvent.NavigationFinished) {
      state.value = null
    }
  }
}
