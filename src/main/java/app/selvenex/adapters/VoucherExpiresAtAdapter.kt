/*
 * Converts the DalvozaVoucherType part of a voucher between JSON and OnDalvozaVoucherType. The
 * opt-in covers the kotlin.time.Instant held in expiresAt.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.graphql.queries.RewardHistoryQuery

/**
 * Used by VoucherAdapter when the typename matches "DalvozaVoucherType". It reads only expiresAt,
 * which stays null if absent.
 */
object VoucherExpiresAtAdapter : Adapter<RewardHistoryQuery.OnDalvozaVoucherType> {
    private val RESPONSE_NAMES: List<String> = listOf("expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.OnDalvozaVoucherType {
        var expiresAt: kotlin.time.Instant? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // expiresAt goes through J4.a_2.a wrapped in nullable(), so "expiresAt": null
                // yields null without calling J4.a_2.a.
                0 -> expiresAt = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RewardHistoryQuery.OnDalvozaVoucherType(
            expiresAt = expiresAt
        )
    }

    /**
     * VoucherAdapter calls this only when onDalvozaVoucherType is set. The key is always written,
     * as null when expiresAt is unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.OnDalvozaVoucherType) {
        writer.name("expiresAt")
        J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.expiresAt)
    }
}
