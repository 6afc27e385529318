package app.banking

import M4.U_2

class LinkActionType {
    companion object {
        /**
         * Shares its interface list and its order with CyvoNexEventActionType.
         */
        val linkActionType = U_2.a_2(
	   "LinkActionType"
        ).b(
	   
    listOf(
        
    ActionInterfaceType.type
,
    
    IdentifiableInterfaceType.type
)

	).a()
    }
}
