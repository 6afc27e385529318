/*
 * Maps the Account type of GetSmartMeterInstallationInterestForPropertyQuery to and from JSON.
 * fromJson fills three locals by matching names against RESPONSE_NAMES: smets2Interest is
 * converted through SmartMeterInterestChoiceAdapter into a SmartMeterInterestChoice, and number
 * and __typename are read as strings. toJson writes the same three names in list order. Only
 * __typename is mandatory.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery
import adapters4.SmartMeterInterestChoiceAdapter
import app.energy.control.SmartMeterInterestChoice
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object Smets2InterestAdapter : Adapter<GetSmartMeterInstallationInterestForPropertyQuery.Account> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSmartMeterInstallationInterestForPropertyQuery.Account {
        var smets2Interest: SmartMeterInterestChoice? = null
        var number: String? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The enum adapter is wrapped in nullable, so a JSON null leaves smets2Interest
                // null instead of reaching SmartMeterInterestChoiceAdapter.
                0 -> smets2Interest = SmartMeterInterestChoiceAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If __typename was never matched, missingField throws here after the loop, so no Account
        // is built without it.
        return GetSmartMeterInstallationInterestForPropertyQuery.Account(
            smets2Interest = smets2Interest,
            number = number,
            __typename = __typename ?: missingField(reader, "__typename"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSmartMeterInstallationInterestForPropertyQuery.Account,
    ) {
        writer.name("smets2Interest")
        SmartMeterInterestChoiceAdapter.nullable().toJson(writer, customScalarAdapters, value.smets2Interest)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    // Positions in this list are the when branches in fromJson: 0 is smets2Interest, 1 is number
    // and 2 is __typename, so reordering the list means reordering the branches too.
    private val RESPONSE_NAMES = listOf("smets2Interest", "number", "__typename")
}
