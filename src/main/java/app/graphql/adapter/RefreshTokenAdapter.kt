package app.graphql.adapter

import app.account.models.LoginMutation

object RefreshTokenAdapter : M4.a_2<LoginMutation.ObtainToken> {
    /**
     * The when branches below match positions in this list, so "refreshToken" maps to index 1.
     * Reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("refreshExpiresIn", "refreshToken", "token")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): LoginMutation.ObtainToken {
        var refreshExpiresIn: Int? = null
        var refreshToken: String? = null
        var token: String? = null
        // A repeated field overwrites its earlier value. Only token is required; the two refresh
        // fields may stay null.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> refreshExpiresIn = M4.b_2.k.b(reader, customScalarAdapters)
                1 -> refreshToken = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> token = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        if (token == null) {
            // Reports the missing required field and throws.
            M4.f_2.a(reader, "token")
        }
        return LoginMutation.ObtainToken(refreshExpiresIn = refreshExpiresIn, refreshToken = refreshToken, token = token)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: LoginMutation.ObtainToken
    ) {
        writer.N("refreshExpiresIn")
        M4.b_2.k.a(writer, customScalarAdapters, value.refreshExpiresIn)
        writer.N("refreshToken")
        M4.b_2.i.a(writer, customScalarAdapters, value.refreshToken)
        writer.N("token")
        M4.b_2.a.a(writer, customScalarAdapters, value.token)
    }
}
