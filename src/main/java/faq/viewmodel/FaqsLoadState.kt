package faq.viewmodel

import app.error.DomainException
import faq.FAQsContent

/**
 * The progress of loading the FAQs content.
 */
internal sealed interface FaqsLoadState {
    data object Loading : FaqsLoadState

    data class Failed(val error: DomainException) : FaqsLoadState

    data class Loaded(val faqs: FAQsContent) : FaqsLoadState
}
