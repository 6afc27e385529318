/*
 * Holds a single object-type descriptor named AddCreditToSmartMeter, with no interfaces attached.
 */
package graphql.types

import com.apollographql.apollo.api.ObjectType


class AddCreditToSmartMeter {
    companion object {
        val addCreditToSmartMeter = ObjectType.Builder("AddCreditToSmartMeter").build()
    }
}
