package status

import faq.Region

/**
 * Gives the region the app's service runs in; the FAQs header image is chosen by it.
 */
fun interface ServiceStatus {
    operator fun invoke(): Region
}
