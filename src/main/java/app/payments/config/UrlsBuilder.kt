/*
 * Builds a UrlConfiguration from ten link properties whose names differ from the configuration's
 * fields. fromConfig and build use the same pairing, so fromConfig(c).build() gives back c's
 * links. Only apiUrl and websiteUrl are non-null; they start from a template made by
 * createTertiaryTemplate, and the other eight start as null.
 */
package app.payments.config

import app.config2.createTertiaryTemplate
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.UrlConfiguration

class UrlsBuilder {
    var loginUrl: DashboardLink? = null
    var logoutUrl: DashboardLink? = null
    var apiUrl: DashboardLink = createTertiaryTemplate(templateUrl = "http://www.example.com")
    var websiteUrl: DashboardLink = createTertiaryTemplate(templateUrl = "http://www.example.com")
    var helpUrl: DashboardLink? = null
    var privacyUrl: DashboardLink? = null
    var supportUrl: DashboardLink? = null
    var termsUrl: DashboardLink? = null
    var contactUrl: DashboardLink? = null
    var statusUrl: DashboardLink? = null

    companion object Factory {
        fun fromConfig(configuration: UrlConfiguration) = UrlsBuilder().apply {
            // The pairings are: loginUrl to registration, logoutUrl to forgottenEmail, apiUrl to
            // forgottenPassword, websiteUrl to aboutUs, helpUrl to feedback, privacyUrl to
            // moveOut, termsUrl to bookSmartMeterInstallation, supportUrl to
            // registerSmartMeterInterest, contactUrl to updateBillingAddress, and statusUrl to
            // priorityServiceRegister.
            loginUrl = configuration.registration
            logoutUrl = configuration.forgottenEmail
            apiUrl = configuration.forgottenPassword
            websiteUrl = configuration.aboutUs
            helpUrl = configuration.feedback
            privacyUrl = configuration.moveOut
            termsUrl = configuration.bookSmartMeterInstallation
            supportUrl = configuration.registerSmartMeterInterest
            contactUrl = configuration.updateBillingAddress
            statusUrl = configuration.priorityServiceRegister
        }
    }

    fun build() = UrlConfiguration(
        registration = loginUrl,
        forgottenEmail = logoutUrl,
        forgottenPassword = requireNotNull(apiUrl),
        aboutUs = requireNotNull(websiteUrl),
        feedback = helpUrl,
        moveOut = privacyUrl,
        registerSmartMeterInterest = supportUrl,
        bookSmartMeterInstallation = termsUrl,
        updateBillingAddress = contactUrl,
        priorityServiceRegister = statusUrl,
    )
}
