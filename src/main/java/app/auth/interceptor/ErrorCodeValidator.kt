/*
 * Collects error codes from the "errorCode" extension of each GraphQL error in an Apollo response
 * and throws when any collected code is a known one. extractErrorCodes supplies both checks, which
 * differ only in the enum that lists the known codes and the exception thrown. The exception
 * carries every collected code, not just the matching ones.
 */
package app.auth.interceptor

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Error
import api.errors.ApiException
import api.errors.ErrorCodesException
import authmodel.ErrorCode
import authmodel.RefreshErrorCode

// Throws when the response carries any error code that is a known value of ErrorCode.
fun <T : Operation.Data> requireValidErrorCodes(response: ApolloResponse<T>) {
    // No errors returns at once; errors without a string code leave an empty list, so nothing is
    // thrown.
    val logProspectErrors = extractErrorCodes(response) ?: return
    val errorCodes = logProspectErrors.toHashSet()
    val knownErrorCodes = ErrorCode.entries.map { it.code }.toHashSet()
    if (errorCodes.intersect(knownErrorCodes).isNotEmpty()) {
        throw ErrorCodesException(codes = errorCodes, message = response.errors.toString())
    }
}

// Throws when the response carries any error code that is a known value of RefreshErrorCode.
fun <T : Operation.Data> requireValidErrorCodesAlt(response: ApolloResponse<T>) {
    val logProspectErrors = extractErrorCodes(response) ?: return
    val errorCodes = logProspectErrors.toHashSet()
    val knownErrorCodes = RefreshErrorCode.entries.map { it.code }.toHashSet()
    if (errorCodes.intersect(knownErrorCodes).isNotEmpty()) {
        throw ApiException(codes = errorCodes, message = response.errors.toString())
    }
}

private fun getErrorCode(error: Error): String? {
    return error.extensions?.get("errorCode") as? String
}

fun <T : Operation.Data> extractErrorCodes(response: ApolloResponse<T>): List<String>? {
    val errors = response.errors.takeIf { response.hasErrors() } ?: return null
    // Errors without a string code are dropped, so three errors with one code give a one-element
    // list.
    return errors.mapNotNull(::getErrorCode)
}
