/*
 * Reads and writes one referral node of the referrals query. Keys are matched by their position in
 * RESPONSE_NAMES, and each value goes through a scalar adapter. Strings use the built-in adapters,
 * the scheme uses ScopeKindAdapter2 and the join date uses DateTimeAdapter, with the last two
 * wrapped in nullable(). Only a missing id is an error; the other four fields come out null when
 * absent.
 */
package app.graphql.adapter

import app.account.models.GetEldaRiaQuery
import app.account.screens.ScopeKindAdapter2
import app.banking.ReferralRewardType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import kotlin.time.Instant

/**
 * One referral: its id, the reward scheme, who was referred and when, and the payment status.
 * Only id is required.
 */
object ReferralNodeAdapter : Adapter<GetEldaRiaQuery.Node> {
    /**
     * The when branches below use these positions, so reordering or inserting a name means
     * renumbering them.
     */
    private val RESPONSE_NAMES = listOf("id", "schemeType", "referredUserName", "referredUserJoinDate", "paymentStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEldaRiaQuery.Node {
        var id: String? = null
        var schemeType: ReferralRewardType? = null
        var referredUserName: String? = null
        var referredUserJoinDate: Instant? = null
        var paymentStatus: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null reach the result as null without calling
                // ScopeKindAdapter2.
                1 -> schemeType = ScopeKindAdapter2.nullable().fromJson(reader, customScalarAdapters)
                2 -> referredUserName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Wrapped like schemeType, so a null date never reaches the !! in DateTimeAdapter.
                3 -> referredUserJoinDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> paymentStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetEldaRiaQuery.Node(
            id = id ?: missingField(reader, "id"),
            schemeType = schemeType,
            referredUserName = referredUserName,
            referredUserJoinDate = referredUserJoinDate,
            paymentStatus = paymentStatus,
        )
    }

    /**
     * Writes all five keys in the order they are read. Null fields are written as explicit JSON
     * nulls through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEldaRiaQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("schemeType")
        ScopeKindAdapter2.nullable().toJson(writer, customScalarAdapters, value.schemeType)
        writer.name("referredUserName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.referredUserName)
        writer.name("referredUserJoinDate")
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.referredUserJoinDate)
        writer.name("paymentStatus")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentStatus)
    }
}
