package app.graphql.runtime

import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.possibleTypes

/**
 * The GraphQL runtime helpers the generated adapters call.
 */
object GraphQlApi {
    /**
     * Errors for required fields absent from a response.
     */
    object FieldErrors {
        fun missingField(reader: JsonReader, name: String): Nothing =
            com.apollographql.apollo.api.missingField(reader, name)
    }

    /**
     * Type conditions of inline fragments, checked against the object's __typename.
     */
    object TypeConditions {
        fun typeConditionsOf(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

        fun typeSet(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

        fun matches(
            condition: BooleanExpression<BTerm>,
            falseVariables: Set<String>?,
            typename: String,
            deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
            path: List<Any>?,
        ): Boolean = condition.evaluate(falseVariables, typename, deferredFragmentIdentifiers, path)
    }
}
