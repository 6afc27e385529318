/*
 * Looks up meter points by the mprn variable and branches on each result's __typename. Electricity
 * meter points return only their id. Gas meter points return their id and their agreements,
 * filtered by excludeFuture true and includeInactiveCopy false. Each agreement comes with its id,
 * validity dates and the tariff's display and full names. Selection lists are declared from the
 * leaves upward so each is built before the list that nests it.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.DateTimeScalar
import app.energy.control.GasAgreementType
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasTariffTypeSchema
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.MeterPointInterfaceHolder
import app.energy.control.QueryFields
import app.energy.control.StringType

object MeterPointsQuery {
    private val idSelections = listOf(
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build()
    )

    /**
     * Both tariff names are nullable.
     */
    private val nameSelections = listOf(
        GraphQl.Field.FieldBuilder("displayName", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("fullName", StringType.stringType).build(),
    )

    /**
     * Holds the fields of each agreement: a nullable Int id, nullable validFrom and validTo
     * timestamps, and the nested tariff's names.
     */
    private val tariffSelections = listOf(
        GraphQl.Field.FieldBuilder("id", IntType.intType).build(),
        GraphQl.Field.FieldBuilder("validFrom", DateTimeScalar.type).build(),
        GraphQl.Field.FieldBuilder("validTo", DateTimeScalar.type).build(),
        GraphQl.Field.FieldBuilder("tariff", GasTariffTypeSchema.schema)
            .selections(nameSelections)
            .build(),
    )
    /**
     * Both filters are fixed literals, so callers cannot request future agreements or change
     * includeInactiveCopy. The gas meter point's non-null id sits beside agreements in this same
     * list.
     */
    private val agreementSelections = listOf(
        GraphQl.Field.FieldBuilder("agreements", GraphQl.Fields.list(GasAgreementType.gasAgreementType))
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(GasMeterPointFilters.excludeFuture).value(true).build(),
                    GraphQl.Argument2.ArgumentBuilder(GasMeterPointFilters.includeInactiveCopy).value(false).build(),
                )
            )
            .selections(tariffSelections)
            .build(),
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
    )

    /**
     * A point whose __typename matches neither fragment type returns only __typename.
     */
    private val meterPointTypeSelections = listOf(
        GraphQl.Field.FieldBuilder("__typename", GraphQl.Fields.nonNull(StringType.stringType)).build(),
        GraphQl.GraphQlFragment.Builder("ElectricityMeterPointType", listOf("ElectricityMeterPointType"))
            .selections(idSelections)
            .build(),
        GraphQl.GraphQlFragment.Builder("GasMeterPointType", listOf("GasMeterPointType"))
            .selections(agreementSelections)
            .build(),
    )

    /**
     * meterPoints is typed by MeterPointInterfaceHolder.meterPointInterface, and the fragments are
     * what reach the type-specific fields.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("meterPoints", MeterPointInterfaceHolder.meterPointInterface)
        .arguments(
            listOf(GraphQl.Argument2.ArgumentBuilder(QueryFields.mprn).value(GraphQl.Argument("mprn")).build())
        )
        .selections(meterPointTypeSelections)
        .build(),
    )
}

/*
meterPoints(mprn: $mprn) {
      __typename
      ... on ElectricityMeterPointType {
        id
      }
      ... on GasMeterPointType {
        agreements(excludeFuture: true, includeInactiveCopy: false) {
          id
          validFrom
          validTo
          tariff {
            displayName
            fullName
          }
        }
        id
      }
    }
 */
