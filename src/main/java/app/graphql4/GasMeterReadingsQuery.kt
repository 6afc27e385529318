/*
 * Requests a page of gas meter readings for one meter on an account, twenty at a time. It has the
 * same shape as ElectricityMeterReadingsQuery but uses the gas reading types and the
 * gasMeterReadings root field. Each node yields its id, readAt and registers with value, name and
 * digits. Lists are defined from the leaves upward so each exists before its parent is built,
 * because object properties initialize in order.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.BooleanType
import app.energy.control.DateTimeScalar
import app.energy.control.GasMeterReadingConnectionTypeConnectionSchema
import app.energy.control.GasMeterReadingConnectionTypeEdgeSchema
import app.energy.control.GasMeterReadingTypeSchema
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.PageInfoType
import app.energy.control.QueryFields
import app.energy.control.RegisterReadingType
import app.energy.control.StringType

object GasMeterReadingsQuery {
    /**
     * All register fields are nullable, and value arrives as a String, so numeric use needs
     * parsing that can fail.
     */
    private val registerSelections = listOf(
        GraphQl.Field.FieldBuilder("value", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("name", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("digits", IntType.intType).build(),
    )

    private val readingSelections = listOf(
        GraphQl.Field.FieldBuilder("id", GraphQl.Fields.nonNull(IdType.idType)).build(),
        GraphQl.Field.FieldBuilder("readAt", DateTimeScalar.type).build(),
        GraphQl.Field.FieldBuilder("registers", GraphQl.Fields.list(RegisterReadingType.registerReading))
            .selections(registerSelections)
            .build(),
    )

    /**
     * Each edge returns a non-null cursor beside its node, so a later request can start right
     * after any given reading.
     */
    private val edgeSelections = listOf(
        GraphQl.Field.FieldBuilder("node", GasMeterReadingTypeSchema.schema)
            .selections(readingSelections)
            .build(),
        GraphQl.Field.FieldBuilder("cursor", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * hasNextPage is non-null and tells whether to request again. endCursor is nullable, so check
     * it for null before passing it back as the cursor variable.
     */
    private val pageInfoSelections = listOf(
        GraphQl.Field.FieldBuilder("endCursor", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("hasNextPage", GraphQl.Fields.nonNull(BooleanType.booleanType)).build(),
    )

    private val connectionSelections = listOf(
        GraphQl.Field.FieldBuilder("edges", GraphQl.Fields.nonNull(GraphQl.Fields.list(GasMeterReadingConnectionTypeEdgeSchema.schema)))
            .selections(edgeSelections)
            .build(),
        GraphQl.Field.FieldBuilder("pageInfo", GraphQl.Fields.nonNull(PageInfoType.pageInfoType))
            .selections(pageInfoSelections)
            .build(),
    )

    /**
     * The page size is the literal 20, so a meter with 41 readings takes three pages of 20, 20 and
     * 1. The argument keys accountNumber13, afterAlt2, firstAlt2 and meterIdAlt differ from the
     * electricity query's keys.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("gasMeterReadings", GasMeterReadingConnectionTypeConnectionSchema.schema)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.accountNumber13).value(GraphQl.Argument("accountNumber")).build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.afterAlt2).value(GraphQl.Argument("cursor")).build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.firstAlt2).value(20).build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.meterIdAlt).value(GraphQl.Argument("meterId")).build(),
                )
            )
            .selections(connectionSelections)
            .build(),
    )
}

/*
gasMeterReadings(accountNumber: $accountNumber, after: $cursor, first: 20, meterId: $meterId) {
      edges {
        node {
          id
          readAt
          registers {
            value
            name
            digits
          }
        }
        cursor
      }
      pageInfo {
        endCursor
        hasNextPage
      }
    }
 */
