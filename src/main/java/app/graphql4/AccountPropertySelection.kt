/*
 * Builds a static Apollo selection tree for a query that reads two root fields side by side. The
 * first is "account", looked up by the accountNumber variable. The second is "property", looked up
 * by the propertyId variable. The tree is assembled once in the object's initializer, and root
 * returns that same list.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.AccountType
import app.energy.control.DateScalar
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.SmartMeterInterestChoice
import app.energy.control.Smets2InstallationTimeslotType
import app.energy.control.StringType

object AccountPropertySelection {
  public val selections: List<CompiledSelection>

  init {
    // Each CompiledVariable name must match a variable the operation declares. Both objects select
    // __typename, which GraphQL always returns, so it carries notNull. Every other field here,
    // including the timeslot list, stays nullable.
    selections = listOf(CompiledField.Builder("account",
        AccountType.type).arguments(listOf(CompiledArgument.Builder(QueryFields.accountNumber14).value(CompiledVariable("accountNumber")).build())).selections(listOf(
        CompiledField.Builder("smets2Interest", SmartMeterInterestChoice.type).build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build(),
        CompiledField.Builder("property",
        PropertyTypeQueries.schema).arguments(listOf(CompiledArgument.Builder(QueryFields.idAlt2).value(CompiledVariable("propertyId")).build())).selections(listOf(
        CompiledField.Builder("availableSmets2InstallationTimeslots",
        Smets2InstallationTimeslotType.type.list()).selections(listOf(
        CompiledField.Builder("appointmentDate", DateScalar.type).build())).build(),
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build())
  }

  public val root: List<CompiledSelection>
    get() = selections
}
