/*
 * Three campaign eligibility states, with None as an explicit value rather than null.
 */
package kraken.dashboard.config

public enum class CampaignEligibility {
    None,

    HasBillingCampaign,

    HasNoValidPaymentSchedule,
}
