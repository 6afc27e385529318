/*
 * Fetches one property by propertyId and the meters under each of its gas meter points. Each meter
 * returns its id and active date range, and meters typed GasMeterType also get the reading fields
 * from MeterReadingsSelections. Lists are declared innermost first because a Kotlin object
 * initializes its properties in order, and each parent reads its child list when it is built.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.DateScalar
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.MeterReadingsSelections

object GasPropertyMetersQuery {
    /**
     * activeFrom is non-null, while activeTo is nullable. These fields sit outside the fragment,
     * so they are returned for any meter type.
     */
    private val gasMeterTypeSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.Field.FieldBuilder("activeFrom", GraphQl.Fields.nonNull(DateScalar.type)).build(),
        GraphQl.Field.FieldBuilder("activeTo", DateScalar.type).build(),
        GraphQl.GraphQlFragment.Builder("GasMeterType", listOf("GasMeterType"))
            .selections(MeterReadingsSelections.selections)
            .build(),
    )

    /**
     * No includeInactive argument is passed here, unlike in ElectricityPropertyMetersQuery, so the
     * server's default decides which meters are listed.
     */
    private val gasMeterPointSelections = listOf(
        GraphQl.Field.FieldBuilder("meters", GraphQl.Fields.list(GasMeterTypeQueries.schema))
            .selections(gasMeterTypeSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    private val propertySelections = listOf(
        GraphQl.Field.FieldBuilder("gasMeterPoints", GraphQl.Fields.list(GasMeterPointFilters.schema))
            .selections(gasMeterPointSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * Uses the same QueryFields.idAlt2 argument as ElectricityPropertyMetersQuery, bound to the
     * propertyId variable.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("property", PropertyTypeQueries.schema)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.idAlt2).value(GraphQl.Argument("propertyId")).build(),
                )
            )
            .selections(propertySelections)
            .build(),
    )
}

/*
      property(id: $propertyId) {
      gasMeterPoints {
        meters {
          __typename
          id
          activeFrom
          activeTo
          ... on GasMeterType {
            # fields from MeterReadingsSelections
          }
        }
        id
        __typename
      }
      id
      __typename
    }
 */
