/*
 * Maps the top-level data object of the aliased query, whose single optional account field goes to
 * RefundAccountAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.DirectSource as GetRequestRefundQuery
import app.account.models.account

object RefundAccountWrapperAdapter : Adapter<GetRequestRefundQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "account",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRequestRefundQuery.Data {
        var _account: GetRequestRefundQuery.Account? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // No missingField check follows, so either a JSON null or an absent account key
                // yields Data with a null account.
                0 -> _account = RefundAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetRequestRefundQuery.Data(
            _account
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRequestRefundQuery.Data,
    ) {
        // Mirrors fromJson: the same obj().nullable() chain writes a null account as "account":
        // null.
        writer.name("account")
        RefundAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
