/*
 * Declares the home screen's UI slots as an interface whose methods are all composables with
 * default bodies: picker rows, rail and bottom bar tab items, toolbar buttons and tab content.
 * Both tab item slots look up the label and icons through FeatureStyles and hand them to shared
 * content builders, so a tab FeatureStyles doesn't list throws during composition. Tab content,
 * the toolbar item and the toolbar click handler draw nothing by default. The Defaults companion
 * holds one implementation that only delegates to these defaults and hands it out through
 * getDefaultImpl.
 */
package home

import account.picker.LedgerPickerAccount
import account.picker.EvreLioAccount
import accountpicker.DefaultPropertyRow
import accountpicker.DefaultLedgerRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.navigation13.AccountNavigator
import app.navigation3.Screen
import app.navigation3.TabBarItem
import coral.theme.CoralTheme
import home.components.homeBottomCustomContent
import home.components.homeRailCustomContent

interface HomeSlotUi {
    /**
     * Row for property picker entries.
     */
    @Composable
    fun EvreLioRow(
        property: EvreLioAccount.EvreLioState.Property,
        selected: Boolean,
        onClick: (EvreLioAccount.EvreLioState.Property) -> Unit,
    ) {
        // The tint is read from CoralTheme during composition, so it follows the active theme
        // colors.
        DefaultPropertyRow(
            property = property,
            selected = selected,
            onClick = onClick,
            tint = CoralTheme.colors.titleText,
        )
    }

    /**
     * Row for ledger picker entries.
     */
    @Composable
    fun LedgerPickerRow(
        ledger: LedgerPickerAccount.Option,
        selected: Boolean,
        onClick: (LedgerPickerAccount.Option) -> Unit,
    ) {
        // Passes Compose's Color.Unspecified sentinel rather than a theme color, unlike the
        // property row above, which passes titleText as its tint.
        DefaultLedgerRow(
            ledger = ledger,
            selected = selected,
            color = Color.Unspecified,
            onClick = onClick,
        )
    }

    /**
     * Navigation rail item for a home tab.
     */
    @Composable
    fun HomeNavigationRailItem(
        columnScope: ColumnScope,
        item: TabBarItem,
        selected: Boolean,
        onTabClick: (TabBarItem) -> Unit
    ) {
        // The Triple holds the label, the selected icon and the unselected icon in that order. An
        // unlisted tab throws IllegalArgumentException here before anything is drawn.
        val featureStyle = FeatureStyles.featureStyle(item)
        // Called as a ColumnScope extension so the item is laid out inside the rail's column.
        columnScope.homeRailCustomContent(
            item = item,
            selected = selected,
            onTabClick = onTabClick,
            labelId = featureStyle.first,
            drawableSelected = featureStyle.second,
            drawableUnselected = featureStyle.third,
        )
    }

    /**
     * Content for the selected home tab; empty by default.
     */
    @Composable
    fun HomeTabContent(navigator: AccountNavigator, selectedTab: TabBarItem) {
    }

    /**
     * Profile icon button in the home toolbar.
     */
    @Composable
    fun HomeProfileToolbarItem(onProfileClick: () -> Unit) {
        // The icon lambda is a single val on an object, so every call passes the same instance.
        // The test tag lets UI tests find the button.
        IconButton(
            onClick = onProfileClick,
            modifier = Modifier.testTag("profileIcon"),
            content = HomeSlotUiSingletons.profileIconContent,
        )
    }

    /**
     * Toolbar button that restarts the app (shown only when the toolbar asks for it).
     */
    @Composable
    fun restartButton(onClick: () -> Unit) {
        // The "restartIcon" tag lets UI tests find this button, and the null contentDescription
        // marks the refresh icon as decorative for accessibility services.
        IconButton(onClick = onClick, modifier = Modifier.testTag("restartIcon")) {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Filled.Refresh,
                contentDescription = null,
            )
        }
    }

    /**
     * Handles a click on a home toolbar item; does nothing by default.
     */
    @Composable
    fun HandleHomeToolbarItemClick(item: Screen, navigator: AccountNavigator) {
    }

    /**
     * Extra toolbar item for Home; empty by default.
     */
    @Composable
    fun HomeToolbarItem(item: Screen, onToolbarItemClicked: () -> Unit = {}) {
    }

    /**
     * Bottom navigation item for a home tab.
     */
    @Composable
    fun HomeBottomNavigationItem(
        rowScope: RowScope,
        item: TabBarItem,
        selected: Boolean,
        onTabClick: (TabBarItem) -> Unit
    ) {
        val featureStyle = FeatureStyles.featureStyle(item)
        // Same lookup as the rail item, but called as a RowScope extension so the item is laid out
        // in the bottom bar's row.
        rowScope.homeBottomCustomContent(
            item = item,
            selected = selected,
            onTabClick = onTabClick,
            labelId = featureStyle.first,
            drawableSelected = featureStyle.second,
            drawableUnselected = featureStyle.third,
        )
    }

    /**
     * Handles a click on a home toolbar item through [HandleHomeToolbarItemClick].
     */
    @Composable
    fun handleHomeToolbarItemClick(toolbarItem: Screen, navigator: AccountNavigator) =
        HandleHomeToolbarItemClick(toolbarItem, navigator)

    /**
     * The companion is named Defaults. Its homeToolbarItemDefault draws the toolbar item through
     * whichever HomeSlotUi it is given, so the empty default applies unless that implementation
     * overrides HomeToolbarItem.
     */
    companion object Defaults {
        /**
         * The toolbar item [homeSlotUi] draws for [toolbarItem].
         */
        @Composable
        fun homeToolbarItemDefault(toolbarItem: Screen, onClick: () -> Unit, homeSlotUi: HomeSlotUi) =
            homeSlotUi.HomeToolbarItem(toolbarItem, onClick)

        // Built once with the companion. Each override only calls super, so it behaves exactly
        // like the interface defaults. restartButton and handleHomeToolbarItemClick are not
        // overridden and are inherited unchanged.
        private val defaultImpl = object : HomeSlotUi {
            @Composable
            override fun EvreLioRow(
                property: EvreLioAccount.EvreLioState.Property,
                selected: Boolean,
                onClick: (EvreLioAccount.EvreLioState.Property) -> Unit,
            ) {
                super.EvreLioRow(property, selected, onClick)
            }

            @Composable
            override fun LedgerPickerRow(
                ledger: LedgerPickerAccount.Option,
                selected: Boolean,
                onClick: (LedgerPickerAccount.Option) -> Unit,
            ) {
                super.LedgerPickerRow(ledger, selected, onClick)
            }

            @Composable
            override fun HomeNavigationRailItem(
                columnScope: ColumnScope,
                item: TabBarItem,
                selected: Boolean,
                onTabClick: (TabBarItem) -> Unit
            ) {
                super.HomeNavigationRailItem(columnScope, item, selected, onTabClick)
            }

            @Composable
            override fun HomeTabContent(navigator: AccountNavigator, selectedTab: TabBarItem) {
                super.HomeTabContent(navigator, selectedTab)
            }

            @Composable
            override fun HomeProfileToolbarItem(onProfileClick: () -> Unit) {
                super.HomeProfileToolbarItem(onProfileClick)
            }

            @Composable
            override fun HandleHomeToolbarItemClick(item: Screen, navigator: AccountNavigator) {
                super.HandleHomeToolbarItemClick(item, navigator)
            }

            // An override can't declare default values, so the interface's empty-lambda default
            // for onToolbarItemClicked still applies to callers of this object.
            @Composable
            override fun HomeToolbarItem(item: Screen, onToolbarItemClicked: () -> Unit) {
                super.HomeToolbarItem(item, onToolbarItemClicked)
            }

            @Composable
            override fun HomeBottomNavigationItem(
                rowScope: RowScope,
                item: TabBarItem,
                selected: Boolean,
                onTabClick: (TabBarItem) -> Unit
            ) {
                super.HomeBottomNavigationItem(rowScope, item, selected, onTabClick)
            }
        }

        // Returns the same instance on every call.
        fun getDefaultImpl(): HomeSlotUi = defaultImpl
    }
}
