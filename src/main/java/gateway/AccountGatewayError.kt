package gateway

import billing.errors.ApiError

/**
 * A failed account gateway call; [apiError] is the API error the backend answered with.
 */
class AccountGatewayError(val apiError: ApiError) : Exception(apiError.message, apiError)
