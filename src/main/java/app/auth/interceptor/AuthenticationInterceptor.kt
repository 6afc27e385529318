/*
 * Attaches the stored user token as an Authorization header to each Apollo request and turns
 * authentication failures into a logout. Each attempt reads the token from the repository and
 * fails fast with ErrorCodesException when the token is missing or locally expired. Otherwise it
 * runs the request through the chain and checks every response. A failed attempt is retried once
 * when shouldRetryRequest reauthenticates first, so the second attempt picks up the refreshed
 * token. If an ErrorCodesException still escapes, intercept logs the user out and cancels its
 * scope.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.auth.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import app.endpoint.InstrumentationTestOverrides
import app.error.ApiError
import app.error.OperationError
import app.logging.AppLogger
import api.errors.ApiException
import api.errors.ErrorCodesException
import authmodel.AuthState
import nn.AuthenticationRepository
import com.apollographql.apollo.interceptor.ApolloInterceptorChain as b_2
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil
import kotlinx.datetime.toDeprecatedInstant

internal class AuthenticationInterceptor(
    private val authenticationRepository: AuthenticationRepository,
    private val instrumentationTestOverrides: InstrumentationTestOverrides,
    private val logger: AppLogger,
    private val clock: kotlin.time.Clock,
) : com.apollographql.apollo.interceptor.ApolloInterceptor {

    /**
     * Only ErrorCodesException is handled here, and other errors reach the collector unchanged.
     * The coroutineScope gives cancel a scope to end, with the error as its cause.
     */
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: b_2): Flow<ApolloResponse<D>> = flow {
        coroutineScope {
            try {
                mapToRetryableResponseFlow(request, chain).collect { emit(it) }
            } catch (error: ErrorCodesException) {
                authenticationRepository.logout(AuthState.UnauthenticationReason.Reason.RefreshTokenExpired)
                logger.logInfo("User is unauthenticated: ${error.message}.")
                cancel(
                    message = "The user is not authenticated.",
                    cause = error
                )
            }
        }
    }

    /**
     * At most two attempts run. The predicate reauthenticates as a side effect before the upstream
     * flow is collected again.
     */
    private fun <D : Operation.Data> mapToRetryableResponseFlow(
        request: ApolloRequest<D>,
        chain: b_2,
    ): Flow<ApolloResponse<D>> = mapToAuthenticatedResponseFlow(request, chain).retry(retries = 1) { error ->
        shouldRetryRequest(error)
    }

    /**
     * The flow is cold, so every collection, including a retry, reads userToken again. It emits
     * one request, so flatMapLatest proceeds exactly once per attempt.
     */
    private fun <D : Operation.Data> mapToAuthenticatedResponseFlow(request: ApolloRequest<D>, chain: b_2): Flow<ApolloResponse<D>> = flow<ApolloRequest<D>> {
        val userToken = authenticationRepository.userToken
        if (userToken?.token == null) {
            val message = "Tried to perform authenticated request '${request.operation.name()}' with null user token."
            logger.logInfo(message)
            // A non-null userToken whose token field is null still leads shouldRetryRequest to
            // attempt reauthentication.
            throw ErrorCodesException(message = message)
        }

        // Fail fast on a locally expired token, unless a test server override is set.
        if (instrumentationTestOverrides.getServerUrl() == null && !authenticationRepository.isAuthenticated) {
            logger.logInfo("User token has already expired locally. Failing fast!")
            throw ErrorCodesException(message = """
                        User token has already expired locally. The token was valid until ${userToken.expiresAt}, 
                        but this device's current time is ${clock.now()}. This token was issued at ${userToken.issuedAt}, 
                        and was valid for ${userToken.issuedAt?.let { it.periodUntil(clock.now().toDeprecatedInstant(), TimeZone.UTC) }}.
                    """.trimIndent())
        }

        // The token goes into the header as is, with no scheme prefix added.
        emit(request.newBuilder().addHttpHeader("Authorization", userToken.token).build())
    }.flatMapLatest(chain::proceed).onEach { response ->
        requireValidErrorCodes(response)
        // Any exception these checks throw ends this attempt and reaches the retry predicate.
        requireValidErrorCodesAlt(response)
    }

    /**
     * Returns true if given [error] should trigger a retry of the failed operation.
     */
    private suspend fun shouldRetryRequest(error: Throwable): Boolean = when (error) {
        is ErrorCodesException -> {
            /**
             * If a user token is present, reauthenticate with it and retry.
             * Errors from reauthentication are caught here and end the retries;
             * an [OperationError] is logged unless it is unauthorized.
             */
            try {
                val userToken = authenticationRepository.userToken
                if (userToken == null) {
                    false
                } else {
                    // True is returned only after reauthenticate completes, so the retried attempt
                    // reads the renewed token.
                    authenticationRepository.reauthenticate(userToken)
                    true
                }
            } catch (e: ApiError) {
                false
            } catch (e: OperationError) {
                // Unauthorized errors are not logged, but any other OperationError is.
                if (e.error !is billing.errors.ApiError.UnauthorizedError) {
                    logger.logError(e)
                }
                false
            }
        }
        is ApiException -> false.also {
            // These errors are logged and not retried. Like every error other than
            // ErrorCodesException, they escape intercept without causing a logout.
            logger.logError(error)
        }
        else -> false
    }
}
