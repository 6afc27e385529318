/*
 * Turns a DashboardState into a copy whose externalLinks hold the primary and secondary links from
 * the AppConfig instance, each wrapped by UiTextFactory, while all other fields stay unchanged.
 */
package energy.octopus.prirelin.dashboard

import config.AppConfig
import links.ExternalLinks
import uitext.UiTextFactory

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal object ExternalLinksStateUpdater : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(prev: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        // The config is read on every call, so each update uses the current instance.
        val cfg = AppConfig.instance
        return prev.copy(
            externalLinks = ExternalLinks.Links(
                UiTextFactory.create(cfg.primaryExternalLink()),
                UiTextFactory.create(cfg.secondaryExternalLink())
            )
        )
    }
}
