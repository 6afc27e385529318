package help.faq

import faq.FAQCategory
import faq.FAQsConfiguration
import faq.Region
import link.WebUri

/**
 * What the FAQs screen shows: the FAQ content, the header image region, whether contact us is
 * offered, a pending navigation target and the user's given name.
 */
data class FaqViewState(
    val faqsContent: FaqContent,
    val serviceStatus: Region,
    val isContactUsAvailable: Boolean,
    val navigation: FaqNavigation?,
    val givenName: String?,
) {
    /** The screen's name for [faqsContent]. */
    val faqs: FaqContent get() = faqsContent

    /** The screen's name for [navigation]. */
    val navigationState: FaqNavigation? get() = navigation

    /** The header image is chosen by the service region. */
    val headerImage: Region get() = serviceStatus

    sealed interface FaqContent {
        data object LoadingContent : FaqContent

        data object ErrorContent : FaqContent

        data class LoadedContent(
            val configuration: FAQsConfiguration,
            val categories: List<FAQCategory>,
        ) : FaqContent
    }

    sealed interface FaqNavigation {
        data class OpenLinkNavigation(val faqLink: FaqLinkTarget) : FaqNavigation

        data object ContactUsNavigation : FaqNavigation
    }

    sealed interface FaqLinkTarget {
        data class ExternalLink(val link: WebUri) : FaqLinkTarget
    }
}
