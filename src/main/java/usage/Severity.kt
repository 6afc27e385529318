/*
 * Three severity levels, and the declared order gives Low the smallest ordinal.
 */
package usage

enum class Severity {
    Low,
    Medium,
    High
}
