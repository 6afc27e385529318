/*
 * Parses the onboarding query's Data by delegating its one nested object to
 * PropertyAddressAdapter, which checks for a property id and a first address line. If the nested
 * key never appears, onboardingInfo stays null. toJson writes the value back under the same
 * response key that fromJson reads.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OnboardingInfoQuery.Data
import account.tariffcodes.OnboardingInfoQuery.OnboardingInfo

/**
 * Top-level Data for the onboarding query. The response key "callatoOnboardingInfo" fills the
 * onboardingInfo property.
 */
object OnboardingInfoAdapter : Adapter<Data> {
    /**
     * selectName matches only this spelling, not the Kotlin property name onboardingInfo, so the
     * two must not be confused when this list is edited.
     */
    private val RESPONSE_KEYS = listOf("callatoOnboardingInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var onboardingInfo1: OnboardingInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // PropertyAddressAdapter reports a missing field through Errors.missingField
                    // if propertyId or propertyAddressLine1 is absent from the nested object.
                    onboardingInfo1 = Adapters.nullable(
                        Adapters.obj(
                            PropertyAddressAdapter
                        )
                    ).fromJson(reader, customScalarAdapters)
                }

                else -> return Data(onboardingInfo1)
            }
        }
    }

    /**
     * The key is written even when onboardingInfo is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("callatoOnboardingInfo")
        Adapters.nullable(
            Adapters.obj(
                PropertyAddressAdapter
            )
        ).toJson(writer, customScalarAdapters, value.onboardingInfo)
    }
}
