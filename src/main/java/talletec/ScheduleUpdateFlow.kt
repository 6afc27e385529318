/*
 * Turns an untyped event source into a stream of submit clicks, wrapping the downstream collector
 * in a filter on every collect call.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleUpdateFlow(
  private val source: Flow<Any?>,
) : Flow<TalleTecPaymentEvent.SubmitPaymentDetailsClicked> {
  override suspend fun collect(
    collector: FlowCollector<TalleTecPaymentEvent.SubmitPaymentDetailsClicked>,
  ) {
    source.collect(ScheduleUpdateFilterCollector(collector))
  }
}
