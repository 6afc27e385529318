package graphql.selections2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.query2.DeviceSelections
import app.schema.AgreementType
import app.schema.ElectricitySupplyPointType
import app.schema.IdScalar
import app.schema.QueryType
import app.schema.StringScalar

object ElectricitySupplyPointSelections {

    /**
     * The Agreement entry reuses DeviceSelections, so edits there change this query too.
     */
    private val activeAgreementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.stringScalarType.notNull()).build(),
        CompiledFragment.Builder(
            "Agreement",
            listOf("Agreement"),
        ).selections(DeviceSelections.getSelections()).build(),
    )

    /**
     * Queries electricitySupplyPoint, binding the operation's meterId variable to its meterId
     * argument; __typename is requested next to id.
     */
    private val electricitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("electricitySupplyPoint", ElectricitySupplyPointType.electricitySupplyPointType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.electricitySupplyPointMeterIdArgument)
                        .value(CompiledVariable("meterId"))
                        .build(),
                )
            )
            .selections(listOf(
                CompiledField.Builder("activeAgreement", AgreementType.agreementType)
                    .selections(activeAgreementFields)
                    .c(),
                CompiledField.Builder("id", IdScalar.idScalarType).build(),
                CompiledField.Builder("__typename", StringScalar.stringScalarType.notNull()).build(),
            ))
            .build(),
    )

    /**
     * Built once on first access; every call returns that same list.
     */
    fun getSelections(): List<CompiledSelection> = electricitySelections
}
