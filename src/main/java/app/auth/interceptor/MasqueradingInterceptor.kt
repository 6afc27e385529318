package app.auth.interceptor

import M4.V_2
import M4.d_2
import M4.e_2
import Ul.F
import kotlinx.coroutines.flow.Flow
import app.error.ApiError
import login.LoginSettings

// Stops operations of the blocked kind from running while the user is masquerading.
class MasqueradingInterceptor(
    private val loginSettings: LoginSettings,
) : b5.a_2 {
    override fun <D : V_2.a_2> a(request: d_2<D>, chain: b5.b_2): Flow<e_2<D>> {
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
