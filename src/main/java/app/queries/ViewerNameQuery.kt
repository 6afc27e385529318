/*
 * Selection tree reading the viewer's kana family and given names through accountUserMeta. It
 * takes no arguments, so it needs no operation variables.
 */
package app.queries

import app.graphql.schema.AccountUserMetaType
import app.graphql.schema.AccountUserType
import app.graphql.schema.StringScalar
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object ViewerNameQuery {
    private val nameFields = listOf(
        CompiledField.Builder("kanaFamilyName", StringScalar.type).build(),
        CompiledField.Builder("kanaGivenName", StringScalar.type).build()
    )

    private val accountUserFields = listOf(
        CompiledField.Builder("accountUserMeta", AccountUserMetaType.type)
            .selections(nameFields)
            .build()
    )

    /**
     * The viewer, its meta object and both names are all declared nullable.
     */
    val viewerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("viewer", AccountUserType.type)
            .selections(accountUserFields)
            .build()
    )
}
