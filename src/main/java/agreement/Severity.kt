/*
 * Three severity levels, declared in the order Info, Warning, Standard.
 */
package agreement

enum class Severity {
    Info,
    Warning,
    Standard,
}
