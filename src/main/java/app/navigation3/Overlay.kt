/*
 * Base type for overlays; it declares no members for subclasses to implement.
 */
package app.navigation3

abstract class Overlay
