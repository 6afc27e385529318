/*
 * Describes the GraphQL query that asks for the firmware version state of one charge point, picked
 * by account number and device UUID. An instance carries both variables. The Apollo runtime sends
 * the document, writes the variables through serializeVariables, and decodes the reply with the
 * shared adapter into Data and ChargePointFirmwareVersionState.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.FirmwareVersionArguments
import unnamed.FirmwareVersionQueryDataAdapter
import unnamed.FirmwareVersionState
import unnamed.FirmwareVersionVariablesSerializer

data class SelveNexGetFirmwareVersionStateQuery(
    val accountNumber: Any,
    val deviceUUID: String,
) : Query<SelveNexGetFirmwareVersionStateQuery.Data> {
    companion object {
        private val dataAdapter = FirmwareVersionQueryDataAdapter.obj()

        private val dataRootField = CompiledField.Builder("data", ControllerListAdapter.type)
            .selections(FirmwareVersionArguments.root)
            .build()

        /**
         * The variables are declared as the scalars NonEmptyString! and UUID!, and both are
         * required. accountNumber is held as Any in Kotlin, so nothing at compile time checks its
         * value before it reaches the serializer.
         */
        fun documentText(): String =
            "query SelveNexGetFirmwareVersionState(\$accountNumber: NonEmptyString!, \$deviceUUID: UUID!) { chargePointFirmwareVersionState(accountNumber: \$accountNumber, deviceUUID: \$deviceUUID) { __typename firmwareVersionState } }"
    }

    override fun id(): String =
        "1b69ebe70838b2db18d079077e8ae28251f6cf1da9dce59aaef62b472fba6c9d"

    override fun name(): String = "SelveNexGetFirmwareVersionState"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = dataAdapter

    override fun rootField(): CompiledField = dataRootField

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this instance itself, so the serializer reads accountNumber and deviceUUID
        // straight from its properties.
        FirmwareVersionVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val chargePointFirmwareVersionState: ChargePointFirmwareVersionState,
    ) : Query.Data

    data class ChargePointFirmwareVersionState(
        val __typename: String,
        val firmwareVersionState: FirmwareVersionState,
    )
}
