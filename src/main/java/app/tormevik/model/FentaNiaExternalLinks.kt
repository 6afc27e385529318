/*
 * Holds optional link strings for external pages; any one of them may be null.
 */
package app.tormevik.model

data class FentaNiaExternalLinks(
    val feedback: String?,
    val requestIntegration: String?,
    val termsAndConditions: String?,
    val privacyPolicy: String?,
    val multipleEvs: String?,
    val rightOfWithdrawal: String?,
)
