package app.auth.interceptor

import M4.H_2
import M4.V_2
import M4.e_2
import api.errors.ApiException
import api.errors.ErrorCodesException
import authmodel.ErrorCode
import authmodel.RefreshErrorCode

// Throws when the response carries error codes that are not known values of ErrorCode.
fun <T : V_2.a_2> requireValidErrorCodes(response: e_2<T>) {
    val logProspectErrors = extractErrorCodes(response) ?: return
    val errorCodes = logProspectErrors.toHashSet()
    val knownErrorCodes = ErrorCode.entries.map { it.code }.toHashSet()
    if (errorCodes.subtract(knownErrorCodes).isNotEmpty()) {
        throw ErrorCodesException(errorCodes = errorCodes, message = response.d.toString())
    }
}

// Throws when the response carries error codes that are not known values of RefreshErrorCode.
fun <T : V_2.a_2> requireValidErrorCodesAlt(response: e_2<T>) {
    val logProspectErrors = extractErrorCodes(response) ?: return
    val errorCodes = logProspectErrors.toHashSet()
    val knownErrorCodes = RefreshErrorCode.entries.map { it.code }.toHashSet()
    if (errorCodes.subtract(knownErrorCodes).isNotEmpty()) {
        throw ApiException(errorCodes = errorCodes, message = response.d.toString())
    }
}

private fun getErrorCode(error: H_2): String? {
    return error.a()?.get("errorCode") as? String
}

fun <T : V_2.a_2> extractErrorCodes(response: e_2<T>): List<String>? {
    val errors = response.d.takeIf { response.c() } ?: return null
    return errors.mapNotNull(::getErrorCode)
}
