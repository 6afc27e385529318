/*
 * Converts the account object of GetCommsDeliveryPreferenceQuery, which holds a delivery
 * preference enum, a postcode, an account number and the required __typename. fromJson collects
 * the fields in whatever order the JSON gives them and checks the required one only after the
 * object is exhausted. toJson writes all four in a fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import app.account.models.GetCommsDeliveryPreferenceQuery
import app.account.screens.CountryEnumAdapter
import app.banking.CommsDeliveryPreference

object AddressAdapter : Adapter<GetCommsDeliveryPreferenceQuery.Account> {
    /**
     * The position of each name here selects the matching branch in fromJson. If the names are
     * reordered, the when branches must be reordered to match.
     */
    private val RESPONSE_NAMES = listOf("commsDeliveryPreference", "billingAddressPostcode", "number", "__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCommsDeliveryPreferenceQuery.Account {
        var commsDeliveryPreference: CommsDeliveryPreference? = null
        var billingAddressPostcode: String? = null
        var number: String? = null
        var typename: String? = null
        // Keeps consuming names until selectName returns an index outside 0..3, which the else
        // branch turns into the loop exit. A repeated key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // CountryEnumAdapter decodes the CommsDeliveryPreference value. Because it is
                // wrapped in nullable(), a JSON null gives a null preference without reaching the
                // enum adapter.
                0 -> commsDeliveryPreference = CountryEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> billingAddressPostcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Uses StringAdapter rather than NullableStringAdapter because __typename is the
                // one required field of this object.
                3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Checked only after the loop, so a missing __typename is reported even when every other
        // field parsed. The three optional fields may stay null without error.
        if (typename == null) {
            // Reports the missing required field and throws.
            missingField(reader, "__typename")
        }
        return GetCommsDeliveryPreferenceQuery.Account(
            commsDeliveryPreference = commsDeliveryPreference,
            billingAddressPostcode = billingAddressPostcode,
            number = number,
            __typename = typename
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommsDeliveryPreferenceQuery.Account
    ) {
        writer.name("commsDeliveryPreference")
        CountryEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.commsDeliveryPreference)
        writer.name("billingAddressPostcode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddressPostcode)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
