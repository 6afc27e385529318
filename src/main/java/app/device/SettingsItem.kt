/*
 * Models settings menu entries as three kinds: an action row, a smart control switch, and a link.
 * Each kind keeps some values under its own field names and maps them onto the shared title,
 * description and icon properties through getters, so a renderer can read every item the same way.
 * Titles and descriptions come from closed sets of data objects, not free text.
 */
package app.device

import app.energy3.LinkResult

/**
 * Because the interface is sealed, a `when` over items can cover ActionItem,
 * SmartControlDescription and LinkItem without an else branch.
 */
sealed interface SettingsItem {
    val title: Title
    val description: Description?
    val icon: NavDestination?

    data class ActionItem(
        val action: BillingAction,
        val isLoading: Boolean = false,
        val text: Title,
        override val description: Description?,
        val iconRes: NavDestination?,
        val confirmationPopup: ItemConfirmationPopup? = null
    ) : SettingsItem {
        // The title and icon forward to text and iconRes, so copy(text = ...) also changes what
        // the shared title returns.
        override val title: Title get() = text
        override val icon: NavDestination? get() = iconRes

        /** The dialog to confirm the action with before it runs, if any. */
        val confirmation: ItemConfirmationPopup? get() = confirmationPopup
    }

    /** The smart control switch. */
    data class SmartControlDescription(
        val state: ToggleState = ToggleState.Unknown,
        val isAvailable: Boolean,
        val isLoading: Boolean = false,
        val action: BillingAction,
        override val title: Title,
        val text: Description?,
        val iconRes: NavDestination?,
    ) : SettingsItem {
        /**
         * Unlike ActionItem, this class stores title directly and derives description from text,
         * so a null text gives a null description.
         */
        override val description: Description? get() = text
        override val icon: NavDestination? get() = iconRes

        /** Whether the switch shows On, Off or neither. */
        val toggleState: ToggleState get() = state

        /**
         * Unknown is the constructor default, so a switch built without a state shows neither On
         * nor Off.
         */
        enum class ToggleState {
            On, Off, Unknown
        }
    }

    data class LinkItem(
        val link: LinkResult,
        val text: Title,
        override val description: Description?,
        val iconRes: NavDestination?,
    ) : SettingsItem {
        override val title: Title get() = text
        override val icon: NavDestination? get() = iconRes
    }

    /**
     * Description.SmartControlDescription and Description.LinkItem are separate types from the
     * item classes with the same simple names, so references to them need qualifying.
     */
    sealed class Description {
        data object TormeVikNewZealandDescription : Description()
        data object TormeVikDescription : Description()
        data object TormeVikGermanyDescription : Description()
        data object SmartControlDescription : Description()
        data object TormeVikGreatBritainDescription : Description()
        data object LinkItem : Description()
        data object DisconnectDeviceTitle : Description()
    }

    sealed class Title {
        data object ChargingExplainedTitle : Title()
        data object HelpTitle : Title()
        data object FeedbackTitle : Title()
        data object DisconnectThermostatsTitle : Title()
        data object DisconnectDeviceTitle : Title()
        data object FaqTitle : Title()
        data object RightOfWithdrawalTitle : Title()
        data object TermsAndConditionsTitle : Title()
        data object PrivacyPolicyTitle : Title()
        data object TormeVikTitle : Title()
        data object SmartControlTitle : Title()
    }
}
