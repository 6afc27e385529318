/*
 * Converts the GraphQL response data of the rate query between JSON and its Data type, whose
 * single account field is handled by AccountAgreementAdapter. That adapter in turn hands each
 * agreement to ApplicableRateAdapter, so one read walks Data, then Account, then each Agreement.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetWelvaRiaForAgreementIdQuery.Account as RateAccount
import app.electricity.query.GetWelvaRiaForAgreementIdQuery.Data as RateData

object AccountAdapter : Adapter<RateData> {
    private val FIELD_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateData {
        var account: RateAccount? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The account may be JSON null; otherwise obj() opens the nested object and
                // AccountAgreementAdapter reads its fields.
                0 -> account = AccountAgreementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return RateData(
                    account = account
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RateData
    ) {
        writer.name("account")
        AccountAgreementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
