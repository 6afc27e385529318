package app.auth.interceptor

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import Ul.F
import kotlinx.coroutines.flow.Flow
import app.error.ApiError
import login.LoginSettings

// Stops operations of the blocked kind from running while the user is masquerading.
class MasqueradingInterceptor(
    private val loginSettings: LoginSettings,
) : b5.a_2 {
    override fun <D : Operation.Data> a(request: ApolloRequest<D>, chain: b5.b_2): Flow<ApolloResponse<D>> {
        val operation = request.g()
        return if (loginSettings.isMasqueradeRestricted && isQueryRequest(operation)) {
            F {
                throw ApiError.MutationBlockedError(
                    "${operation.f()} was prevented from executing because of masquerading.",
                )
            }
        } else {
            chain.a(request)
        }
    }
}
