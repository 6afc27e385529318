/*
 * An open API error hierarchy under ComponentError. Each nested subclass only passes its message
 * up to ApiError. CodedApiError adds an error code, and FentaNiaBumpChargeError adds a code and a
 * list of reasons.
 */
package billing.errors

open class ApiError(override val message: String) : ComponentError() {
    class CodedApiError(
        message: String,
        val errorCode: String
    ) : ApiError(message)

    class NotFoundError(message: String) : ApiError(message)

    class UnauthorizedError(message: String) : ApiError(message)

    class ForbiddenError(message: String) : ApiError(message)

    class ConflictError(message: String) : ApiError(message)

    class RateLimitError(message: String) : ApiError(message)

    class ServerError(message: String) : ApiError(message)

    class TimeoutError(message: String) : ApiError(message)

    class NetworkError(message: String) : ApiError(message)

    class ParseError(message: String) : ApiError(message)

    class ValidationError(message: String) : ApiError(message)

    class UnknownError(message: String) : ApiError(message)

    /**
     * As a data class, equality and copy cover code, errorMessage and reason, and errorMessage
     * also becomes the inherited message.
     */
    data class FentaNiaBumpChargeError(
        val code: String,
        val errorMessage: String,
        val reason: List<BumpChargeReason>
    ) : ApiError(errorMessage) {
        /**
         * Reasons come as a List, so a single error may carry several, none, or repeats of these
         * values.
         */
        enum class BumpChargeReason {
            DeviceNotLive,
            DeviceRetired,
            DeviceSuspended,
            DeviceDisconnected,
            DeviceNotAtHome,
            BumpChargeInProgress,
        }
    }
}
