package app.account.queries

import M4.b
import app.banking.*

/**
 * Get the active referral schemes for an account.
 */
public object ActiveReferralSchemesOperation {
  private val domesticSchemeSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("referralUrl", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("referralDisplayUrl", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("combinedRewardAmount", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("referrerRewardAmount", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("referredRewardAmount", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("loyaltyPointsBonus", IntType.type)
        .c()
    )
  }

  // Field for field the same as domesticSchemeSelections; they are separate lists, so a field
  // added to one does not reach the other.
  private val businessSchemeSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("referralUrl", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("referralDisplayUrl", StringType.type)
        .c()
    )

    add(
      M4.t.a_2("combinedRewardAmount", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("referrerRewardAmount", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("referredRewardAmount", IntType.type)
        .c()
    )

    add(
      M4.t.a_2("loyaltyPointsBonus", IntType.type)
        .c()
    )
  }

  // domestic and business share ReferralSchemeTypeSchema and differ only in which list supplies
  // their fields.
  private val referralSchemeSelections: List<M4.z_2> = buildList {
    add(
      M4.t.a_2("domestic", ReferralSchemeTypeSchema.holder.definition)
        .e(domesticSchemeSelections)
        .c()
    )

    add(
      M4.t.a_2("business", ReferralSchemeTypeSchema.holder.definition)
        .e(businessSchemeSelections)
        .c()
    )
  }

  private val accountSelections: List<M4.z_2> = buildList {
    // Alongside the schemes, accountType, number and __typename describe the account itself.
    add(
      M4.t.a_2(
          "activeReferralSchemes",
          ReferralSchemeTypesSchema.holder.definition,
        )
        .e(referralSchemeSelections)
        .c()
    )

    add(
      M4.t.a_2("accountType", AccountType.type)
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
        .e(accountSelections)
        .c()
    )
  }

  public val operation: List<M4.z_2> = operationSelections
}
