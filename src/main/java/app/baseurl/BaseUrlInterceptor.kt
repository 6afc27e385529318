/*
 * Replaces the URL of each outgoing Apollo HTTP request with the provider's current value before
 * passing the request down the chain.
 */
package app.baseurl

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

// Sends every request to the URL of the current environment.
class BaseUrlInterceptor(private val baseUrlProvider: BaseUrlProvider) : HttpInterceptor {
    /**
     * The whole URL is replaced, and the provider is read on every call, so a changed URL applies
     * from the next request.
     */
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse = chain.proceed(
        request.newBuilder(
            url = baseUrlProvider.url
        ).build())
}
