/*
 * The two sheet modes; SheetModeResolver picks one of them, or none.
 */
package app.dordevik.sheet

internal enum class ConnectionsSheetMode {
    Full,
    Lite
}
