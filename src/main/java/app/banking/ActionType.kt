package app.banking

class ActionType {
    companion object {
        /**
         * The five member types are read at construction, so their companions initialise first.
         */
        val type: M4.a0_2 = M4.a0_2("ActionType", DeeplinkActionTypeSchema.definition, LinkActionType.linkActionType, CyvoNexEventActionType.eventActionType, CloseActionType.type, ScreenActionType.type)
    }
}
