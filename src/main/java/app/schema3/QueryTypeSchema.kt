package app.schema3

import M4.U_2
import M4.q_2

class QueryTypeSchema {

  /**
   * Properties initialize top to bottom on first access, so queryType is built last.
   */
  companion object {
    /**
     * Each argument gets its own call with the same name; only the suffix tells them apart.
     */
    val startsWithFirst = q_2.a_2("starts_with").a()

    val sortByFirst = q_2.a_2("sort_by").a()

    val startsWithSecond = q_2.a_2("starts_with").a()

    val sortBySecond = q_2.a_2("sort_by").a()

    val startsWithThird = q_2.a_2("starts_with").a()

    val sortByThird = q_2.a_2("sort_by").a()

    val startsWithFourth = q_2.a_2("starts_with").a()

    val sortByFourth = q_2.a_2("sort_by").a()

    val startsWithFifth = q_2.a_2("starts_with").a()

    val sortByFifth = q_2.a_2("sort_by").a()

    val startsWithSixth = q_2.a_2("starts_with").a()

    val startsWithSeventh = q_2.a_2("starts_with").a()

    val startsWithEighth = q_2.a_2("starts_with").a()

    val startsWithNinth = q_2.a_2("starts_with").a()

    /**
     * The starts_with and sort_by ordinals are counted separately, so sortBySixth follows
     * startsWithNinth.
     */
    val sortBySixth = q_2.a_2("sort_by").a()

    val startsWithTenth = q_2.a_2("starts_with").a()

    val startsWithEleventh = q_2.a_2("starts_with").a()

    val sortBySeventh = q_2.a_2("sort_by").a()

    val startsWithTwelfth = q_2.a_2("starts_with").a()

    val startsWithThirteenth = q_2.a_2("starts_with").a()

    val queryType = U_2.a_2("QueryType").a()
  }
}
