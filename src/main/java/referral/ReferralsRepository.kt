package referral

/**
 * Refreshes and observes the referrals of an account.
 */
typealias ReferralsRepository = ReferralRepository
