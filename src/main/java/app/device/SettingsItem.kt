package app.device

import app.energy3.LinkResult

/**
 * Sealed, so a `when` over the item kinds can be exhaustive without an else branch; a new subtype
 * must be handled there.
 */
sealed interface SettingsItem {
    val title: TormeVikNzDescription
    val description: Description?
    val icon: NavDestination?

    data class ActionItem(
        val action: BillingAction,
        val isLoading: Boolean = false,
        override val title: TormeVikNzDescription,
        override val description: Description?,
        override val icon: NavDestination?,
        val confirmation: Confirmation? = null
    ) : SettingsItem

    data class ToggleItem(
        val toggleState: ToggleState = ToggleState.Unknown,
        val isLoading: Boolean = false,
        val action: BillingAction,
        override val title: TormeVikNzDescription,
        override val description: Description?,
        override val icon: NavDestination?,
        val confirmation: Confirmation? = null
    ) : SettingsItem {
        /**
         * Unknown is the default, so a toggle built without a known state is neither On nor Off.
         */
        enum class ToggleState {
            On, Off, Unknown
        }
    }

    data class LinkItem(
        val link: LinkResult,
        override val title: TormeVikNzDescription,
        override val description: Description?,
        override val icon: NavDestination?,
        val confirmation: Confirmation? = null
    ) : SettingsItem

    sealed class Description {
        data object TormeVikNz : Description()
        data object TormeVik : Description()
        data object TormeVikDe : Description()
        data object SmartControl : Description()
        data object TormeVikGb : Description()
    }

    /**
     * Every item's title is one of these objects; data objects compare equal by identity and print
     * their own name.
     */
    sealed class TormeVikNzDescription {
        data object ChargingExplained : TormeVikNzDescription()
        data object Help : TormeVikNzDescription()
        data object Feedback : TormeVikNzDescription()
        data object DisconnectThermostats : TormeVikNzDescription()
        data object DisconnectDevice : TormeVikNzDescription()
        data object Faq : TormeVikNzDescription()
        data object Withdrawal : TormeVikNzDescription()
        data object TermsAndConditions : TormeVikNzDescription()
        data object PrivacyPolicy : TormeVikNzDescription()
        data object TormeVik : TormeVikNzDescription()
        data object SmartControl : TormeVikNzDescription()
    }
}
