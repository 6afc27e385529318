package app.graphql.adapter

import app.account.models.GetCommsDeliveryPreferenceQuery
import app.account.screens.CountryEnumAdapter
import app.banking.CommsDeliveryPreference

object AddressAdapter : M4.a_2<GetCommsDeliveryPreferenceQuery.Account> {
    /**
     * The when branches match positions here: 0 is commsDeliveryPreference and 3 is __typename.
     * Reordering the list means renumbering the branches.
     */
    private val RESPONSE_NAMES = listOf("commsDeliveryPreference", "billingAddressPostcode", "number", "__typename")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetCommsDeliveryPreferenceQuery.Account {
        var commsDeliveryPreference: CommsDeliveryPreference? = null
        var billingAddressPostcode: String? = null
        var number: String? = null
        var typename: String? = null
        // A repeated field overwrites its earlier value, and any other result ends the loop.
        loop@ while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> commsDeliveryPreference = M4.b_2.b(CountryEnumAdapter).b(reader, customScalarAdapters)
                1 -> billingAddressPostcode = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> number = M4.b_2.i.b(reader, customScalarAdapters)
                3 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only __typename is required; the preference, postcode and number may stay null.
        if (typename == null) {
            // Reports the missing required field and throws.
            M4.f_2.a(reader, "__typename")
        }
        return GetCommsDeliveryPreferenceQuery.Account(
            commsDeliveryPreference = commsDeliveryPreference,
            billingAddressPostcode = billingAddressPostcode,
            number = number,
            typename = typename
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetCommsDeliveryPreferenceQuery.Account
    ) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.N("commsDeliveryPreference")
        M4.b_2.b(CountryEnumAdapter).a(writer, customScalarAdapters, value.commsDeliveryPreference)
        writer.N("billingAddressPostcode")
        M4.b_2.i.a(writer, customScalarAdapters, value.billingAddressPostcode)
        writer.N("number")
        M4.b_2.i.a(writer, customScalarAdapters, value.number)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
