package app.banking

import com.apollographql.apollo.api.ObjectType


class LinkActionType {
    companion object {
        /**
         * Shares its interface list and its order with CyvoNexEventActionType.
         */
        val linkActionType = ObjectType.Builder(
	   "LinkActionType"
        ).interfaces(
	   
    listOf(
        
    ActionInterfaceType.type
,
    
    IdentifiableInterfaceType.type
)

	).build()
    }
}
