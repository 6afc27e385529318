/*
 * Implements the HomeSlotUi hooks for the home screen. The rail and bottom bar items both map a
 * TabBarItem through one resource lookup before calling the scope's item builder. Only UsageTab
 * gets content here. Toolbar clicks act only on MiniSetupTab.
 */
package home.ui

import app.navigation13.AccountNavigator
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import home.HomeSlotUi
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import navigation.homeBottomNavigationItem
import navigation.homeNavigationRailItem
import navigator.AppNavigator
import app.dalvoza.ui.DalvozaScreen
import account.picker.LedgerPickerAccount
import account.picker.EvreLioAccount.EvreLioState
import accountpicker.DefaultPropertyRow
import tabs.AccountTab
import app.navigation3.BillingTab
import app.navigation3.DashboardTab
import app.navigation3.DevicesTab
import app.navigation3.ProfileTab
import app.navigation3.Screen
import app.navigation3.TabBarItem
import toolbar.MiniSetupTab
import app.navigation3.UsageTab

/**
 * dalvozaNavigator comes from the constructor and drives only the Usage tab's DalvozaScreen, not
 * the AccountNavigator passed on each call.
 */
class HomeSlotUiImpl(
    private val dalvozaNavigator: AppNavigator
) : HomeSlotUi {

    // Title string, icon and selected icon for each tab
    private fun TabBarItem.toResourceIds(): Triple<Int, Int, Int> = when (this) {
        is DashboardTab -> Triple(R.string.tab_dashboard, R.drawable.ic_tab_dashboard, R.drawable.ic_tab_dashboard_selected)
        // Branches without is compare by equality, matching only that exact instance; any
        // TabBarItem not listed reaches the else branch and throws during composition.
        BillingTab -> Triple(R.string.tab_billing, R.drawable.ic_tab_billing, R.drawable.ic_tab_billing_selected)
        DevicesTab -> Triple(R.string.tab_devices, R.drawable.ic_tab_devices, R.drawable.ic_tab_devices_selected)
        ProfileTab -> Triple(R.string.tab_profile, R.drawable.ic_tab_profile, R.drawable.ic_tab_profile_selected)
        is AccountTab -> Triple(R.string.tab_account, R.drawable.ic_tab_account, R.drawable.ic_tab_account_selected)
        UsageTab -> Triple(R.string.tab_usage, R.drawable.ic_tab_usage, R.drawable.ic_tab_usage_selected)
        else -> throw IllegalArgumentException("Unknown Feature: $this")
    }

    @Composable
    override fun EvreLioRow(
        property: EvreLioState.Property,
        selected: Boolean,
        onClick: (EvreLioState.Property) -> Unit
    ) {
        // Forwards every argument to DefaultPropertyRow, fixing only the tint to
        // Color.Unspecified.
        DefaultPropertyRow(property, selected, onClick, tint = Color.Unspecified)
    }

    @Composable
    override fun LedgerPickerRow(account: LedgerPickerAccount.Option, selected: Boolean, onPropertySelected: (LedgerPickerAccount.Option) -> Unit) {
        // Calls the HomeSlotUi interface's default implementation, so the result matches not
        // overriding.
        super.LedgerPickerRow(account, selected, onPropertySelected)
    }

    @Composable
    override fun HomeNavigationRailItem(
        columnScope: ColumnScope,
        item: TabBarItem,
        selected: Boolean,
        onTabClick: (TabBarItem) -> Unit,
    ) {
        // Throws IllegalArgumentException for an unmapped tab, so every tab shown in the rail
        // needs an entry in toResourceIds.
        val (title, icon, selectedIcon) = item.toResourceIds()
        columnScope.homeNavigationRailItem(item, selected, onTabClick, title, icon, selectedIcon)
    }

    @Composable
    override fun HomeTabContent(navigator: AccountNavigator, selectedTab: TabBarItem) {
        // For any tab other than UsageTab this method emits nothing.
        when (selectedTab) {
            UsageTab -> DalvozaScreen(dalvozaNavigator)
            else -> {}
        }
    }

    @Composable
    override fun HomeProfileToolbarItem(onProfileClick: () -> Unit) {
        // The testTag lets UI tests find the button as profileIcon.
        IconButton(
            onClick = onProfileClick,
            modifier = Modifier
                .testTag("profileIcon"),
            content = HomeSlotComposables.homeSlotLambda,
        )
    }

    @Composable
    override fun HandleHomeToolbarItemClick(item: Screen, navigator: AccountNavigator) {
        // Every screen except MiniSetupTab is ignored; for it, setup is closed through
        // onDismissed.
        when (item) {
            is MiniSetupTab -> {
                // For MiniSetupTab the navigator must be a SoldeLiaSetupNavigator, or this cast
                // throws ClassCastException.
                val miniSetupNavigator = navigator as SoldeLiaSetupNavigator
                miniSetupNavigator.onDismissed()
            }

            else -> { }
        }
    }

    @Composable
    override fun HomeBottomNavigationItem(
        rowScope: RowScope,
        item: TabBarItem,
        selected: Boolean,
        onTabClick: (TabBarItem) -> Unit,
    ) {
        // Uses the same lookup as the rail, so a missing mapping throws in either layout.
        val (title, icon, selectedIcon) = item.toResourceIds()
        rowScope.homeBottomNavigationItem(
            item = item,
            selected = selected,
            onSelected = onTabClick,
            title = title,
            icon = icon,
            selectedIcon = selectedIcon,
        )
    }
}
