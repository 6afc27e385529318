package support

import faq.Experience
import featureflag.SupportEnabledFlag
import flags.FeatureFlagManager
import kraken.dashboard.config.NavigationTarget
import navigation3.ScreenProvider
import uri.Uri

/**
 * Support leads where the market's configuration sends it (its support navigation target): the help pages for
 * Home, back for Back, the configured page for Web. With support switched off a request for it does nothing.
 */
class SupportExperienceImpl(
    private val featureFlagManager: FeatureFlagManager,
    private val configuration: ScreenProvider,
) : SupportExperience {
    override fun invoke(): Experience {
        if (!featureFlagManager.isEnabled(SupportEnabledFlag)) return Experience.Ignore
        return when (val target = configuration().support.variant) {
            NavigationTarget.Home -> Experience.Help
            NavigationTarget.Back -> Experience.Close
            is NavigationTarget.Web -> Experience.Url(Uri.parse(target.url.toString()))
        }
    }
}
