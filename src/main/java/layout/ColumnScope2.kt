package layout

/** Compose's column scope under the name these slots take it by. */
typealias ColumnScope2 = androidx.compose.foundation.layout.ColumnScope
