/*
 * Holds view id values as non-final static ints, so they aren't compile-time constants and can't
 * be used as switch case labels.
 */
package app.res.ids;

public final class IdIds {
  /**
   * Declared first, yet idUpperA through idUpperR are all larger than idZ, so sorting by value
   * puts idA to idZ ahead of every upper-named id.
   */
  public static int idUpperA = 2131362313;

  public static int idUpperB = 2131362353;

  public static int idUpperC = 2131362358;

  public static int idUpperD = 2131362376;

  /**
   * idUpperE through idUpperO are eleven consecutive values, 2131362466 to 2131362476; idUpperP
   * then skips one.
   */
  public static int idUpperE = 2131362466;

  public static int idUpperF = 2131362467;

  public static int idUpperG = 2131362468;

  public static int idUpperH = 2131362469;

  public static int idUpperI = 2131362470;

  public static int idUpperJ = 2131362471;

  public static int idUpperK = 2131362472;

  public static int idUpperL = 2131362473;

  public static int idUpperM = 2131362474;

  public static int idUpperN = 2131362475;

  public static int idUpperO = 2131362476;

  public static int idUpperP = 2131362478;

  public static int idUpperQ = 2131362512;

  public static int idUpperR = 2131362513;

  /**
   * The lower-named ids ascend strictly from idA to idZ, with no repeated value.
   */
  public static int idA = 2131361853;

  public static int idB = 2131361917;

  public static int idC = 2131361918;

  public static int idD = 2131361920;

  public static int idE = 2131361939;

  public static int idF = 2131361940;

  public static int idG = 2131361944;

  public static int idH = 2131361955;

  public static int idI = 2131361958;

  public static int idJ = 2131361985;

  public static int idK = 2131362013;

  public static int idL = 2131362019;

  /**
   * idM through idW are eleven consecutive values, 2131362059 to 2131362069.
   */
  public static int idM = 2131362059;

  public static int idN = 2131362060;

  public static int idO = 2131362061;

  public static int idP = 2131362062;

  public static int idQ = 2131362063;

  public static int idR = 2131362064;

  public static int idS = 2131362065;

  public static int idT = 2131362066;

  public static int idU = 2131362067;

  public static int idV = 2131362068;

  public static int idW = 2131362069;

  public static int idX = 2131362134;

  public static int idY = 2131362238;

  public static int idZ = 2131362309;
}
