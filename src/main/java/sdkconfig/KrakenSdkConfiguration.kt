package sdkconfig

import app.config2.TerritoryConfigRegistry
import app.config2.configureTerritories
import app.config2.createPrimaryTemplate
import app.config2.createSecondaryTemplate
import app.config2.createTertiaryTemplate
import kraken.dashboard.config.DashboardLink

/**
 * Collects the territory blocks of an app; nothing is built until the registry's
 * buildConfigurations runs.
 */
fun krakenSdkConfiguration(block: TerritoryConfigRegistry.() -> Unit): TerritoryConfigRegistry =
    configureTerritories(block)

/** A link opened outside the app, in the device's browser. */
fun browserLink(url: String): DashboardLink = createTertiaryTemplate(url)

/** A link opened in the app's own browser, without the session. */
fun inAppBrowserLink(url: String): DashboardLink = createSecondaryTemplate(url)

/** A link opened in a web view signed in: the session tokens are attached when it is built. */
fun webViewLink(url: String): DashboardLink = createPrimaryTemplate(url)
