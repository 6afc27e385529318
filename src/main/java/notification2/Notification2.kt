/*
 * Roots a closed set of notification kinds, so a `when` over them can be exhaustive.
 */
package notification2

sealed class Notification2
