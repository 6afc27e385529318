/*
 * Apollo interceptor that, while login settings mark masquerading as restricted, answers
 * operations accepted by isQueryRequest with a failing flow and passes all others down the chain
 * unchanged.
 */
package app.auth.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.flow as F
import kotlinx.coroutines.flow.Flow
import app.error.ApiError
import login.LoginSettings

// Stops operations of the blocked kind from running while the user is masquerading.
class MasqueradingInterceptor(
    private val loginSettings: LoginSettings,
) : com.apollographql.apollo.interceptor.ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: com.apollographql.apollo.interceptor.ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val operation = request.operation
        return if (loginSettings.isMasqueradeRestricted && isQueryRequest(operation)) {
            // The error is raised only when the flow is collected, so callers see it as a flow
            // failure, and the chain is never called.
            F {
                throw ApiError.MutationBlockedByMasquerading(
                    "${operation.name()} was prevented from executing because of masquerading.",
                )
            }
        } else {
            chain.proceed(request)
        }
    }
}
