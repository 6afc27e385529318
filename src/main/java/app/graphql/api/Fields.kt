package app.graphql.api

import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.list as listOf
import com.apollographql.apollo.api.notNull as notNullOf

/** Wraps the compiled types of selected fields. */
object Fields {
    /** [type] as a non-null field type (Type!). */
    fun nonNull(type: CompiledType): CompiledNotNullType = type.notNullOf()

    /** A list of [type] ([Type]). */
    fun list(type: CompiledType): CompiledListType = type.listOf()
}

/** Builds the compiled inline fragments of a selection set. */
object GraphQlFragment {
    /**
     * A fragment on the type [name], applied when the object's __typename is one of
     * [typeCondition]; add its selections on the builder.
     */
    fun Builder(name: String, typeCondition: List<String>): CompiledFragment.Builder =
        CompiledFragment.Builder(name, typeCondition)
}
