package graphql.types

import M4.N_2

class Node {
    companion object {
        /**
         * Node is the second entry in both meter types' interface arrays.
         */
        val node = N_2.a_2("Node").a()
    }
}
