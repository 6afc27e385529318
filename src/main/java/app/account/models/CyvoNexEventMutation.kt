/*
 * Wraps one GraphQL mutation that sends a CyvoNexEventInput and reads back the action the server
 * returns. The caller builds it with an input. Apollo then takes the document text or id, calls
 * serializeVariables to write that input as variables, and parses the response through
 * ScreenEventAdapter into the nested Data, CyvoNexEvent and Action holders. Each holder defines
 * value equality by hand over its fields, and null fields hash to 0.
 */
package app.account.models

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.CyvoNexEventSelections
import app.banking.CyvoNexEventInput
import app.graphql.adapter.InputWriter
import app.graphql.adapter.ScreenEventAdapter

class CyvoNexEventMutation(val input: CyvoNexEventInput) : Mutation<CyvoNexEventMutation.Data> {
    companion object Document {
        /**
         * The action selection is expanded through a fragment with one inline branch per action
         * type, so each returned action carries __typename plus only the fields of the branch it
         * matched.
         */
        fun document() = "mutation CyvoNexEvent(\$input: CyvoNexEventInput!) { cyvoNexEvent(input: \$input) { action { __typename ...action } } }  fragment action on ActionType { __typename ... on ScreenActionType { screenId params { key value } allowBack } ... on DeeplinkActionType { url } ... on CyvoNexEventActionType { eventId params { key value } } ... on LinkActionType { url } ... on CloseActionType { id } }"
    }

    /**
     * Fixed operation id returned alongside document(); it stays paired with this exact document
     * string because either can identify the operation.
     */
    override fun id() = "a088a309c9dc83947db0704f950af2191f69e65548dc6fef306cef336c45cbcd"

    override fun name() = "CyvoNexEvent"

    override fun document() = Document.document()

    override fun adapter() = ScreenEventAdapter.obj()

    /**
     * Compiled form of the same selection tree, rooted at a field named data of the schema's
     * Mutation type; it should select the same fields as document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", app.banking.Mutation.type)
        .selections(CyvoNexEventSelections.__root)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The writer receives the whole operation rather than just input, and reads the variables
        // from it.
        InputWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Two mutations are equal when their inputs are equal, so hashCode below hashes input alone to
     * stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CyvoNexEventMutation) {
            return false
        }
        if (this.input != other.input) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return input.hashCode()
    }

    override fun toString() = "CyvoNexEventMutation(input=$input)"

    class Data(val cyvoNexEvent: CyvoNexEvent?) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.cyvoNexEvent != other.cyvoNexEvent) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return cyvoNexEvent?.hashCode() ?: 0
        }

        override fun toString() = "Data(cyvoNexEvent=$cyvoNexEvent)"
    }

    class CyvoNexEvent(val action: Action?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CyvoNexEvent) {
                return false
            }
            if (this.action != other.action) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return action?.hashCode() ?: 0
        }

        override fun toString() = "CyvoNexEvent(action=$action)"
    }

    /**
     * __typename names the concrete action type the fragment matched, and action holds the parsed
     * fragment data; both fields take part in equality and hashing.
     */
    class Action(val __typename: String, val action: app.action.model.Action) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Action) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.action != other.action) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the two fields in order: with a typename hash of 7 and an action hash of 2,
            // the result is 31 * 7 + 2 = 219.
            var result = __typename.hashCode()
            result = 31 * result + action.hashCode()
            return result
        }

        override fun toString() = "Action(__typename=$__typename, action=$action)"
    }
}
