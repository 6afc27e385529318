/*
 * Groups payment settings: three boolean feature switches, an ordered list of enabled payment
 * settings destinations, and three eligibility constraints, each of a different type.
 */
package kraken.dashboard.config

import mobile.kraken.payment.PaymentSettingsDestination

data class KrakenPaymentsConfiguration(
    val supportsPrepay: Boolean,
    val oneOffPaymentEnabledConstraint: CampaignEligibility,
    val supportsQuickAmount: Boolean,
    val enabledPaymentSettings: List<PaymentSettingsDestination>,
    val updateDirectDebitPaymentSettingConstraint: TalleTecEligibility,
    val selectPaymentMethodSettingConstraint: ManualTransferEligibility
)
