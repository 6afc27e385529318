/*
 * Builds a static Apollo selection tree for the root field "joinConsumerDevice", whose single
 * argument takes the whole input variable. It reads back only requestReference, a nullable string,
 * and exposes the tree solely through selections.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.JoinConsumerDeviceDefinition
import app.energy.control.OperationInputs
import app.energy.control.StringType

object JoinConsumerDeviceSelection {
  public val selections: List<CompiledSelection>

  init {
    selections = listOf(CompiledField.Builder("joinConsumerDevice",
        JoinConsumerDeviceDefinition.schema).arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable2).value(CompiledVariable("input")).build())).selections(listOf(CompiledField.Builder("requestReference",
        StringType.type).build())).build())
  }
}
