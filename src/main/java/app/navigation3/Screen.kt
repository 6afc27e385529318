/*
 * Empty base type for screens, with no members to implement.
 */
package app.navigation3

abstract class Screen
