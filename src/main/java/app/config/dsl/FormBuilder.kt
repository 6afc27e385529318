package app.config.dsl

import app.refund3.RefundRegion
import app.refund3.RefundTimePeriod
import app.ui.config.PaymentUiConfiguration
import app.link.Uri

/**
 * Builder for creating and configuring PaymentUiConfiguration instances.
 */
public class FormBuilder {
    /**
     * In build(), firstFlag becomes displayBalance, secondFlag showPositiveBalance, thirdFlag
     * displayExistingPaymentUi and fourthFlag usePaymentAdequacy. The enable methods below are
     * declared in a different order.
     */
    private var firstFlag: Boolean = false
    private var secondFlag: Boolean = false
    private var thirdFlag: Boolean = false
    private var fourthFlag: Boolean = false
    /**
     * The setting for the refund withdrawals delay message.
     */
    public var mode: RefundTimePeriod = RefundTimePeriod.Default

    /**
     * The setting for the refund secondary message.
     */
    public var style: RefundRegion = RefundRegion.Default

    /**
     * The "find out more" link shown when requesting a refund.
     */
    public var primaryValidator: Uri? = null

    /**
     * The link for reconnecting a smart meter.
     */
    public var secondaryValidator: Uri? = null

    /**
     * Enable methods only ever set a flag to true; none clears one.
     */
    public fun enableFirstFlag() {
        firstFlag = true
    }

    public fun enableThirdFlag() {
        thirdFlag = true
    }

    public fun enableSecondFlag() {
        secondFlag = true
    }

    public fun enableFourthFlag() {
        fourthFlag = true
    }

    /**
     * Constructs and returns a PaymentUiConfiguration instance based on the current settings of the builder.
     */
    public fun build(): PaymentUiConfiguration = PaymentUiConfiguration(
        displayBalance = firstFlag,
        showPositiveBalance = secondFlag,
        displayExistingPaymentUi = thirdFlag,
        usePaymentAdequacy = fourthFlag,
        requestRefundWithdrawalsDelayMessage = mode,
        requestRefundSecondaryMessage = style,
        requestRefundFindOutMoreLink = primaryValidator,
        reconnectSmartMeterLink = secondaryValidator,
    )

    /**
     * Factory methods for creating FormBuilder instances.
     */
    public companion object Factory {
        /**
         * Creates a new FormBuilder with the same configuration as the provided instance.
         */
        public fun fromConfiguration(configuration: PaymentUiConfiguration): FormBuilder = FormBuilder().apply {
            // Every field is copied, including both nullable links and the two Default-initialised
            // settings, so building an untouched copy returns the same values.
            this.firstFlag = configuration.displayBalance
            this.secondFlag = configuration.showPositiveBalance
            this.thirdFlag = configuration.displayExistingPaymentUi
            this.fourthFlag = configuration.usePaymentAdequacy
            this.mode = configuration.requestRefundWithdrawalsDelayMessage
            this.style = configuration.requestRefundSecondaryMessage
            this.primaryValidator = configuration.requestRefundFindOutMoreLink
            this.secondaryValidator = configuration.reconnectSmartMeterLink
        }
    }
}
