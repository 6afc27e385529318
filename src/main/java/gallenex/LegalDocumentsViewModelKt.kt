/*
 * Turns a flow of view events into a state held by Compose. On first composition it loads document
 * sections, then collects events. Opening a document sends an analytics event tagged with the
 * document type, and a refresh reloads. Each load sets the state to loading, then to loaded or
 * failure.
 */
package gallenex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.data.loader.SuspendListSource
import app.error.DomainException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
internal fun viewState(
    events: Flow<LegalDocumentsViewModel.ViewEvent>,
    fetchDocumentSections: SuspendListSource,
    analyticsProvider: AnalyticsProvider
): LegalDocumentsViewModel.ViewState {
    var galleNexState by remember { mutableStateOf<LegalDocumentsViewModel.ViewState>(LegalDocumentsViewModel.ViewState.DocumentsLoading) }
    // The effect restarts when the event flow or the provider changes, but the remembered state
    // survives, so the check below skips a reload once data exists.
    LaunchedEffect(events, analyticsProvider) {
        // Only load initially while nothing has been loaded yet
        when (galleNexState) {
            // Launched as a child coroutine so event collection starts without waiting for the
            // load.
            LegalDocumentsViewModel.ViewState.DocumentsLoading -> launch { loadDocuments(fetchDocumentSections) { galleNexState = it } }
            else -> {}
        }
        events.collect {
            when (it) {
                is LegalDocumentsViewModel.ViewEvent.OpenDocument -> {
                    analyticsProvider.sendEvent(
                        AnalyticsEvent.LegalDocumentClicked,
                        mapOf("legal_doc_type" to it.documentType.analyticsTag)
                    )
                }
                // Each refresh starts its own load; if loads overlap, the last to finish sets the
                // state.
                LegalDocumentsViewModel.ViewEvent.Refresh -> launch {
                    loadDocuments(
                        fetchDocumentSections
                    ) { galleNexState = it }
                }
            }
        }
    }
    return galleNexState
}

private suspend fun loadDocuments(
    fetchDocumentSections: SuspendListSource,
    setState: (LegalDocumentsViewModel.ViewState) -> Unit
) {
    try {
        setState(LegalDocumentsViewModel.ViewState.DocumentsLoading)
        val allDocumentSections = fetchDocumentSections.loadEntries()
        setState(LegalDocumentsViewModel.ViewState.DocumentsLoaded(allDocumentSections))
    } catch (e: DomainException) {
        setState(LegalDocumentsViewModel.ViewState.DocumentFetchFailure(e))
    }
}
