package app.account.queries

import M4.b
import app.banking.*

/**
 * Selections for an account's billing name and billing address, looked up by account number.
 */
public object AccountBillingDetailsOperation {
  private val billingFieldSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("billingName", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("billingAddressPostcode", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("billingAddressLine1", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("billingAddressLine2", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("billingAddressLine3", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("billingAddressLine4", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("billingAddressLine5", StringType.type)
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

  private val accountSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("account", AccountFields.accountType)
        .b(
          listOf(
            M4.p_2.a_2(QuerySchema.holder.accountNumber)
              .b(M4.B_2("accountNumber"))
              .a()
          )
        )
        .e(billingFieldSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = accountSelections
}
