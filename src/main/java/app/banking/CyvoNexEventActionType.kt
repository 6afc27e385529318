package app.banking

import M4.U_2

class CyvoNexEventActionType {
    companion object {
        /**
         * Lists the same two interface types, in the same order, as LinkActionType.
         */
        val eventActionType = U_2.a_2(
	   "CyvoNexEventActionType"
        ).b(
	   
    listOf(
        
    ActionInterfaceType.type
,
    
    IdentifiableInterfaceType.type
)

	).a()
    }
}
