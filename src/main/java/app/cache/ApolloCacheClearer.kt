package app.cache

import L4.b_2
import S4.g
import nn.AuthStateHolder

class ApolloCacheClearer(
    private val client: b_2,
) : AuthStateHolder {
    /**
     * Delegates entirely to the client; this class keeps no state.
     */
    override fun clear() {
        client.g().g()
    }
}
