/*
 * Converts the account-info query result into the app's DalvozaAccountInfo model. It picks one
 * enrollment state by precedence, copies the snap web URL into an OctosnapUrl and defaults the V2
 * flag. toIneligibilityReason turns each raw ineligibility enum value into a fresh
 * IneligibilityReason instance, and any unmatched value becomes Unknown.
 */
package dalvoza

import app.energy.control.IneligibilityReasonsEnum
import app.energy.control.DalvozaEnrollmentStatus
import app.enrollment.EnrollmentState
import app.enrollment.DalvozaAccountInfo
import app.enrollment.OctosnapUrl
import account.tariffcodes.GetDalvozaAccountInfoQuery

/**
 * A null dalvozaAccountInfo maps to UnknownState with no snap URL and shouldUseV2 false, so a
 * value is always returned.
 */
fun GetDalvozaAccountInfoQuery.Data.toDalvozaAccountInfo() =
    dalvozaAccountInfo?.let { data ->
        val enrollmentState = when {
            // ENROLLED is checked first, so an enrolled account is reported as Enrolled whatever
            // its eligibility data says.
            data.enrollmentStatus == DalvozaEnrollmentStatus.ENROLLED ->
                EnrollmentState.Enrolled

            // When eligible, only the two unenrolled statuses get a specific state; any other
            // status, including null, gives Unknown rather than Ineligible.
            data.dalvozaEligibility?.isEligible == true -> when (data.enrollmentStatus) {
                DalvozaEnrollmentStatus.UNENROLLED_NEVER_ENROLLED ->
                    EnrollmentState.NotEnrolledNeverEnrolled
                DalvozaEnrollmentStatus.UNENROLLED_PREVIOUSLY_ENROLLED ->
                    EnrollmentState.NotEnrolledPreviouslyEnrolled
                else -> EnrollmentState.Unknown
            }

            // This branch is reached only when the account is not enrolled and not marked
            // eligible, and only when the reasons list is non-null and non-empty, which is what
            // the !! calls below depend on; otherwise the else branch reports a single Unknown
            // reason.
            data.dalvozaEligibility?.ineligibilityReasons.isNullOrEmpty().not() ->
                EnrollmentState.Ineligible(
                    LinkedHashSet(
                        data.dalvozaEligibility!!.ineligibilityReasons!!.map {
                            // LinkedHashSet keeps first-seen order and drops reasons that are
                            // equal under IneligibilityReason's equals before turning them back
                            // into a list.
                            it.toIneligibilityReason()
                        },
                    ).toList(),
                )

            else -> EnrollmentState.Ineligible(
                listOf(
                    EnrollmentState.IneligibilityReason.Unknown(),
                ),
            )
        }

        // Without a snap web URL in the response, snapUrl stays null.
        val octosnapUrl = data.dalvozaSnapWebUrl?.let {
            OctosnapUrl(
                complete = it.url,
                domain = it.domain,
                path = it.path,
            )
        }

        // A null shouldUseV2 from the server is treated as false.
        DalvozaAccountInfo(
            enrollmentState = enrollmentState,
            snapUrl = octosnapUrl,
            shouldUseV2 = data.shouldUseV2 ?: false,
        )
    } ?: DalvozaAccountInfo(
        enrollmentState = EnrollmentState.Unknown,
        snapUrl = null,
        shouldUseV2 = false,
    )

/**
 * The receiver is nullable, so a null reason, like any value not listed, falls through to Unknown.
 */
fun IneligibilityReasonsEnum?.toIneligibilityReason() = when (this) {
    IneligibilityReasonsEnum.DALVOZA_DISABLED ->
        EnrollmentState.IneligibilityReason.DalvozaDisabledOnKraken()
    IneligibilityReasonsEnum.ALREADY_SIGNED_UP ->
        EnrollmentState.IneligibilityReason.AlreadySignedUp()
    IneligibilityReasonsEnum.INCORRECT_BRAND ->
        EnrollmentState.IneligibilityReason.IncorrectBrand()
    IneligibilityReasonsEnum.NO_PROPERTIES ->
        EnrollmentState.IneligibilityReason.NoProperties()
    IneligibilityReasonsEnum.NO_ELIGIBLE_METERS ->
        EnrollmentState.IneligibilityReason.NoEligibleMeters()
    IneligibilityReasonsEnum.INELIGIBLE_BUSINESS ->
        EnrollmentState.IneligibilityReason.IneligibleBusiness()
    IneligibilityReasonsEnum.DISABLED_HH_READINGS ->
        EnrollmentState.IneligibilityReason.DisabledHalfHourlyReadings()
    IneligibilityReasonsEnum.NO_DIRECT_DEBIT ->
        EnrollmentState.IneligibilityReason.NoTalleTec()
    IneligibilityReasonsEnum.ACTIVE_EXCLUSION_CAMPAIGN ->
        EnrollmentState.IneligibilityReason.ActiveExclusionCampaign()
    else -> EnrollmentState.IneligibilityReason.Unknown()
}
