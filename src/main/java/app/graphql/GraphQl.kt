package app.graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list as listOf
import com.apollographql.apollo.api.notNull as notNullOf
import com.apollographql.apollo.api.Adapter as ApolloAdapter
import com.apollographql.apollo.api.list as listAdapterOf
import com.apollographql.apollo.api.nullable as nullableAdapterOf
import com.apollographql.apollo.api.obj as objAdapterOf

/**
 * The GraphQL client pieces the generated operations and adapters name through one entry point:
 * compiled selections, variables, fragments and the built-in scalar adapters.
 */
object GraphQl {
    /** The value of an operation variable named [name], as an argument value. */
    fun Argument(name: String): CompiledVariable = CompiledVariable(name)

    /** Arguments of a selected field. */
    object Argument2 {
        fun ArgumentBuilder(definition: CompiledArgumentDefinition): CompiledArgument.Builder =
            CompiledArgument.Builder(definition)
    }

    /** Selected fields. */
    object Field {
        fun FieldBuilder(name: String, type: CompiledType): CompiledField.Builder = CompiledField.Builder(name, type)
    }

    /** Wrappers of a selected field's type. */
    object Fields {
        /** [type] as a non-null field type (Type!). */
        fun nonNull(type: CompiledType): CompiledNotNullType = type.notNullOf()

        /** A list of [type] ([Type]). */
        fun list(type: CompiledType): CompiledListType = type.listOf()
    }

    /** Inline fragments of a selection set. */
    object GraphQlFragment {
        /**
         * A fragment on the type [typeCondition], applied when the object's __typename is one of
         * [possibleTypes]; add its selections on the builder.
         */
        fun Builder(typeCondition: String, possibleTypes: List<String>): CompiledFragment.Builder =
            CompiledFragment.Builder(typeCondition, possibleTypes)
    }

    /** The built-in scalar adapters and the adapter wrappers. */
    object Adapters {
        val StringAdapter: ApolloAdapter<String> = com.apollographql.apollo.api.StringAdapter
        val NullableStringAdapter: ApolloAdapter<String?> = com.apollographql.apollo.api.NullableStringAdapter
        val IntAdapter: ApolloAdapter<Int> = com.apollographql.apollo.api.IntAdapter
        val DoubleAdapter: ApolloAdapter<Double> = com.apollographql.apollo.api.DoubleAdapter
        val BooleanAdapter: ApolloAdapter<Boolean> = com.apollographql.apollo.api.BooleanAdapter

        fun <T : Any> nullable(adapter: ApolloAdapter<T>): ApolloAdapter<T?> = adapter.nullableAdapterOf()

        fun <T> list(adapter: ApolloAdapter<T>): ApolloAdapter<List<T>> = adapter.listAdapterOf()

        fun <T> obj(adapter: ApolloAdapter<T>, buffered: Boolean = false): ApolloAdapter<T> = adapter.objAdapterOf(buffered)
    }

    /** Errors for required fields absent from a response. */
    object FieldErrors {
        fun missingField(reader: JsonReader, name: String): Nothing =
            com.apollographql.apollo.api.missingField(reader, name)
    }
}
