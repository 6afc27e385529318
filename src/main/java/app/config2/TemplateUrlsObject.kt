package app.config2

import kraken.dashboard.config.DashboardLink

/**
 * The link helpers as the URL builders call them: TemplateUrls.createTertiaryTemplate(url = ...).
 */
object TemplateUrls {
    fun createPrimaryTemplate(url: String): DashboardLink = app.config2.createPrimaryTemplate(url)

    fun createSecondaryTemplate(url: String): DashboardLink = app.config2.createSecondaryTemplate(url)

    fun createTertiaryTemplate(url: String): DashboardLink = app.config2.createTertiaryTemplate(url)
}
