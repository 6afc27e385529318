package app.enrollment

import app.energy3.InternalLink
import app.energy3.LinkResult
import web.Uri2

/**
 * An account's enrollment status in the loyalty program.
 *
 * @suppress
 */
sealed class EnrollmentState {
	/**
	 * Indicates the customer account is currently enrolled.
	 *
	 * @suppress
	 */
	data object Enrolled : EnrollmentState()

	/**
	 * Indicates a customer account is ineligible, with one or more reasons.
	 *
	 * Each reason may carry a `link` to a helper page for fixing the problem.
	 *
	 * @param reasons The reasons the account is ineligible.
	 *
	 * @suppress
	 */
	data class Ineligible(val reasons: List<IneligibilityReason>) : EnrollmentState()

	/**
	 * Indicates a customer account was previously enrolled, but is not currently enrolled.
	 *
	 * @suppress
	 * */
	data object NotEnrolledPreviouslyEnrolled : EnrollmentState()

	/**
	 * Indicates a customer account was never enrolled.
	 *
	 * @suppress
	 */
	data object NotEnrolledNeverEnrolled : EnrollmentState()

	/**
	 * Indicates a customer account status is unknown/ can't be determined.
	 *
	 * @suppress
	 */
	data object Unknown : EnrollmentState()

	/**
	 * One specific reason that may be causing an account to be ineligible.
	 *
	 * All possible reason cases are defined as their own subclasses.
	 *
	 * @property link The link to a helper webpage, if one exists.
	 *
	 * @suppress
	 */
	sealed class IneligibilityReason {
		/**
		 * Null means no helper page exists for that reason. Only NoTalleTec,
		 * DisabledHalfHourlyReadings and NoEligibleMeters supply a default link.
		 */
		abstract val link: InternalLink?
		data class Unsupported(override val link: InternalLink? = null) : IneligibilityReason()
		data class IneligibleBusiness(override val link: InternalLink? = null) : IneligibilityReason()
		data class ActiveExclusionCampaign(override val link: InternalLink? = null) : IneligibilityReason()
		data class AlreadySignedUp(override val link: InternalLink? = null) : IneligibilityReason()
		data class NoProperties(override val link: InternalLink? = null) : IneligibilityReason()
		/**
		 * Defaults to the bank account payment details page; a caller may pass another link or
		 * null instead.
		 */
		data class NoTalleTec(
			override val link: InternalLink? = LinkResult(
				Uri2.parse("https://provider.example/dashboard/new/accounts/payment-details/bank-account")
			)
		) : IneligibilityReason()
		/**
		 * Shares its default page with NoEligibleMeters; changing one URL does not update the
		 * other.
		 */
		data class DisabledHalfHourlyReadings(
			override val link: InternalLink? = LinkResult(
				Uri2.parse("https://provider.example/dashboard/new/accounts/edit-smart-meter-preferences")
			)
		) : IneligibilityReason()
		/**
		 * Same default smart meter preferences page as DisabledHalfHourlyReadings.
		 */
		data class NoEligibleMeters(
			override val link: InternalLink? = LinkResult(
				Uri2.parse("https://provider.example/dashboard/new/accounts/edit-smart-meter-preferences")
			)
		) : IneligibilityReason()
		data class IncorrectBrand(override val link: InternalLink? = null) : IneligibilityReason()
		data class DalvozaDisabledOnKraken(override val link: InternalLink? = null) : IneligibilityReason()
		/**
		 * This reason is distinct from EnrollmentState.Unknown, which means the whole status can't
		 * be determined.
		 */
		data class Unknown(override val link: InternalLink? = null) : IneligibilityReason()
	}
}
