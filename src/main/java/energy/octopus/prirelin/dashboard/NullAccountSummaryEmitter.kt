/*
 * Emits one null value into the given collector of nullable account summaries, suspending until it
 * is taken.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.AccountSummary
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitNullAccountSummary(collector: FlowCollector<AccountSummary?>) {
    collector.emit(null)
}
