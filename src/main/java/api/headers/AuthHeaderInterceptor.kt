/*
 * Adds a Token header with the given token and a Version header with the document version type to
 * every outgoing Apollo HTTP request, then passes the rebuilt request down the chain.
 */
package api.headers

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain

internal class AuthHeaderInterceptor(
    private val token: String,
    private val documentVersionType: String,
) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse = chain.proceed(
        request.newBuilder()
            .addHeader("Token", token)
            .addHeader("Version", documentVersionType)
            .build()
    )
}
