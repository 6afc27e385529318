package app.account.queries

import M4.a
import M4.b
import app.banking.*

/**
 * Selections for an account's properties and their occupancy periods.
 */
public object PropertyOccupancyOperation {
  private val occupancyPeriodSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("effectiveTo", DateTimeScalar.holder.definition)
        .c()
    )

    add(
      M4.t.a_2("effectiveFrom", DateTimeScalar.holder.definition)
        .c()
    )
  }

  private val propertySelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("id", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("address", StringType.type)
        .c()
    )

    // splitAddress is a list of strings, selected alongside the single address string.
    add(
      M4.t.a_2(
          "splitAddress",
          StringType.type.a(),
        )
        .c()
    )

    add(
      M4.t.a_2(
          "postcode",
          StringType.type.b(),
        )
        .c()
    )

    // occupancyPeriods is a list per property; each period carries effectiveFrom and effectiveTo
    // from DateTimeScalar.
    add(
      M4.t.a_2(
          "occupancyPeriods",
          OccupancyPeriodType.type.a(),
        )
        .e(occupancyPeriodSelections)
        .c()
    )

    add(
      M4.t.a_2(
          "__typename",
          StringType.type.b(),
        )
        .c()
    )
  }

  private val accountFieldSelections: List<M4.z_2> = buildList {
    // properties is a list, so every property of the account comes back with its own periods.
    add(
      M4.t.a_2(
          "properties",
          PropertyTypeSchema.holder.definition.a(),
        )
        .e(propertySelections)
        .c()
    )

    add(
      M4.t.a_2("number", StringType.type)
        .c()
    )

    add(
      M4.t.a_2(
          "__typename",
          StringType.type.b(),
        )
        .c()
    )
  }

  private val operationSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("account", AccountFields.accountType)
        .b(
          listOf(
            M4.p_2.a_2(QuerySchema.holder.accountNumber)
              .b(M4.B_2("accountNumber"))
              .a()
          )
        )
        .e(accountFieldSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
