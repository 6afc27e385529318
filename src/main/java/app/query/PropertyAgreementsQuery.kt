/*
 * Describes a query that looks up a property by the propertyId variable and walks down to the
 * product of each agreement on each of its meter points. Each meter point also gives its
 * serviceProvider, and every level except the root returns id and __typename alongside its own
 * fields. Each list is the selection set of the field that embeds it: product fields, then
 * agreement, then meter point, then property. selections returns the property field as the root.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object PropertyAgreementsQuery {
    /**
     * This is the product's selection set, reduced to id and __typename. No descriptive product
     * field is read, so callers get only the identifier.
     */
    private val productSelections: List<CompiledSelection> = listOf<CompiledSelection>(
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
     * This is the agreement's selection set: the nullable product plus the agreement's non-null id
     * and __typename.
     */
    private val agreementSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("product", app.energy.ProductType.Companion.productType)
            .selections(productSelections)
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
     * This is the meter point's selection set. serviceProvider is wrapped in notNull(), while
     * agreements carries no argument, so the query takes no filter on which agreements of a meter
     * point are listed.
     */
    private val serviceProviderSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "serviceProvider",
            app.energy.ServiceProviderChoices.Companion.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            "agreements",
            app.energy.AgreementType.Companion.agreementType.list()
        )
            .selections(agreementSelections)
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
     * This is the property's selection set: meterPoints plus the property's own id and __typename.
     * That id is a nullable string, not the non-null ID scalar used at the deeper levels, so code
     * reading it must handle null.
     */
    private val meterPointSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "meterPoints",
            app.energy.ElectricityMeterPointType.Companion.electricityMeterPointType.list()
        )
            .selections(serviceProviderSelections)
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
