package api.headers

import N4.i_2
import N4.k_2
import f5.e_2
import f5.f_2

internal class AuthHeaderInterceptor(
    private val token: String,
    private val documentVersionType: String,
) : e_2 {
    /**
     * token and documentVersionType are fixed at construction, so every request gets the same
     * values.
     */
    override suspend fun a(request: i_2, chain: f_2): k_2 = chain.a(
        request.f()
            .b("Token", token)
            .b("Version", documentVersionType)
            .e()
    )
}
