/*
 * Adds a User-Agent header, with the value given at construction, to each HTTP request in Apollo's
 * HTTP interceptor chain.
 */
package interceptors

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

/**
 * Sends the app's user agent with every request.
 */
class UserAgentInterceptor(private val userAgent: String) : HttpInterceptor {
    /**
     * The chain's response is returned as it comes.
     */
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse =
        chain.proceed(request.newBuilder().addHeader("User-Agent", userAgent).build())
}
