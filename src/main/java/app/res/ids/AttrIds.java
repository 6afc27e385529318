/*
 * Holds two attribute id values as mutable static int fields.
 */
package app.res.ids;

public final class AttrIds {
  public static int attrA = 2130772016;

  public static int attrB = 2130772017;
}
