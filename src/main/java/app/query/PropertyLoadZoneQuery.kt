/*
 * Describes a query that looks up a property by propertyId and reads the loadZone of each of its
 * meter points. It has the same property to meterPoints shape as the ESI ID query:
 * loadZoneSelections is the meter point's selection set, and selections returns the property root.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertyLoadZoneQuery {
    /**
     * This is the meter point's selection set. loadZone has the LoadZoneChoices type and is
     * wrapped in notNull(), so each parsed meter point carries a value for it.
     */
    private val loadZoneSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "loadZone",
            app.energy.LoadZoneChoices.Companion.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            "id",
            app.energy.IdScalar.Companion.idScalar.notNull()
        )
            .build(),
        CompiledField.Builder(
            "__typename",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build()
    )
    /**
     * This is the property's selection set. meterPoints has no filter argument, and the property's
     * own id is a nullable string.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "meterPoints",
            app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType.list()
        )
            .selections(loadZoneSelections)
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
