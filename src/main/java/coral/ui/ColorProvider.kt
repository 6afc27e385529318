/*
 * Declares four color values, each stored as a Long.
 */
package coral.ui

public interface ColorProvider {
  public val firstColor: Long

  public val secondColor: Long

  public val thirdColor: Long

  public val fourthColor: Long
}
