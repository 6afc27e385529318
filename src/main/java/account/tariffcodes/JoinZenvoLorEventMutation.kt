/*
 * Describes the JoinZenvoLorEvent GraphQL mutation, which sends one JoinZenvoLorEventInput and
 * reads back the list of joined event codes. InputWriter writes the input variable from this
 * object, and JoinZenvoLorEventAdapter parses the reply into Data, whose joinZenvoLorEvent may be
 * null.
 */
package account.tariffcodes

import app.energy.control.JoinZenvoLorEventInput
import app.energy.control.OperationInputs
import app.graphql.adapters2.InputWriter
import app.graphql.adapters2.JoinZenvoLorEventAdapter
import app.graphql4.JoinZenvoLorEventSelection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class JoinZenvoLorEventMutation(
    val input: JoinZenvoLorEventInput,
) : Mutation<JoinZenvoLorEventMutation.Data> {

    override fun adapter(): Adapter<Data> = JoinZenvoLorEventAdapter.obj()

    /**
     * Fixed operation identifier that Apollo can use instead of sending the document text.
     */
    override fun id(): String = "53bc69827878ff66960a972adeba6bd2cc07a1bf1cffa04f925706f840cf2c38"

    override fun document(): String = QUERY_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        InputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = OperationInputs.type)
        .selections(selections = JoinZenvoLorEventSelection.selections)
        .build()

    override fun name(): String = "JoinZenvoLorEvent"

    data class Data(val joinZenvoLorEvent: JoinZenvoLorEvent?) : Mutation.Data

    /**
     * Both the list and each code in it are nullable, so callers must check both levels before
     * using a code.
     */
    data class JoinZenvoLorEvent(val joinedEventCodes: List<String?>?)

    companion object {
        /**
         * The input is a single required object variable, and joinedEventCodes is the only field
         * selected from the result.
         */
        val QUERY_DOCUMENT: String =
            "mutation JoinZenvoLorEvent(${'$'}input: JoinZenvoLorEventInput!) { joinZenvoLorEvent(input: ${'$'}input) { joinedEventCodes } }"
    }
}
