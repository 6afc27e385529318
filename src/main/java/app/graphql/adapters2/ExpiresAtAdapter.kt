/*
 * Maps the voucher type branch of the reward history query, which holds only an optional expiry
 * instant. fromJson reads expiresAt through a nullable DateTimeAdapter into a kotlin.time.Instant
 * and builds the model even when the key is absent. toJson writes the key back with the same
 * adapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.queries.RewardHistoryQuery
import app.graphql.adapters.DateTimeAdapter
import app.graphql.api.Adapters
import kotlin.time.Instant

object ExpiresAtAdapter : Adapter<RewardHistoryQuery.OnDalvozaVoucherType> {
    private val RESPONSE_NAMES: List<String> = listOf("expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.OnDalvozaVoucherType {
        var _expiresAt: Instant? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> _expiresAt = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // An object without expiresAt gives OnDalvozaVoucherType(expiresAt = null) rather than an
        // error.
        return RewardHistoryQuery.OnDalvozaVoucherType(expiresAt = _expiresAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.OnDalvozaVoucherType) {
        writer.name("expiresAt")
        Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.expiresAt)
    }
}
