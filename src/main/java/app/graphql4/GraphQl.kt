package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list as apolloList
import com.apollographql.apollo.api.notNull as apolloNotNull

/**
 * The selection builders of the GraphQL client, as the compiled selections in this package name them.
 */
object GraphQl {

    object Field {
        fun FieldBuilder(name: String, type: CompiledType): CompiledField.Builder = CompiledField.Builder(name, type)
    }

    /** A reference to the operation variable [name]. */
    fun Argument(name: String): CompiledVariable = CompiledVariable(name)

    object Argument2 {
        fun ArgumentBuilder(definition: CompiledArgumentDefinition): CompiledArgument.Builder =
            CompiledArgument.Builder(definition)
    }

    object Fields {
        fun list(type: CompiledType): CompiledType = type.apolloList()

        fun nonNull(type: CompiledType): CompiledType = type.apolloNotNull()
    }

    object GraphQlFragment {
        fun Builder(typeCondition: String, possibleTypes: List<String>): CompiledFragment.Builder =
            CompiledFragment.Builder(typeCondition, possibleTypes)
    }
}
