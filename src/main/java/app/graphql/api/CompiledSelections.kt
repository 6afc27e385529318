package app.graphql.api

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable

/** One selection of an operation's compiled selection set (a field or a fragment). */
typealias GraphQLSelection = CompiledSelection

/** Builds the compiled fields of a selection set. */
object Field {
    /** A field [name] of [type]; add its arguments and sub-selections on the builder. */
    fun Builder(name: String, type: CompiledType): CompiledField.Builder = CompiledField.Builder(name, type)
}

/** Builds the compiled arguments of a field. */
object Argument2 {
    /** An argument of the field, as the schema defines it in [name]; set its value on the builder. */
    fun ArgumentBuilder(name: CompiledArgumentDefinition): CompiledArgument.Builder = CompiledArgument.Builder(name)
}

/** An argument value taken from the operation's variable [name]. */
fun Argument(name: String): CompiledVariable = CompiledVariable(name)
