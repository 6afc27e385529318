/*
 * Requests a page of electricity meter readings for one meter on an account, twenty readings at a
 * time. Each reading node yields its id, a readAt timestamp and a list of registers with value,
 * name and digit count. Edges and pageInfo follow the connection pattern. Lists are defined
 * innermost first so that each is initialized before the parent that nests it.
 * GasMeterReadingsQuery builds a tree of the same shape separately, so a change to one is not
 * reflected in the other.
 */
package app.graphql4

import app.graphql.GraphQl
import app.energy.control.BooleanType
import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityMeterReadingConnectionTypeConnection
import app.energy.control.ElectricityMeterReadingConnectionTypeEdge
import app.energy.control.ElectricityMeterReadingType
import app.energy.control.IdType
import app.energy.control.IntType
import app.energy.control.PageInfoType
import app.energy.control.QueryFields
import app.energy.control.RegisterReadingType
import app.energy.control.StringType

object ElectricityMeterReadingsQuery {
    /**
     * Register value is typed as a String, not a number, and all three register fields are
     * nullable.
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
     * Every edge also returns its own non-null cursor, so paging can resume after any single
     * reading, not only after the last one on the page.
     */
    private val edgeSelections = listOf(
        GraphQl.Field.FieldBuilder("node", ElectricityMeterReadingType.definition)
            .selections(readingSelections)
            .build(),
        GraphQl.Field.FieldBuilder("cursor", GraphQl.Fields.nonNull(StringType.stringType)).build(),
    )

    /**
     * hasNextPage is non-null and says whether to request again. endCursor is nullable and is the
     * value to pass back as cursor.
     */
    private val pageInfoSelections = listOf(
        GraphQl.Field.FieldBuilder("endCursor", StringType.stringType).build(),
        GraphQl.Field.FieldBuilder("hasNextPage", GraphQl.Fields.nonNull(BooleanType.booleanType)).build(),
    )

    private val connectionSelections = listOf(
        GraphQl.Field.FieldBuilder("edges", GraphQl.Fields.nonNull(GraphQl.Fields.list(ElectricityMeterReadingConnectionTypeEdge.definition)))
            .selections(edgeSelections)
            .build(),
        GraphQl.Field.FieldBuilder("pageInfo", GraphQl.Fields.nonNull(PageInfoType.pageInfoType))
            .selections(pageInfoSelections)
            .build(),
    )

    /**
     * first is the literal 20, not a variable, so the caller cannot change the page size. For
     * example, 45 readings take three requests of 20, 20 and 5, and the last one reports
     * hasNextPage false.
     */
    val selections = listOf(
        GraphQl.Field.FieldBuilder("electricityMeterReadings", ElectricityMeterReadingConnectionTypeConnection.definition)
            .arguments(
                listOf(
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.accountNumber12).value(GraphQl.Argument("accountNumber")).build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.afterAlt).value(GraphQl.Argument("cursor")).build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.firstAlt).value(20).build(),
                    GraphQl.Argument2.ArgumentBuilder(QueryFields.meterId).value(GraphQl.Argument("meterId")).build(),
                )
            )
            .selections(connectionSelections)
            .build(),
    )
}

/*
  electricityMeterReadings(accountNumber: $accountNumber, after: $cursor, first: 20, meterId: $meterId) {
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
