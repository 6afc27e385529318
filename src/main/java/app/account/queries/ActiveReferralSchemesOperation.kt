/*
 * Builds the selection tree for one account's active referral schemes, looked up by the
 * accountNumber variable. The lists nest bottom-up: the two scheme lists feed
 * referralSchemeSelections, which feeds the account-level list, which the root account field
 * wraps. operation exposes that root. Each list is built once when the object initializes, so a
 * property may only read lists declared above it.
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
 * Get the active referral schemes for an account.
 */
public object ActiveReferralSchemesOperation {
  // This list has the same six fields, in the same order, as businessSchemeSelections. The two are
  // separate lists, so a field added to one is not requested for the other.
  private val domesticSchemeSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("referralUrl", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("referralDisplayUrl", StringType.type)
        .build()
    )

    // The three reward amounts and the loyalty bonus are nullable Ints, so callers must handle
    // null for each of them.
    add(
      CompiledField.Builder("combinedRewardAmount", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("referrerRewardAmount", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("referredRewardAmount", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("loyaltyPointsBonus", IntType.type)
        .build()
    )
  }

  private val businessSchemeSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("referralUrl", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("referralDisplayUrl", StringType.type)
        .build()
    )

    add(
      CompiledField.Builder("combinedRewardAmount", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("referrerRewardAmount", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("referredRewardAmount", IntType.type)
        .build()
    )

    add(
      CompiledField.Builder("loyaltyPointsBonus", IntType.type)
        .build()
    )
  }

  // domestic and business share the schema type ReferralSchemeTypeSchema.holder.definition, but
  // each gets its own field list.
  private val referralSchemeSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder("domestic", ReferralSchemeTypeSchema.holder.definition)
        .selections(domesticSchemeSelections)
        .build()
    )

    add(
      CompiledField.Builder("business", ReferralSchemeTypeSchema.holder.definition)
        .selections(businessSchemeSelections)
        .build()
    )
  }

  // Beside the schemes, the account level also returns accountType, number and a non-null
  // __typename. The nested scheme levels select no __typename.
  private val accountSelections: List<CompiledSelection> = buildList {
    add(
      CompiledField.Builder(
          "activeReferralSchemes",
          ReferralSchemeTypesSchema.holder.definition,
        )
        .selections(referralSchemeSelections)
        .build()
    )

    add(
      CompiledField.Builder("accountType", AccountType.type)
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
        .selections(accountSelections)
        .build()
    )
  }

  public val operation: List<CompiledSelection> = operationSelections
}
