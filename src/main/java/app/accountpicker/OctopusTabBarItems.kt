/*
 * Builds the tab bar as a flow that emits a new tab list whenever a feature flag or the Dalvoza
 * visibility changes. Dashboard always comes first and Profile always comes last. The other tabs
 * appear between them in a fixed order, and only when enabled.
 */
package app.accountpicker

import account.model.Account
import app.navigation3.BillingTab
import app.navigation3.DashboardTab
import app.navigation3.DevicesTab
import app.navigation3.ProfileTab
import app.navigation3.TabBarItem
import app.navigation3.UsageTab
import featureflag.BillingTabEnabledFlag
import featureflag.PermanentDeviceTabEnabledFlag
import featureflag.UsageTabEnabledFlag
import featureflag.manager.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import dalvoza.freeelectricity.ShouldShowDalvoza
import dalvoza.tab.DalvozaTab

class OctopusTabBarItems(
    private val featureFlagManager: FeatureFlagManager2,
    private val shouldShowDalvoza: ShouldShowDalvoza,
) : TabBarItemsUseCase {

    /**
     * combine waits until every source has emitted once, so no list appears until all three flags
     * have a value.
     */
    override fun tabBarItems(account: Account): Flow<List<TabBarItem>> = combine(
        featureFlagManager.observe(BillingTabEnabledFlag),
        featureFlagManager.observe(UsageTabEnabledFlag),
        featureFlagManager.observe(PermanentDeviceTabEnabledFlag),
        // The Dalvoza tab stays hidden until its visibility is known
        shouldShowDalvoza().onStart { emit(false) }
    ) { isBillingTabEnabled, isUsageTabEnabled, isDevicesTabEnabled, isDalvozaTabEnabled ->
        buildList {
            // Example: with usage and billing on and devices and Dalvoza off, the list is
            // Dashboard, Usage, Billing, Profile.
            add(DashboardTab)
            if (isUsageTabEnabled) {
                add(UsageTab)
            }
            if (isDevicesTabEnabled) {
                add(DevicesTab)
            }
            if (isBillingTabEnabled) {
                add(BillingTab)
            }
            if (isDalvozaTabEnabled) {
                add(DalvozaTab)
            }
            add(ProfileTab)
        }.map { tab ->
            tab.apply { tint = false }
        }
    }
}
