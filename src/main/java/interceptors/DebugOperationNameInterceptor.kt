package interceptors

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

/**
 * Adds the operation name (from the header set by [OperationNameHeaderInterceptor]) to the request
 * URL as a query parameter, so each request can be told apart in network logs.
 */
class DebugOperationNameInterceptor : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val operationName = request.headers
            .firstOrNull { it.name.equals(OperationNameHeaderInterceptor.OPERATION_NAME_HEADER, ignoreCase = true) }
            ?.value
            ?: return chain.proceed(request)
        val separator = if (request.url.contains('?')) "&" else "?"
        return chain.proceed(request.newBuilder(url = "${request.url}${separator}operation=$operationName").build())
    }
}
