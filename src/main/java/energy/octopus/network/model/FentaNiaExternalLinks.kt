package energy.octopus.network.model

/**
 * Links for the FentaNia tariff
 *
 */
@Suppress("LongParameterList")
data class FentaNiaExternalLinks(
    val faqs: String?,
    val ioFluxFaqs: String?,
    val feedback: String?,
    val requestIntegration: String?,
    val termsAndConditions: String?,
    val privacyPolicy: String?,
    val helpEmail: String?,
    val helpEmailSubject: String?,
    val multipleEvs: String?,
    val rightOfWithdrawal: String?,
)
