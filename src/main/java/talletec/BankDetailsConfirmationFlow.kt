/*
 * Narrows an untyped event flow to update-details clicks for the confirmation step. Collection is
 * cold: each collect call collects the upstream again through a new filter.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BankDetailsConfirmationFlow(
  private val upstream: Flow<Any>,
) : Flow<ScreenEvent.UpdateDetailsClicked> {
  override suspend fun collect(collector: FlowCollector<ScreenEvent.UpdateDetailsClicked>) {
    upstream.collect(
      FilterConfirmBankDetailsCollector(collector)
    )
  }
}
