package referral

import app.account.models.GetActiveReferralSchemeQuery

/** The account's active referral schemes (domestic and business), as the mappers read them. */
internal val GetActiveReferralSchemeQuery.Account.activeReferral: GetActiveReferralSchemeQuery.ActiveReferralSchemes?
    get() = activeReferralSchemes
