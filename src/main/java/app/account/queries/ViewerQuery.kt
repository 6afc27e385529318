/*
 * Describes, as Apollo compiled selections, a query for the viewer's profile: id, given and family
 * names, email, mobile, and the optional preferred name and pronouns. The viewer field takes no
 * arguments, so this query needs no variables.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.banking.AccountUserType
import app.banking.IdType
import app.banking.StringType

/**
 * Immutable selection lists, initialized in declaration order.
 */
object ViewerQuerySelections {
    /* Viewer Fields */
    private val viewerFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdType.type.notNull()).build(),
            CompiledField.Builder("preferredName", StringType.type).build(),
            CompiledField.Builder("givenName", StringType.type.notNull()).build(),
            CompiledField.Builder("familyName", StringType.type.notNull()).build(),
            CompiledField.Builder("email", StringType.type.notNull()).build(),
            CompiledField.Builder("mobile", StringType.type.notNull()).build(),
            CompiledField.Builder("pronouns", StringType.type).build()
        )

    /**
     * id, givenName, familyName, email and mobile are declared non-null, while preferredName and
     * pronouns may be null. The viewer object itself is nullable.
     */
    val viewerSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("viewer", AccountUserType.type)
                .selections(viewerFields)
                .build()
        )
}
