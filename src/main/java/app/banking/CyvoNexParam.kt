package app.banking

import com.apollographql.apollo.api.ObjectType


class CyvoNexParam {
    companion object {
        /**
         * Built with ObjectType.a_2 but given no interface list, unlike the action types.
         */
        val paramType = ObjectType.Builder(
	   "CyvoNexParam"
        ).build()
    }
}
