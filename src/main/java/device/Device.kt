package device

/**
 * The marker the dashboard's quick actions carry: a plain value that can be saved and handed on
 * whole (no members of its own).
 */
typealias Device = java.io.Serializable
