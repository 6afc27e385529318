/*
 * Builds a static Apollo selection tree for the root field "joinZenvoLorEvent", whose single
 * argument is bound to the input variable. It reads back only joinedEventCodes, typed as a
 * nullable list of nullable strings, so the list, or any code in it, may be null.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import app.energy.control.JoinZenvoLorEventTypeHolder
import app.energy.control.OperationInputs
import app.energy.control.StringType

object JoinZenvoLorEventSelection {
  public val selections: List<CompiledSelection>

  init {
    selections = listOf(CompiledField.Builder("joinZenvoLorEvent",
        JoinZenvoLorEventTypeHolder.joinZenvoLorEventType).arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable7).value(CompiledVariable("input")).build())).selections(listOf(CompiledField.Builder("joinedEventCodes",
        StringType.type.list()).build())).build())
  }
}
