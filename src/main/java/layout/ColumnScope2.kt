package layout

/**
 * The scope of a Compose column's children.
 */
typealias ColumnScope2 = androidx.compose.foundation.layout.ColumnScope
