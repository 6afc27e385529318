/*
 * Describes a query that looks up a property by propertyId, narrows its meter points by the
 * meterPointId variable, and reads each matching meter point's agreements without future-active
 * ones. For each agreement it reads the export flag, the validity window and the product's names.
 * Lists nest from the product fields outward to property, and selections returns the root. Each
 * list is the selection set of the field that embeds it, not of the field its name suggests.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertyDetailsQuery {
    /**
     * This is the product's selection set. displayName, fullName, id and __typename are wrapped in
     * notNull(), while isWholesale is nullable, so a product may come back with no wholesale flag.
     */
    private val displayNameSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "displayName",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build(),
        CompiledField.Builder(
            "fullName",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build(),
        CompiledField.Builder(
            "isWholesale",
            app.energy.BooleanScalar.Companion.booleanScalar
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
     * This is the agreement's selection set. validFrom is wrapped in notNull() while validTo is
     * not, so a parsed agreement always has a start but may have validTo null.
     * isExportingGenerationReadings is nullable as well.
     */
    private val exportingSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "isExportingGenerationReadings",
            app.energy.BooleanScalar.Companion.booleanScalar
        )
            .build(),
        CompiledField.Builder(
            "validFrom",
            app.energy.DateTimeScalar.Companion.dateTimeScalar.notNull()
        )
            .build(),
        CompiledField.Builder("validTo", app.energy.DateTimeScalar.Companion.dateTimeScalar)
            .build(),
        CompiledField.Builder("product", app.energy.ProductType.Companion.productType)
            .selections(displayNameSelections)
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
     * This is the meter point's selection set. The argument built from
     * includeFutureActiveAgreementsField is the literal false, not a variable, so a caller cannot
     * ask this query for future-active agreements.
     */
    private val agreementSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "agreements",
            app.energy.AgreementType.Companion.agreementType.list()
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.ElectricityMeterPointType.Companion.includeFutureActiveAgreementsField
                    )
                        .value(false)
                        .build()
                )
            )
            .selections(exportingSelections)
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
     * This is the property's selection set. meterPoints is filtered by the meterPointId variable,
     * and the property's own id is a nullable string rather than the non-null ID scalar.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "meterPoints",
            app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType.list()
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.PropertyType.Companion.meterPointIdField
                    )
                        .value(CompiledVariable("meterPointId"))
                        .build()
                )
            )
            .selections(agreementSelections)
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
    /**
     * This is the root field, looked up by propertyId. Together with meterPointId, a caller must
     * supply two variables for this query.
     */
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
