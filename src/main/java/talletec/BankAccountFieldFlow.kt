/*
 * Presents an untyped event flow as a flow of field-update events. Each collect call wraps the
 * given collector in the field-update filter and then collects the upstream.
 */
package talletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BankAccountFieldFlow(
  private val upstream: Flow<Any>,
) : Flow<ScreenEvent.FieldUpdated> {
  override suspend fun collect(collector: FlowCollector<ScreenEvent.FieldUpdated>) {
    upstream.collect(
      FilterBankAccountFieldUpdatedCollector(collector)
    )
  }
}
