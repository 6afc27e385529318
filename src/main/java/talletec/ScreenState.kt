/*
 * Models the states of a form screen as a sealed hierarchy, where only Loading, Loaded and Error
 * are ScreenState subtypes. The other nested sealed classes are value types that Loaded holds or
 * that report refresh and save progress. Because every hierarchy is sealed, a `when` over any of
 * them can be exhaustive.
 */
package talletec

import app.directdebit.model.TalleTecBankDetailsConfirmation

sealed class ScreenState {

    data object Loading : ScreenState()

    sealed class ScreenTitle {
        data object Common : ScreenTitle()
        data object SEPA : ScreenTitle()
    }

    /**
     * With no arguments this gives a screen with no fields, the Common title and the UpdateChanges
     * button.
     */
    data class Loaded(
        val navigationState: NavigationState? = null,
        val fields: List<FormField> = emptyList(),
        val screenTitle: ScreenTitle = ScreenTitle.Common,
        val message: Message? = null,
        val infoPanel: InfoPanel? = null,
        val privacyNotice: PrivacyNotice? = null,
        val legalNotice: LegalNotice? = null,
        val continueButton: Action = Action.UpdateChanges,
        val explainer: Explainer? = null,
        val isSummaryEnabled: Boolean = false,
        val isUpdating: Boolean = false
    ) : ScreenState() {

        /**
         * `none` stops at the first field whose validate() is not Valid, so later fields are not
         * checked; an empty field list counts as valid.
         */
        fun areFieldsValid(): Boolean {
            return fields.none { field ->
                field.validate() != ValidationResult.Valid
            }
        }

    }

    data object Error : ScreenState()

    sealed class NavigationState {
        /**
         * The qualified name is needed because a bare Explainer here would mean this class itself.
         */
        data class Explainer(val explainer: ScreenState.Explainer) : NavigationState()
        data class PrivacyPolicy(val privacyPolicy: PrivacyNotice) : NavigationState()
        data class SummaryScreen(val confirmation: TalleTecBankDetailsConfirmation) : NavigationState()
    }

    sealed class InfoPanel {
        data object GoCardless : InfoPanel()
        data object PotentialMissedPayment : InfoPanel()
    }

    sealed class PrivacyNotice(val link: LegalLink) {
        data object GoCardless : PrivacyNotice(LegalLink.GoCardlessPrivacyLink)
    }

    sealed class Message {
        data object Success : Message()
        data object UnknownError : Message()
    }

    sealed class LegalNotice {
        data class TalleTec(val creditorName: String, val identification: String) : LegalNotice()
    }

    sealed class Action {
        data object Continue : Action()
        data object Save : Action()
        data object UpdateChanges : Action()
    }

    sealed class Explainer(val links: List<LegalLink>) {
        data object AccountSwitchService :
            Explainer(
                listOf(
                    LegalLink.HowToSwitchLink,
                    LegalLink.SwitchGuaranteeLink
                )
            )
    }

    /**
     * This is nested in ScreenState but does not extend it; Failure keeps the thrown error.
     */
    sealed class RefreshResult {
        data object Refreshing : RefreshResult()
        data object Success : RefreshResult()
        data class Failure(val error: Throwable) : RefreshResult()
    }

    sealed class SaveResult {
        data object Updating : SaveResult()
        data object Success : SaveResult()
        data class Failure(val error: Throwable) : SaveResult()
    }

}
