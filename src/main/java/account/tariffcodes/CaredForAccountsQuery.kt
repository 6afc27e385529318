package account.tariffcodes

import app.energy.control.QueryFields
import app.graphql.adapters2.CaredForAccountsAdapter
import app.graphql4.CaredForAccountsQuery as CaredForAccountsSelections

class CaredForAccountsQuery : M4.Z_2<CaredForAccountsQuery.Data> {

    override fun a(): M4.a_2<Data> = M4.b_2.d(CaredForAccountsAdapter, false)

    override fun b(): String = "006ea54cc232d8163f23bee26e891e66a8296f8f4d21ef97ee4b63915ae20ae5"

    override fun c(): String = document()

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) = Unit

    override fun e(): M4.t = M4.t.a_2("data", QueryFields.queryType)
        .e(CaredForAccountsSelections.selections)
        .c()

    override fun f(): String = "CaredForAccounts"

    /**
     * The class has no state, so all instances compare equal by class alone, and hashCode agrees
     * with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == CaredForAccountsQuery::class.java

    override fun hashCode(): Int = CaredForAccountsQuery::class.hashCode()

    data class Data(
        val caredForAccounts: List<String>
    ) : M4.Z_2.a_2

    companion object {
        fun document(): String = "query CaredForAccounts { caredForAccounts }"
    }
}
