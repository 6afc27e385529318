/*
 * Sealed base for history list rows: date headers and point activities.
 */
package dalvoza.viewmodel

sealed class HistoryRow
