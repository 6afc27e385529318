package graphql

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * A selection in a compiled operation (a field or a fragment).
 */
typealias GraphQLSelection = CompiledSelection

/**
 * A reference to an operation variable, used as an argument value.
 */
typealias Argument = CompiledVariable

/**
 * Builds the compiled fields of an operation.
 */
object Field {
    class FieldBuilder(name: String, type: CompiledType) {
        private val builder = CompiledField.Builder(name, type)

        fun alias(alias: String?): FieldBuilder = apply { builder.alias(alias) }

        fun arguments(arguments: List<CompiledArgument>): FieldBuilder = apply { builder.arguments(arguments) }

        fun selections(selections: List<CompiledSelection>): FieldBuilder = apply { builder.selections(selections) }

        fun build(): CompiledField = builder.build()
    }
}

/**
 * Wrappers of a field type.
 */
object Fields {
    fun list(type: CompiledType): CompiledType = type.list()

    fun notNull(type: CompiledType): CompiledType = type.notNull()
}

/**
 * Builds the compiled arguments of a field.
 */
object Argument2 {
    class ArgumentBuilder(definition: CompiledArgumentDefinition) {
        private val builder = CompiledArgument.Builder(definition)

        fun value(value: Any?): ArgumentBuilder = apply { builder.value(value) }

        fun build(): CompiledArgument = builder.build()
    }
}
