package app.graphql.runtime

import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.possibleTypes

/**
 * The GraphQL client's response-reading helpers, as the generated adapters name them.
 */
object GraphQlApi {

    object FieldErrors {
        /** A required response field was absent or null; always throws. */
        fun missingField(reader: JsonReader, name: String): Nothing =
            com.apollographql.apollo.api.missingField(reader, name)
    }

    object TypeConditions {
        /** The condition that an object's __typename is one of [typenames]. */
        fun typeConditionsOf(vararg typenames: String): BooleanExpression<BPossibleTypes> =
            possibleTypes(*typenames)

        /**
         * Whether [condition] holds for an object of [typename], given the operation's variables
         * that are false (null: none).
         */
        fun matches(
            condition: BooleanExpression<BTerm>,
            variables: Set<String>?,
            typename: String,
            deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
            path: List<Any>?,
        ): Boolean = condition.evaluate(variables ?: emptySet(), typename, deferredFragmentIdentifiers, path)
    }
}
