/*
 * Declares the Node interface type, which both meter object types list second.
 */
package graphql.types

import com.apollographql.apollo.api.InterfaceType


class Node {
    companion object {
        val node = InterfaceType.Builder("Node").build()
    }
}
