/*
 * Describes the CyvoNexEventActionType schema object, which implements both the action interface
 * and the identifiable interface.
 */
package app.banking

import com.apollographql.apollo.api.ObjectType


class CyvoNexEventActionType {
    companion object {
        val eventActionType = ObjectType.Builder(
	   "CyvoNexEventActionType"
        ).interfaces(
	   
    listOf(
        
    ActionInterfaceType.type
,
    
    IdentifiableInterfaceType.type
)

	).build()
    }
}
