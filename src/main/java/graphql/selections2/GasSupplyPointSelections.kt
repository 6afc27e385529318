package graphql.selections2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.query2.DeviceSelections
import app.schema.AgreementType
import app.schema.GasSupplyPointType
import app.schema.IdScalar
import app.schema.QueryType
import app.schema.StringScalar

object GasSupplyPointSelections {

    /**
     * Same shape as the electricity version; the Agreement entry reuses DeviceSelections, so edits
     * there affect this query.
     */
    private val activeAgreementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.stringScalarType.notNull()).build(),
        CompiledFragment.Builder(
            "Agreement",
            listOf("Agreement"),
        ).selections(DeviceSelections.getSelections()).build(),
    )

    /**
     * Queries gasSupplyPoint, passing the operation's meterId variable as its meterId argument.
     */
    private val gasSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("gasSupplyPoint", GasSupplyPointType.gasSupplyPointType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.gasSupplyPointMeterIdArgument)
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
    fun getSelections(): List<CompiledSelection> = gasSelections
}
