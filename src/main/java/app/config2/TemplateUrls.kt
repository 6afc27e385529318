/*
 * Wraps a template URL string as one of three DashboardLink kinds (authenticated, public or
 * external) without checking the string.
 */
package app.config2

import kraken.dashboard.config.DashboardLink

fun createPrimaryTemplate(templateUrl: String): DashboardLink = DashboardLink.AuthenticatedUrl(templateUrl)

fun createSecondaryTemplate(templateUrl: String): DashboardLink = DashboardLink.PublicUrl(templateUrl)
fun createTertiaryTemplate(templateUrl: String): DashboardLink = DashboardLink.ExternalUrl(templateUrl)
