/*
 * Four width buckets, declared from the smallest, Small, up to Expanded.
 */
package coral.theme

public enum class WindowSize {
    Small,

    Compact,

    Medium,

    Expanded,
}
