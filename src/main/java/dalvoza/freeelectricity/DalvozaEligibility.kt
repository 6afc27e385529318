package dalvoza.freeelectricity

import app.enrollment.EnrollmentState

/**
 * Eligibility is true if the user does not have any blocking issues preventing the Dalvoza tab
 * from being shown.
 */
internal val EnrollmentState.isEligible: Boolean
    get() = hasNoBlockingItems()

private fun EnrollmentState.hasNoBlockingItems(): Boolean {
    // An enrolled account is always eligible, whatever else it carries.
    if (this is EnrollmentState.Enrolled) return true
    if (this is EnrollmentState.Ineligible) {
        val ineligibilityReasons = reasons
        // An empty list of ineligibility reasons means the account is eligible
        if (ineligibilityReasons?.isEmpty() == true) return true

        ineligibilityReasons!!.forEach { reason ->
            // UserCancelled is deliberately not treated as a blocking reason
            val isBlockingReason = listOf(
                EnrollmentState.IneligibilityReason.DalvozaDisabledOnKraken(),
                EnrollmentState.IneligibilityReason.IncorrectBrand(),
                EnrollmentState.IneligibilityReason.NoProperties(),
                EnrollmentState.IneligibilityReason.NoEligibleMeters(),
                EnrollmentState.IneligibilityReason.IneligibleBusiness(),
                EnrollmentState.IneligibilityReason.DisabledHalfHourlyReadings(),
                EnrollmentState.IneligibilityReason.NoTalleTec(),
                EnrollmentState.IneligibilityReason.ActiveExclusionCampaign(),
                EnrollmentState.IneligibilityReason.Unsupported(),
                EnrollmentState.IneligibilityReason.Unknown(),
            ).contains(reason)

            // Matching relies on equality with freshly built reason instances, and a single
            // blocking reason is enough to hide the tab.
            if (isBlockingReason) return false
        }

        // Every reason seen here was non-blocking, such as UserCancelled.
        return true
    }

    // Any state other than enrolled or ineligible counts as eligible.
    return true
}
