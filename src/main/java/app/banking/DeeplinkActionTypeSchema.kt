/*
 * Declares the DeeplinkActionType object type, built once with the two interface types it
 * implements, listed in this order.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType

class DeeplinkActionTypeSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("DeeplinkActionType").interfaces(
            listOf(
ActionInterfaceType.actionInterfaceType,
IdentifiableInterfaceType.identifiableInterfaceType
)
).build()
    }
}
