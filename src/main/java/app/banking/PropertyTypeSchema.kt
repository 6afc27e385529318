package app.banking

import com.apollographql.apollo.api.ObjectType

class PropertyTypeSchema {
    companion object {
        /**
         * PropertyType implements PropertyInterface and uses the same "id" key.
         */
        val definition: ObjectType = ObjectType.Builder("PropertyType").keyFields(
listOf("id")
).interfaces(
listOf(PropertyInterfaceSchema.definition)
).build()

        // Names the operations here use for the definitions above.
        val holder: Companion get() = this
        val type get() = definition
    }
}
