/*
 * Turns a list of GraphQL errors into ComponentError values. A caller-supplied mapper gets first
 * claim on each error, and a fixed code table is the fallback. Each error's code and description
 * are read from its extensions map. The code is then checked against the registries in a set
 * order, so a code listed in several registries takes the first matching branch. One error yields
 * a single result, and several yield a CompositeComponentError in list order.
 */
package apollo.errors

import apollo.model.GraphqlError
import authmodel.ErrorCode
import authmodel.RefreshErrorCode as DeviceConnectionState
import billing.errors.ApiError
import billing.errors.ComponentError
import billing.errors.CompositeComponentError

// --- Extension Accessors ---

val GraphqlError.errorCode: String?
    get() = extensions?.get("errorCode") as? String

/**
 * Uses the extension text only when it is a String; otherwise falls back to the error's own
 * message.
 */
private val GraphqlError.errorDescription: String
    get() = (extensions?.get("errorDescription") as? String) ?: message

/**
 * Reads the message of the first validationErrors entry. An absent, empty or non-list value, or a
 * first entry that is not a map, yields fallbackMessage.
 */
private fun GraphqlError.getValidationMessage(fallbackMessage: String): String {
    val validationErrors = extensions?.get("validationErrors") as? List<*>
    val firstError = validationErrors?.firstOrNull() as? Map<*, *>
    return firstError?.get("message") as String? ?: fallbackMessage
}

// --- Error Classification Registry ---

/** Codes mapped to an error that carries the code itself */
private val parameterizedErrorCodes = setOf(
    "KT-CT-4330", "KT-CT-4331", "KT-CT-4346", "KT-CT-4301",
    "KT-CT-4329", "KT-CT-4346", "KT-CT-4336", "KT-CT-4301",
    "KT-CT-4337", "KT-CT-4316", "KT-CT-4317"
)

/** Codes for refused boost charges */
private val boostChargeErrorCodes = setOf("KT-CT-4357", "KT-CT-4356")

/** Codes mapped to [ApiError.UnauthorizedError] */
private val primaryErrorCodes = ErrorCode.entries.map { it.code }

/** Codes mapped to [ApiError.ForbiddenError] */
private val secondaryErrorCodes = DeviceConnectionState.entries.map { it.code }

// --- Prioritized Mapping Engine ---

fun List<GraphqlError>.toSemanticError(
    errorMapper: (GraphqlError) -> ComponentError?,
): ComponentError = when (size) {
    // An empty list has nothing to map, so this throws IllegalStateException instead of returning.
    0 -> error("Tried to get a semantic API error from an empty Apollo Error list!")
    // A single error is returned unwrapped, not as a one-element composite.
    1 -> first().let { error ->
        errorMapper(error) ?: mapSingleError(error)
    }
    else -> CompositeComponentError(
        map { error -> errorMapper(error) ?: mapSingleError(error) }
    )
}

private fun mapSingleError(error: GraphqlError): ApiError {
    // Without a code no registry can match, so the result is UnknownError.
    val code = error.errorCode
        ?: return ApiError.UnknownError(error.errorDescription)

    return mapByErrorCode(error, code)
}

/**
 * Branches are tried top to bottom, so a code in primaryErrorCodes gives UnauthorizedError even if
 * a later set also lists it.
 */
private fun mapByErrorCode(error: GraphqlError, errorCode: String): ApiError = when (errorCode) {
    in primaryErrorCodes -> ApiError.UnauthorizedError(error.errorDescription)
    in secondaryErrorCodes -> ApiError.ForbiddenError(error.errorDescription)
    "KT-GB-4011" -> ApiError.ValidationError(error.errorDescription)
    in parameterizedErrorCodes -> ApiError.CodedApiError(
        message = error.errorDescription,
        errorCode = errorCode,
    )
    "KT-GB-5114" -> ApiError.NetworkError(error.errorDescription)
    "KT-GB-5115" -> ApiError.TimeoutError(error.errorDescription)
    "KT-GB-5117" -> ApiError.ParseError(error.errorDescription)
    "KT-CT-3941" -> ApiError.NotFoundError(
        error.getValidationMessage(error.errorDescription)
    )
    "KT-CT-1138" -> ApiError.ServerError(error.errorDescription)
    "KT-CT-7899" -> ApiError.RateLimitError(error.errorDescription)
    in boostChargeErrorCodes -> ApiError.FentaNiaBumpChargeError(
        code = errorCode,
        errorMessage = error.errorDescription,
        reason = error.extensions?.filterKeys {
            // Keeps at most the one refusal-reasons entry. A list value contributes each of its
            // elements, and any other value counts as one reason. Unrecognised strings and nulls
            // map to null and are dropped, and missing extensions give an empty list. For example,
            // [BC_DEVICE_RETIRED, X] becomes [DeviceRetired].
            it == "boostChargeRefusalReasons"
        }?.flatMap { (_, reasons) -> reasons as? List<*> ?: listOf(reasons) }?.mapNotNull { reason ->
            when (reason) {
                "BC_DEVICE_NOT_YET_LIVE" -> ApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceNotLive
                "BC_DEVICE_RETIRED" -> ApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceRetired
                "BC_DEVICE_SUSPENDED" -> ApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceSuspended
                "BC_DEVICE_DISCONNECTED" -> ApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceDisconnected
                "BC_DEVICE_NOT_AT_HOME" -> ApiError.FentaNiaBumpChargeError.BumpChargeReason.DeviceNotAtHome
                "BC_BOOST_CHARGE_IN_PROGRESS" -> ApiError.FentaNiaBumpChargeError.BumpChargeReason.BumpChargeInProgress
                else -> null
            }
        }.orEmpty()
    )
    else -> ApiError.UnknownError(error.errorDescription)
}
