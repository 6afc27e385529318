package app.graphql4

import app.energy.control.StringType

object CaredForAccountsQuery {
    val selections: List<M4.z_2>
        get() = moduleList

    /**
     * Takes no arguments, and the list holds strings, so nothing is selected beneath it.
     */
    private val moduleList: List<M4.z_2> =
        listOf(
            M4.t.a_2(
                "caredForAccounts",
                M4.v_2.b(M4.v_2.a(M4.v_2.b(StringType.type)))
            ).c()
        )
}
