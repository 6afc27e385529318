/*
 * Builds the selection tree for an account's properties, looked up by accountNumber. The path runs
 * from account to a list of properties, each with address fields and a list of occupancy periods.
 * Lists are built once in declaration order, innermost first, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list as a
import app.banking.*

/**
 * Selections for an account's properties and their occupancy periods.
 */
public object PropertyOccupancyOperation {
  // Both bounds are nullable DateTime values, so a period may lack an end, a start, or both.
  private val occupancyPeriodSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("effectiveTo", DateTimeScalar.holder.definition)
        .build()
    )

    add(
      CompiledField.Builder("effectiveFrom", DateTimeScalar.holder.definition)
        .build()
    )
  }

  private val propertySelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("id", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("address", StringType.type)
        .build()
    )

    // a() is the list wrapper imported under that alias. With no notNull, both the list and each
    // string in it may be null.
    add(
      CompiledField.Builder(
          "splitAddress",
          StringType.type.a(),
        )
        .build()
    )

    // On a property, postcode is the only non-null field besides __typename.
    add(
      CompiledField.Builder(
          "postcode",
          StringType.type.notNull(),
        )
        .build()
    )

    // Each element of occupancyPeriods is read with occupancyPeriodSelections, and both the list
    // and its elements may be null.
    add(
      CompiledField.Builder(
          "occupancyPeriods",
          OccupancyPeriodType.type.a(),
        )
        .selections(occupancyPeriodSelections)
        .build()
    )

    add(
      CompiledField.Builder(
          "__typename",
          StringType.type.notNull(),
        )
        .build()
    )
  }

  private val accountFieldSelections: List<CompiledSelection> = buildList {
    // properties is a nullable list of nullable property objects, each read with
    // propertySelections.
    add(
      CompiledField.Builder(
          "properties",
          PropertyTypeSchema.holder.definition.a(),
        )
        .selections(propertySelections)
        .build()
    )

    add(
      CompiledField.Builder("number", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder(
          "__typename",
          StringType.type.notNull(),
        )
        .build()
    )
  }

  private val operationSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("account", AccountFields.accountType)
        .arguments(
          listOf(
            CompiledArgument.Builder(QuerySchema.holder.accountNumber)
              .value(CompiledVariable("accountNumber"))
              .build()
          )
        )
        .selections(accountFieldSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
