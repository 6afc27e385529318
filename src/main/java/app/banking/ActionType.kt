/*
 * Declares the ActionType union, whose possible members are the five types passed after its name.
 */
package app.banking

import com.apollographql.apollo.api.UnionType

class ActionType {
    companion object {
        val type: UnionType = UnionType("ActionType", DeeplinkActionTypeSchema.definition, LinkActionType.linkActionType, CyvoNexEventActionType.eventActionType, CloseActionType.type, ScreenActionType.type)
    }
}
