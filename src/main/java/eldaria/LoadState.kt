/*
 * Marks whether a load is running, finished or failed.
 */
package eldaria

enum class LoadState {
    Loading,
    Completed,
    Error,
}
