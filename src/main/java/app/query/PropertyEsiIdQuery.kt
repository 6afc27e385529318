/*
 * Describes a query that looks up a property by propertyId and reads the esiId of each of its
 * meter points, with id and __typename at each level below the root. The meter point fields live
 * in electricityMeteringPointRetailEsiIdFragmentSelections. That list is embedded under
 * meterPoints as plain fields, not through a type condition, despite the fragment in its name.
 * selections returns the property root.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertyEsiIdQuery {
    /**
     * This is the meter point's selection set. esiId and id are wrapped in notNull(), so each
     * parsed meter point entry carries both. The meterPoints list and its entries are themselves
     * nullable.
     */
    private val electricityMeteringPointRetailEsiIdFragmentSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                "id",
                app.energy.IdScalar.Companion.idScalar.notNull()
            )
                .build(),
            CompiledField.Builder(
                "esiId",
                app.energy.StringScalar.Companion.stringScalar.notNull()
            )
                .build(),
            CompiledField.Builder(
                "__typename",
                app.energy.StringScalar.Companion.stringScalar.notNull()
            )
                .build()
        )
    /**
     * This is the property's selection set. meterPoints takes no argument here, so no filter is
     * applied, and the property's own id is a nullable string.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "meterPoints",
            app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType.list()
        )
            .selections(electricityMeteringPointRetailEsiIdFragmentSelections)
            .build(),
        CompiledField.Builder(
            "id",
            app.energy.StringScalar.Companion.stringScalar
        )
            .build(),
        CompiledField.Builder(
            "__typename",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build()
    )
    private val propertySelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("property", app.energy.PropertyType.Companion.propertyType)
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.Query.Companion.propertyIdField
                    )
                        .value(CompiledVariable("propertyId"))
                        .build()
                )
            )
            .selections(meterPointSelections)
            .build()
    )

    val selections: List<CompiledSelection>
        get() {
            return propertySelections
        }
}
