/*
 * Declares the events and states of the legal documents screen and hands state production to the
 * top-level viewState composable. It passes along the event flow, the section loader and the
 * analytics provider it was built with.
 */
package gallenex

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.data.loader.SuspendListSource
import app.document.DocumentType
import app.mvi.ComposeViewModel
import kotlinx.coroutines.flow.Flow

class LegalDocumentsViewModel internal constructor(
    private val analyticsProvider: AnalyticsProvider,
    private val fetchDocumentSectionsUseCase: SuspendListSource
) : ComposeViewModel<LegalDocumentsViewModel.ViewEvent, LegalDocumentsViewModel.ViewState>() {

    sealed class ViewEvent {
        /**
         * The type's analytics tag is sent with the click event when this is handled.
         */
        class OpenDocument(val documentType: DocumentType) : ViewEvent()
        data object Refresh : ViewEvent()
    }

    sealed class ViewState {
        data object DocumentsLoading : ViewState()
        data class DocumentsLoaded(val sections: List<DocumentSection>) :
            ViewState()

        /**
         * Produced only when loading throws a DomainException.
         */
        data class DocumentFetchFailure(val e: Throwable) : ViewState()
    }

    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState =
        viewState(events, fetchDocumentSectionsUseCase, analyticsProvider)
}
