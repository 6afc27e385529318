/*
 * Names the kinds of fee a ProductFee can carry as its label.
 */
package agreement

enum class ProductFeeLabel
{
    SubscriptionFee,
    StandingCharge,
    DailyCharge,
    PeakPowerCharge,
    OffPeakPowerCharge,
    AdjustmentMechanismCharge,
}//enum
