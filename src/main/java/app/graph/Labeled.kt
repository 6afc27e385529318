/*
 * Marks a graph node that carries a text label.
 */
package app.graph

import node.Node

interface Labeled : Node {
    val label: String
}
