/*
 * Adds an Accept header asking for JSON to each GraphQL request, and then passes the request down
 * Apollo's interceptor chain.
 */
package interceptors

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/**
 * Asks every GraphQL response for JSON.
 */
class DefaultHeadersInterceptor : ApolloInterceptor {
    /**
     * The header goes on a rebuilt request, and the chain's response flow is returned as it comes.
     */
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> =
        chain.proceed(request.newBuilder().addHttpHeader("Accept", "application/json").build())
}
