/*
 * Builds, once when the object initializes, the selection tree for an account query. The root
 * account field takes the accountNumber variable and selects the billing fields beneath it. Each
 * private list feeds the one declared after it, and operation exposes the root.
 */
package app.account.queries

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.banking.*

/**
 * Selections for an account's billing name and billing address, looked up by account number.
 */
public object AccountBillingDetailsOperation {
  // Only __typename is wrapped with notNull(), so the billing name, the postcode, every address
  // line and number may each come back null.
  private val billingFieldSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("billingName", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("billingAddressPostcode", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("billingAddressLine1", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("billingAddressLine2", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("billingAddressLine3", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("billingAddressLine4", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("billingAddressLine5", StringType.type)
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

  // This list must stay declared after billingFieldSelections, because object properties
  // initialize top to bottom and this list reads that one.
  private val accountSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("account", AccountFields.accountType)
        .arguments(
          listOf(
            CompiledArgument.Builder(QuerySchema.holder.accountNumber)
              .value(CompiledVariable("accountNumber"))
              .build()
          )
        )
        .selections(billingFieldSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = accountSelections
}
