/*
 * Sums the values of a SparseIntArray into a CountTotals holding the overall sum and the sums for
 * keys above 16 and above 700. subtract gives the field-by-field difference between two such
 * totals.
 */
package sparse;

import android.util.SparseIntArray;

public class SparseCounts {

  // Sums the counts of the first array: all of them, those with keys above 16 and those with keys above 700.
  public static CountTotals sumCounts(SparseIntArray[] entries) {
    int total = 0, over16 = 0, over700 = 0;
    // A null array or a null first element leaves every total at zero; a zero-length array throws
    // at entries[0].
    if (entries != null) {
      SparseIntArray counts = entries[0];
      if (counts != null) {
        for (int i = 0; i < counts.size(); ++i) {
          int thisKey = counts.keyAt(i);
          int thisVal = counts.valueAt(i);
          total += thisVal;
          // The two thresholds are checked independently, so a key above 700 also counts toward
          // over16. For example, keys 5, 20 and 800 with counts 1, 2 and 3 give total 6, over16 5
          // and over700 3.
          if (thisKey > 700) {
            over700 += thisVal;
          }
          if (thisKey > 16) {
            over16 += thisVal;
          }
        }
      }
    }
    return new CountTotals(total, over16, over700);
  }

  public static class CountTotals {
    int total;
    int over16;
    int over700;

    public CountTotals(int total, int over16, int over700) {
      this.total = total;
      this.over16 = over16;
      this.over700 = over700;
    }

    /**
     * Subtracts old from this field by field with plain int arithmetic, so a result is negative
     * wherever old holds the larger count.
     */
    public CountTotals subtract(CountTotals old) {
      int newTotal = this.total - old.getTotal();
      int newOver16 = this.over16 - old.getOver16();
      int newOver700 = this.over700 - old.getOver700();
      return new CountTotals(newTotal, newOver16, newOver700);
    }

    public int getOver700() {
      return over700;
    }

    public int getOver16() {
      return over16;
    }

    public int getTotal() {
      return total;
    }
  }
}
