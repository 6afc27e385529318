package app.property.usage

import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.tariff.UsageLinkService
import links.Uri
import navigation3.ScreenProvider

/**
 * Resolves the link to the web usage dashboard. Only the New Zealand kraken has such a dashboard,
 * served through nzUrlService; any other kraken, a build without that service, or a configuration
 * without detailed usage gives null.
 */
internal class UsageDashboardLinkRepositoryImpl(
    private val nzUrlService: UsageLinkService?,
    private val configuration: ScreenProvider,
) : TelemetryFetcher {
    override suspend fun fetchUsage(kraken: LordeRioInfo): Uri? {
        if (kraken.country != Country.NewZealand || !configuration().usage.supportsDetailedUsage) {
            return null
        }
        return nzUrlService?.getDashboardLink()
    }
}
