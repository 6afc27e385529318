package repository

import faq.FAQsContent

/**
 * Gives the FAQ content shown on the FAQs screen.
 */
interface FaqsRepository {
    suspend fun getFaqs(): FAQsContent
}
