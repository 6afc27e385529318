/*
 * Builds the compiled selection for a property looked up by the propertyId variable. It lists up
 * to 10 supply points, each with its id and meter point. The meter point is an interface:
 * __typename, id and isSmartMeter are read for every implementation. A fragment adds __typename
 * for ElectricityMeterPoint, and another adds serial for GasMeterPoint. The property's own id and
 * __typename follow the supply points, and the lists are declared innermost first so that each one
 * can feed its parent.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema2.BooleanScalar
import app.schema2.IdScalar
import app.schema2.MeterPointInterfaceType
import app.schema2.PropertyTypeSchema
import app.schema2.QuerySchema
import app.schema2.StringScalar
import app.schema2.SupplyPointConnectionConnection
import app.schema2.SupplyPointConnectionEdge
import app.schema2.SupplyPointType

public object PropertyMeterPointsQuery {

    private val meterTypenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
    )

    private val meterSerialSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("serial", StringScalar.definition).build(),
    )

    /**
     * __typename lets the response be mapped to the concrete meter point type. serial is returned
     * only when the runtime type is GasMeterPoint, and even then it may be null.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
        CompiledField.Builder("id", IdScalar.definition.notNull()).build(),
        CompiledField.Builder("isSmartMeter", BooleanScalar.definition.notNull()).build(),
        CompiledFragment.Builder("ElectricityMeterPoint", listOf("ElectricityMeterPoint")).selections(meterTypenameSelections).build(),
        CompiledFragment.Builder("GasMeterPoint", listOf("GasMeterPoint")).selections(meterSerialSelections).build(),
    )

    /**
     * Both id and meterPoint are non-null, so each supply point node that is present carries a
     * meter point.
     */
    private val supplyPointSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.definition.notNull()).build(),
        CompiledField.Builder("meterPoint", MeterPointInterfaceType.type.notNull()).selections(meterPointSelections).build(),
    )

    private val supplyPointNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", SupplyPointType.definition).selections(supplyPointSelections).build(),
    )

    private val supplyPointEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", SupplyPointConnectionEdge.definition.list().notNull()).selections(supplyPointNodeSelections).build(),
    )

    /**
     * first is 10, bound through PropertyTypeSchema's argument definition, so a property with more
     * supply points returns only the first ten. The property id here is a nullable string, unlike
     * the supply points' non-null IdScalar ids.
     */
    private val propertySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("supplyPoints", SupplyPointConnectionConnection.definition).arguments(
            listOf(
                CompiledArgument.Builder(PropertyTypeSchema.firstField).value(10).build(),
            ),
        ).selections(supplyPointEdgeSelections).build(),
        CompiledField.Builder("id", StringScalar.definition).build(),
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
    )

    /**
     * propertyId is the only variable in this query, and it is bound through QuerySchema.idField.
     */
    private val propertyQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("property", PropertyTypeSchema.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.idField).value(CompiledVariable("propertyId")).build(),
            ),
        ).selections(propertySelections).build(),
    )

    public val propertyMeterPoints: List<CompiledSelection>
        get() = propertyQuerySelections
}
