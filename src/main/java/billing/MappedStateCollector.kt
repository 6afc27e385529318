/*
 * Adapts a collector of booleans to accept ledger lists by forwarding whether each list has ledger
 * entries.
 */
package billing

import kotlinx.coroutines.flow.FlowCollector
import ledger.model.Ledger

private class MappedStateCollector(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<List<Ledger>> {

  override suspend fun emit(ledgers: List<Ledger>) = downstream.emit(ledgers.hasLedgerEntries())
}
