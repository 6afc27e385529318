package node

/** An element of a screen's graph. */
interface Node

/** A node that holds other nodes. */
interface Container : Node

/** A node that hosts a screen. */
interface Host : Node
