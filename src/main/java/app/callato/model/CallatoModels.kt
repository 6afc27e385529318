package app.callato.model

import billing.errors.ApiError

/**
 * Usage information of a cared-for account: its property address and meter device.
 */
data class UsageInfoResult(
    val propertyAddress: String,
    val meterDeviceId: String,
)

/**
 * Onboarding information of a cared-for account: its property and address.
 */
data class OnboardingInfoResult(
    val propertyId: String,
    val propertyAddress: String,
)

/**
 * The cared-for account was not found (KT-GB-10501).
 */
class AccountNotFoundError(message: String) : ApiError(message)

/**
 * The cared-for account is not valid for this service (KT-GB-10502).
 */
class AccountInvalidError(message: String) : ApiError(message)
