/*
 * Builds the compiled selection tree for a property looked up by the propertyId variable. The tree
 * covers its electricity and gas MaLo entries and their meters. The lists build inward to outward:
 * meter fields, then MaLo fields, then property fields, then the root. Kotlin initialises object
 * properties in that textual order, so a list must come after every list it references.
 */
package graphql.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql2.BooleanScalar
import app.graphql2.IdScalar
import app.graphql2.MaLoType
import app.graphql2.MeterType
import app.graphql2.PropertyType
import app.graphql2.QueryOperation
import app.graphql2.StringScalar

object PropertySelections {
    /**
     * Electricity meters also select shouldReceiveSmartMeterData. All three fields are nullable.
     */
    private val smartMeterFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("number", StringScalar.type).build(),
        CompiledField.Builder("shouldReceiveSmartMeterData", BooleanScalar.type).build()
    )

    private val electricityMaloFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("maloNumber", StringScalar.type).build(),
        CompiledField.Builder("meter", MeterType.meterType).selections(smartMeterFields).build()
    )

    /**
     * Gas meters select only id and number, so the gas reply has no smart-data flag.
     */
    private val meterFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("number", StringScalar.type).build()
    )

    private val gasMaloFields = listOf(
        CompiledField.Builder("id", IdScalar.type).build(),
        CompiledField.Builder("maloNumber", StringScalar.type).build(),
        CompiledField.Builder("meter", MeterType.meterType).selections(meterFields).build()
    )

    /**
     * Both MaLo lists and their items are nullable. The property id is selected as StringScalar
     * while __typename is non-null.
     */
    private val propertyFields = listOf(
        CompiledField.Builder("electricityMalos", MaLoType.type.list()).selections(electricityMaloFields).build(),
        CompiledField.Builder("gasMalos", MaLoType.type.list()).selections(gasMaloFields).build(),
        CompiledField.Builder("id", StringScalar.type).build(),
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
    )

    /**
     * The property field and its single propertyId argument define the whole tree, and the
     * property may come back null.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "property", PropertyType.propertyType
        ).arguments(listOf(CompiledArgument.Builder(QueryOperation.propertyIdArg).value(CompiledVariable("propertyId")).build()))
            .selections(propertyFields).build()
    )
}
