package app.account.models

import M4.C_2
import M4.Z_2
import M4.d
import M4.t
import Q4.g_2
import app.account.queries.ViewerQuery
import app.banking.QuerySchema
import app.graphql.adapter.ViewerAdapter

/**
 * All instances are interchangeable because the query has no variables.
 */
class GetUserQuery : Z_2<GetUserQuery.Data> {
    data class Data(
      val viewer: Viewer?
    ) : Z_2.a_2

    data class Viewer(
      val id: String,
      val preferredName: String?,
      val givenName: String,
      val familyName: String,
      val email: String,
      val mobile: String,
      val pronouns: String?
    )

    override fun b(): String =
        OPERATION_ID

    override fun f(): String =
        OPERATION_NAME

    override fun c(): String =
        QUERY_DOCUMENT

    override fun a(): M4.a_2<Data> = ViewerAdapter.d()

    /**
     * Writes nothing because the query document declares no variables.
     */
    override fun d(
      writer: g_2,
      customScalarAdapters: C_2,
      withDefaultValues: Boolean
    ) {
    }

    override fun e(): t = t.a_2("data", QuerySchema.holder.getQueryType()).e(ViewerQuery.root).c()

    override fun equals(other: Any?): Boolean {
        // With no variables, any two GetUserQuery instances are equal; hashCode below follows the
        // same rule.
        if(other === null || other::class != GetUserQuery::class) return false
        return true
    }

    override fun hashCode():Int = this::class.hashCode()

    companion object {
        val OPERATION_ID: String = "3efe5a5157d755ed0d73982c8b8e3e703e999966ff90bdf0400a3b47b1073f0b"
        val OPERATION_NAME: String = "GetUser"
        // Selects exactly the fields Viewer declares; keep the two in step.
        val QUERY_DOCUMENT: String
            get() = """query GetUser { viewer { id preferredName givenName familyName email mobile pronouns } }"""
    }
}
