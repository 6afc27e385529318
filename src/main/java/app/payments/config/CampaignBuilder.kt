/*
 * Builds a PaymentsConfiguration. fromConfig seeds every field from an existing configuration,
 * setters and mark methods then change single fields, and build maps the private fields back onto
 * the constructor. Field names differ from the configuration's: accepted feeds supportsPrepay,
 * completed feeds supportsQuickAmount, campaignState feeds oneOffPaymentEnabledConstraint, and
 * display and eligibility feed the select-method and update-direct-debit constraints. Actions from
 * ActionsBuilder are appended to the list, never replaced.
 */
package app.payments.config

import kraken.dashboard.config.TalleTecEligibility
import kraken.dashboard.config.CampaignEligibility
import kraken.dashboard.config.ManualTransferEligibility
import kraken.dashboard.config.PaymentsConfiguration
import mobile.kraken.payment.PaymentSettingsDestination

class CampaignBuilder {
    private var accepted: Boolean = false
    private var campaignState: CampaignEligibility = CampaignEligibility.None
    private var completed: Boolean = false
    private val actions: MutableList<PaymentSettingsDestination> = mutableListOf()

    private var display: ManualTransferEligibility = ManualTransferEligibility.NotApplicable
    private var eligibility: TalleTecEligibility = TalleTecEligibility.NotApplicable

    companion object Factory {
        fun fromConfig(configuration: PaymentsConfiguration) = CampaignBuilder().apply {
            accepted = configuration.supportsPrepay
            campaignState = configuration.oneOffPaymentEnabledConstraint
            completed = configuration.supportsQuickAmount
            // These seeded destinations come first, and any configureActions call adds its
            // destinations after them.
            actions.addAll(configuration.enabledPaymentSettings)
            eligibility = configuration.updateDirectDebitPaymentSettingConstraint
            display = configuration.selectPaymentMethodSettingConstraint
        }
    }

    fun configureActions(block: ActionsBuilder.() -> Unit) {
        // Appends rather than replaces: if the list was seeded with ONE_OFF_PAYMENT and the block
        // calls addOneOffPayment(), the list ends up holding ONE_OFF_PAYMENT twice.
        actions.addAll(ActionsBuilder().apply(block).build())
    }

    /**
     * Both mark methods write the same field, so whichever one runs last decides the constraint.
     */
    fun markBillingCampaign() {
        campaignState = CampaignEligibility.HasBillingCampaign
    }

    fun markNoValidPaymentSchedule() {
        campaignState = CampaignEligibility.HasNoValidPaymentSchedule
    }

    fun setDisplay(display: ManualTransferEligibility) {
        this.display = display
    }

    fun setEligibility(eligibility: TalleTecEligibility) {
        this.eligibility = eligibility
    }

    /**
     * accept and complete can only switch their flags on; only fromConfig can carry a false value
     * into them.
     */
    fun accept() {
        accepted = true
    }

    fun complete() {
        completed = true
    }

    fun build() = PaymentsConfiguration(
        supportsPrepay = accepted,
        oneOffPaymentEnabledConstraint = campaignState,
        supportsQuickAmount = completed,
        enabledPaymentSettings = actions,
        updateDirectDebitPaymentSettingConstraint = eligibility,
        selectPaymentMethodSettingConstraint = display,
    )
}
