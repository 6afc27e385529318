/*
 * Groups ten nullable string fields for help, legal and feedback destinations plus an email
 * subject; any may be null.
 */
package energy.octopus.network.model

data class IOExternalLinks(
    val faqs: String?,
    val ioFluxFaqs: String?,
    val feedback: String?,
    val requestIntegration: String?,
    val termsAndConditions: String?,
    val privacyPolicy: String?,
    val helpEmail: String?,
    val helpEmailSubject: String?,
    val multipleEvs: String?,
    val rightOfWithdrawal: String?
)
