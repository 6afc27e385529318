/*
 * Enumerates the two directions, up and down, used in the radial package.
 */
package app.radial

public enum class RadialDirection {
  UP,
  DOWN,
}
