package interceptors

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/**
 * Names the GraphQL operation of every request in an HTTP header, so the backend and the HTTP
 * interceptors can tell requests apart without reading the body.
 */
class OperationNameHeaderInterceptor : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> =
        chain.proceed(
            request.newBuilder()
                .addHttpHeader(OPERATION_NAME_HEADER, request.operation.name())
                .build()
        )

    companion object {
        const val OPERATION_NAME_HEADER = "X-Operation-Name"
    }
}
