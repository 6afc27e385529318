package app.graphql.operations

import app.adapters.ViewerAdapter
import app.graphql.schema.QueryType
import app.queries.ViewerNameQuery
import M4.C_2
import M4.Z_2
import M4.d

class GetUserNameMetadataQuery : Z_2<GetUserNameMetadataQuery.Data> {

    /**
     * Every level here is nullable (viewer, accountUserMeta and each kana field), so readers must
     * handle absence at each step.
     */
    data class AccountUserMeta(
        val kanaFamilyName: String?,
        val kanaGivenName: String?,
    )

    data class Viewer(
        val accountUserMeta: AccountUserMeta?,
    )

    data class Data(
        val viewer: Viewer?,
    ) : Z_2.a_2

    override fun b(): String = OPERATION_ID

    override fun f(): String = "GetUserNameMetadataQuery"

    override fun c(): String = QUERY_DOCUMENT

    // The query has no variables, so nothing is written.
    override fun d(
        writer: Q4.g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) = Unit

    override fun a(): M4.a_2<Data> = ViewerAdapter.d()

    /**
     * The query has no variables, so any two instances are interchangeable: equality checks only
     * the runtime class, and hashCode gives every instance the same value to stay consistent with
     * it.
     */
    override fun equals(other: Any?): Boolean = other?.let { it::class == GetUserNameMetadataQuery::class } ?: false

    override fun hashCode(): Int = GetUserNameMetadataQuery::class.hashCode()

    override fun e(): M4.t = M4.t.a_2("data", QueryType.type)
        .e(ViewerNameQuery.instance.viewerSelections)
        .c()

    companion object {
        private val OPERATION_ID: String =
            "8ff8ec3bf56faeaf25740dc3dc8679ad740827c607d6ec15894021d2cbf44d6c"
        val QUERY_DOCUMENT: String =
            "query GetUserNameMetadataQuery { viewer { accountUserMeta { kanaFamilyName kanaGivenName } } }"
    }
}
