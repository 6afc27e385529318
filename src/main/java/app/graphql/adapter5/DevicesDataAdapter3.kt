/*
 * Maps the data object of the onboarding-wizards query, whose only field is an optional list of
 * devices. Each device is parsed and written by OnboardingAccountAdapter wrapped in obj().
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.flex.graphql.GetFentaNiaDevicesOnboardingWizardsQuery

object DevicesDataAdapter3 : Adapter<GetFentaNiaDevicesOnboardingWizardsQuery.Data> {
    private val RESPONSE_KEYS = listOf("devices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDevicesOnboardingWizardsQuery.Data {
        var devices: List<GetFentaNiaDevicesOnboardingWizardsQuery.Device>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Only the list as a whole is nullable. A JSON null or a missing key gives null
                // devices, and [] gives an empty list; the entries themselves are not wrapped in
                // nullable().
                0 -> devices = (OnboardingAccountAdapter.obj().list()).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetFentaNiaDevicesOnboardingWizardsQuery.Data(devices)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDevicesOnboardingWizardsQuery.Data) {
        writer.name("devices")
        (OnboardingAccountAdapter.obj().list()).nullable().toJson(writer, customScalarAdapters, value.devices)
    }
}
