/*
 * Runs a guarded section fetch with fixed screen, account, property and ledger values each time a
 * refresh event arrives, without reading anything from the event.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger
import ledger.model.LedgerNumber
import telnonix.TelnoNixRepository

internal class FetchTriggerCollector(private val dashboardScreenId: String, private val accountNumber: String, private val propertyId: String?, private val ledgerNumber: LedgerNumber?, private val repository: TelnoNixRepository, private val logger: AppLogger) : FlowCollector<TelnoNixEvent.Refresh> { override suspend fun emit(value: TelnoNixEvent.Refresh) { safeFetchTelnoNix(dashboardScreenId, accountNumber, propertyId, ledgerNumber, repository, logger) } }
