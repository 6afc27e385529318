package app.graphql

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import schema.AccountInterfaceSchema
import schema.AccountUrlTypeSchema
import schema.AccountUserTypeSchema
import schema.IdSchema
import schema.StringSchema

/**
 * Reads the viewer's id and, for each account, its number and usage dashboard URL.
 */
internal object ViewerAccountsQuery {
  private val usageDashboardNonNull: List<z_2> = listOf(
      t.a_2("__typename", v_2.b(StringSchema.type)).c(),
      t.a_2("usageDashboard", StringSchema.type).c(),
  )

  private val accountTypeSelection: List<z_2> = listOf(
      t.a_2("urls", AccountUrlTypeSchema.type)
      .e(usageDashboardNonNull)
      .c()
  )

  /**
   * urls is nested under the "AccountType" entry, separate from the __typename and number fields.
   */
  private val accountsSelection: List<z_2> = listOf(
      t.a_2("__typename", v_2.b(StringSchema.type)).c(),
      t.a_2("number", StringSchema.type).c(),
      u_2.a_2("AccountType", listOf("AccountType"))
      .b(accountTypeSelection)
      .a()
  )

  private val viewerSelection: List<z_2> = listOf(
      t.a_2("id", v_2.b(IdSchema.type)).c(),
      t.a_2("accounts",
      v_2.a(AccountInterfaceSchema.type))
      .e(accountsSelection)
      .c(),
  )

  public val selections: List<z_2> = listOf(
      t.a_2("viewer", AccountUserTypeSchema.type)
      .e(viewerSelection)
      .c()
  )
}
