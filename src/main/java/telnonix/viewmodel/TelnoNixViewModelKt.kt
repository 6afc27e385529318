package telnonix.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import ledger.model.LedgerNumber
import telnonix.TelnoNixRepository
import telnonix.DynamicSection

@Composable
private fun dynamicSectionsState(
    dashboardScreenId: String,
    accountNumber: String,
    propertyId: String?,
    ledgerNumber: LedgerNumber,
    events: Flow<TelnoNixEvent>,
    repository: TelnoNixRepository,
    logger: AppLogger,
    analytics: AnalyticsProvider,
): List<DynamicSection> {
    // Keyed on every input to loadSections, so recomposition reuses the same flow and
    // collectAsState keeps its subscription; a change to any key builds a new flow.
    val sectionsFlow = remember(dashboardScreenId, accountNumber, propertyId, ledgerNumber, repository) {
        repository.loadSections(dashboardScreenId, accountNumber, propertyId, ledgerNumber)
    }

    LaunchedEffect(events, analytics) {
        events.collect(SectionStateCollector(dashboardScreenId, analytics))
    }
    // Runs a fetch on entry and again whenever an identifying input changes. Domain failures are
    // logged rather than thrown, so they don't end the composition.
    LaunchedEffect(dashboardScreenId, accountNumber, propertyId, ledgerNumber, repository) {
        safeFetchTelnoNix(dashboardScreenId, accountNumber, propertyId, ledgerNumber, repository, logger)
    }
    // Restarts when the identifiers change, so a Refresh always fetches with the current ones
    // rather than stale captured values.
    LaunchedEffect(events, dashboardScreenId, accountNumber, propertyId, ledgerNumber, repository) {
        val fetchFlow = FetchFlow(events)
        fetchFlow.collect(FetchTriggerCollector(dashboardScreenId, accountNumber, propertyId, ledgerNumber, repository, logger))
    }
    LaunchedEffect(events) { ErrorFlow(events).collect(ErrorCollector(logger)) }

    // Before the flow's first emission the state is null, and callers see an empty list.
    return sectionsFlow.collectAsState(initial = null).value ?: emptyList()
}

/**
 * Only DomainException is caught. Any other exception propagates to the calling coroutine. The
 * loaded value is discarded.
 */
internal suspend fun safeFetchTelnoNix(dashboardScreenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber, telnoNixRepository: TelnoNixRepository, logger: AppLogger) {
    try {
        telnoNixRepository.loadSectionsSuspend(dashboardScreenId, accountNumber, propertyId, ledgerNumber)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

@Composable internal fun viewState(dashboardScreenId: String, accountNumber: String, propertyId: String?, ledgerNumber: LedgerNumber, analytics: AnalyticsProvider, repository: TelnoNixRepository, events: Flow<TelnoNixEvent>, logger: AppLogger): DynamicViewState {
    val sections = dynamicSectionsState(dashboardScreenId, accountNumber, propertyId, ledgerNumber, events, repository, logger, analytics)
    return DynamicViewState(sections)
}
