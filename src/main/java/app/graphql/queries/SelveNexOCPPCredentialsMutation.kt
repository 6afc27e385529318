/*
 * Defines an Apollo GraphQL mutation that calls updateSelveNexOCPPCredentials for one device UUID.
 * It gets back the device's OCPP charge point id, authorization key and central system URL. The
 * mutation text comes from the companion object. OcppDeviceUuidWriter writes the single variable.
 * UpdateOcppCredentialsDataAdapter parses the reply into Data. rootField builds the selection tree
 * from SelveNexOcppQuery's selections under the mutation root type.
 */
package app.graphql.queries

import app.config.flags.MutationSchema
import dalvoza.query.SelveNexOcppQuery
import app.selvenex.adapters.OcppDeviceUuidWriter
import app.selvenex.adapters.UpdateOcppCredentialsDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class SelveNexOCPPCredentialsMutation(
    val deviceUUID: String,
) : Mutation<SelveNexOCPPCredentialsMutation.Data> {
    override fun id(): String =
            "da145e196685b2be3857dd8ecc7c072039103e00ab9f2d90fe4be02331434178"

    override fun document(): String = MutationDocument.document

    override fun name(): String = "SelveNexOCPPCredentials"

    public companion object MutationDocument {
        /**
         * The getter rebuilds the text on each read. `${'$'}` emits a literal dollar sign instead
         * of starting a template, and the `ID!` declaration makes deviceUUID required.
         */
        public val document: String
            get() =
                    "mutation SelveNexOCPPCredentials(${'$'}deviceUUID: ID!) { updateSelveNexOCPPCredentials(deviceUUID: ${'$'}deviceUUID) { chargePointId authorizationKey centralSystemUrl } }"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This passes the whole operation, so the writer reads deviceUUID from this instance.
        OcppDeviceUuidWriter.writeDeviceUuid(writer,
                                             this,
                                             customScalarAdapters,
                                             withDefaultValues)
    }

    override fun adapter(): Adapter<Data> =
            UpdateOcppCredentialsDataAdapter.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", MutationSchema.type)
                    .selections(SelveNexOcppQuery.rootSelections)
                    .build()

    /**
     * A null result field parses to Data with a null value here. A returned object always carries
     * all three strings.
     */
    data class Data(
        val updateSelveNexOCPPCredentials: UpdateSelveNexOCPPCredentials?,
    ) : Mutation.Data

    data class UpdateSelveNexOCPPCredentials(
        val chargePointId: String,
        val authorizationKey: String,
        val centralSystemUrl: String,
    )
}
