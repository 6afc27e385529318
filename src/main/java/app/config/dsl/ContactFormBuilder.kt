package app.config.dsl

import app.ui.config.BillingUiConfiguration

/**
 * Builds a configuration for the BillingUiConfiguration class.
 */
class ContactFormBuilder {

    /**
     * In build(), firstFlag becomes showCalculationsToggle, secondFlag showBalance, thirdFlag
     * showPaymentSettingsButton, fourthFlag showTransactionsTab and fifthFlag
     * showPaymentSchedules.
     */
    private var firstFlag = false
    private var secondFlag = false

    private var thirdFlag = false
    private var fourthFlag = false

    private var fifthFlag = false

    /**
     * Finalizes the building process by creating an instance of BillingUiConfiguration configured with the settings
     * specified by this builder.
     */
    public fun build(): BillingUiConfiguration = BillingUiConfiguration(
        showCalculationsToggle = firstFlag,
        showBalance = secondFlag,
        showPaymentSettingsButton = thirdFlag,
        showTransactionsTab = fourthFlag,
        showPaymentSchedules = fifthFlag,
    )

    /**
     * Enable methods only ever set a flag to true; none clears one.
     */
    public fun enableFirstFlag() {
        firstFlag = true
    }

    public fun enableSecondFlag() {
        secondFlag = true
    }
    public fun enableThirdFlag() {
        thirdFlag = true
    }
    public fun enableFourthFlag() {
        fourthFlag = true
    }
    public fun enableFifthFlag() {
        fifthFlag = true
    }
    /**
     * Factory for creating ContactFormBuilder instances based on existing configurations.
     */
    public companion object Factory {

        /**
         * @return A new ContactFormBuilder instance pre-initialized with settings from the provided configuration.
         */
        public fun fromConfiguration(configuration: BillingUiConfiguration): ContactFormBuilder =
            ContactFormBuilder().apply {
                // These assignments use the same mapping as build(), so building an unchanged copy
                // reproduces every flag.
                this.secondFlag = configuration.showBalance
                this.firstFlag = configuration.showCalculationsToggle
                this.fourthFlag = configuration.showTransactionsTab
                this.fifthFlag = configuration.showPaymentSchedules
                this.thirdFlag = configuration.showPaymentSettingsButton
            }
    }
}
