package app.graphql.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * The object adapter of a composite field; buffered when fragments re-read the object.
 */
fun <T> forNullable(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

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
    fun typeCondition(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    fun matches(
        condition: BooleanExpression<BTerm>,
        falseVariables: Set<String>?,
        typename: String,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
        path: List<Any>?,
    ): Boolean = condition.evaluate(falseVariables, typename, deferredFragmentIdentifiers, path)
}

/**
 * [adapter] for a field that may be null.
 */
fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()
