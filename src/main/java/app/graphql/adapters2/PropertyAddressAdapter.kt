/*
 * Converts OnboardingInfo, which holds two required strings for a property id and a first address
 * line, between JSON and the Kotlin type. fromJson gathers both keys in any order, then checks
 * propertyId and propertyAddressLine1 in turn, reporting any missing one through
 * Errors.missingField before building the object. toJson writes both keys with the non-null string
 * adapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OnboardingInfoQuery.OnboardingInfo
import app.graphql.Errors

object PropertyAddressAdapter : Adapter<OnboardingInfo> {
    /**
     * Index 0 is propertyId and index 1 is propertyAddressLine1, matching the when branches below.
     */
    private val RESPONSE_KEYS = listOf("propertyId", "propertyAddressLine1")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingInfo {
        var propertyId: String? = null
        var propertyAddressLine1: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // Read with the non-null StringAdapter, unlike the NullableStringAdapter reads
                    // in NameAdapter.
                    propertyId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    propertyAddressLine1 = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // These checks run only after the loop, so the order of keys in the input does
                    // not matter. propertyId is checked before propertyAddressLine1.
                    if (propertyId == null) {
                        Errors.missingField(reader, "propertyId")
                    }
                    if (propertyAddressLine1 == null) {
                        Errors.missingField(reader, "propertyAddressLine1")
                    }
                    return OnboardingInfo(
                        propertyId = propertyId,
                        propertyAddressLine1 = propertyAddressLine1
                    )
                }
            }
        }
    }

    /**
     * Writes only the two fields, so the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingInfo) {
        writer.name("propertyId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
        writer.name("propertyAddressLine1")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.propertyAddressLine1)
    }
}
