/*
 * Fetches one property by the propertyId variable, along with its electricity and gas meter points
 * and the meters under each. Meter fields come from ElectricityMeterSelections and
 * GasMeterPointSelections through type-conditioned fragments, so they appear only when a meter's
 * __typename matches. __typename and id are selected at each level of the tree below the root. The
 * private lists are declared leaf first because object properties initialize in order, and each
 * parent reads its child list when it is built.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.ElectricityMeterSelections
import app.query3.GasMeterPointSelections

object ElectricityPropertyMetersQuery {
    /**
     * The fragment adds fields only for ElectricityMeterType. A meter of any other type still
     * returns __typename and id, since those sit outside the fragment.
     */
    private val meterTypeSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.GraphQlFragment.Builder("ElectricityMeterType", listOf("ElectricityMeterType"))
            .selections(ElectricityMeterSelections.selections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
    )

    /**
     * includeInactive is fixed to false, so inactive meters are excluded and no variable lets the
     * caller include them.
     */
    private val electricityMeterSelections = listOf(
        GraphQl.Field.FieldBuilder("meters", GraphQl.Fields.list(ElectricityMeterSchema.electricityMeterType))
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(ElectricityMeterPointType.includeInactiveArg).value(false).build(),
                )
            )
            .selections(meterTypeSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * Mirrors meterTypeSelections for gas meters, but the fragment draws its fields from
     * GasMeterPointSelections, so edits to that list flow into this query.
     */
    private val gasMeterTypeSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.GraphQlFragment.Builder("GasMeterType", listOf("GasMeterType"))
            .selections(GasMeterPointSelections.selections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
    )

    /**
     * As with electricity, includeInactive is hard-coded to false, here through
     * GasMeterPointFilters.includeInactive.
     */
    private val gasMeterSelections = listOf(
        GraphQl.Field.FieldBuilder("meters", GraphQl.Fields.list(GasMeterTypeQueries.schema))
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(GasMeterPointFilters.includeInactive).value(false).build(),
                )
            )
            .selections(gasMeterTypeSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * The property id is a nullable String, while meter point and meter ids are non-null IdType,
     * so the property id may be absent even when the meter ids are present.
     */
    private val propertyMeterPointSelections = listOf(
        GraphQl.Field.FieldBuilder("id", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("electricityMeterPoints", GraphQl.Fields.list(ElectricityMeterPointType.definition))
            .selections(electricityMeterSelections)
            .build(),
        GraphQl.Field.FieldBuilder("gasMeterPoints", GraphQl.Fields.list(GasMeterPointFilters.schema))
            .selections(gasMeterSelections)
            .build(),
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * Only the propertyId variable is needed. It is bound through QueryFields.idAlt2, the same
     * argument that GasPropertyMetersQuery uses.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("property", PropertyTypeQueries.schema)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.idAlt2).value(GraphQl.Argument("propertyId")).build(),
                )
            )
            .selections(propertyMeterPointSelections)
            .build(),
    )
}

/*
      property(id: $propertyId) {
      id
      electricityMeterPoints {
        meters(includeInactive: false) {
          __typename
          ... on ElectricityMeterType {
            # fields from ElectricityMeterSelections
          }
          id
        }
        id
        __typename
      }
      gasMeterPoints {
        meters(includeInactive: false) {
          __typename
          ... on GasMeterType {
            # fields from GasMeterPointSelections
          }
          id
        }
        id
        __typename
      }
      __typename
    }
 */
