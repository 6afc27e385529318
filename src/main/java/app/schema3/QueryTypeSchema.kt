/*
 * Builds the QueryType object type and a set of argument definitions. Each definition sets only
 * its name, so instances with the same name are told apart only by the property that holds them.
 */
package app.schema3

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType


class QueryTypeSchema {

  companion object {
    /**
     * Thirteen starts_with and seven sort_by definitions are declared below, each built with
     * nothing but its name.
     */
    val startsWithFirst = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortByFirst = CompiledArgumentDefinition.Builder("sort_by").build()

    val startsWithSecond = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortBySecond = CompiledArgumentDefinition.Builder("sort_by").build()

    val startsWithThird = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortByThird = CompiledArgumentDefinition.Builder("sort_by").build()

    val startsWithFourth = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortByFourth = CompiledArgumentDefinition.Builder("sort_by").build()

    val startsWithFifth = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortByFifth = CompiledArgumentDefinition.Builder("sort_by").build()

    /**
     * Here the ordinals stop pairing up: startsWithSixth through startsWithNinth come before
     * sortBySixth, so matching suffixes do not mean adjacent declarations.
     */
    val startsWithSixth = CompiledArgumentDefinition.Builder("starts_with").build()

    val startsWithSeventh = CompiledArgumentDefinition.Builder("starts_with").build()

    val startsWithEighth = CompiledArgumentDefinition.Builder("starts_with").build()

    val startsWithNinth = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortBySixth = CompiledArgumentDefinition.Builder("sort_by").build()

    val startsWithTenth = CompiledArgumentDefinition.Builder("starts_with").build()

    val startsWithEleventh = CompiledArgumentDefinition.Builder("starts_with").build()

    val sortBySeventh = CompiledArgumentDefinition.Builder("sort_by").build()

    val startsWithTwelfth = CompiledArgumentDefinition.Builder("starts_with").build()

    val startsWithThirteenth = CompiledArgumentDefinition.Builder("starts_with").build()

    /**
     * The query root type is built by name alone, in the same way as the other types.
     */
    val queryType = ObjectType.Builder("QueryType").build()
  }
}
