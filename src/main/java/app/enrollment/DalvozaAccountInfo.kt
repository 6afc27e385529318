package app.enrollment

/**
 * Wrapper class for all info related to a given account's enrollment status.
 *
 * @param enrollmentState The account's enrollment status and eligibility.
 * @param snapUrl The account's snap URL, if any.
 * @param shouldUseV2 Whether the account should use v2 (or v1 otherwise).
 * @suppress
 */
data class DalvozaAccountInfo(
	val enrollmentState: EnrollmentState,
	val snapUrl: OctosnapUrl?,
	val shouldUseV2: Boolean
)
