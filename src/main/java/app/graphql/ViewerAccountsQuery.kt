/*
 * Describes the query for the viewer's accounts, and its root field takes no arguments. It asks
 * for the viewer's required id and each account's number. Only when an account's concrete type is
 * AccountType does it also ask for that account's usage dashboard URL.
 */
package app.graphql

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import schema.AccountInterfaceSchema
import schema.AccountUrlTypeSchema
import schema.AccountUserTypeSchema
import schema.IdSchema
import schema.StringSchema

internal object ViewerAccountsQuery {
  private val usageDashboardNonNull: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringSchema.type.notNull()).build(),
      CompiledField.Builder("usageDashboard", StringSchema.type).build(),
  )

  private val accountTypeSelection: List<CompiledSelection> = listOf(
      CompiledField.Builder("urls", AccountUrlTypeSchema.type)
      .selections(usageDashboardNonNull)
      .build()
  )

  /**
   * __typename is selected so the response parser can tell whether an account matches the
   * AccountType fragment; other account types return only __typename and number.
   */
  private val accountsSelection: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringSchema.type.notNull()).build(),
      CompiledField.Builder("number", StringSchema.type).build(),
      CompiledFragment.Builder("AccountType", listOf("AccountType"))
      .selections(accountTypeSelection)
      .build()
  )

  /**
   * accounts is a nullable list of nullable entries, and urls and usageDashboard may also be null.
   */
  private val viewerSelection: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdSchema.type.notNull()).build(),
      CompiledField.Builder("accounts",
      AccountInterfaceSchema.type.list())
      .selections(accountsSelection)
      .build(),
  )

  public val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("viewer", AccountUserTypeSchema.type)
      .selections(viewerSelection)
      .build()
  )
}
