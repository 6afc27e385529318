/*
 * Describes a query for legalDocuments in the language given by the one variable. It reads the url
 * of four links: prepaidDisclosureStatement, termsOfService, termsOfUse and yourRightsAsACustomer.
 * Each link has its own one-field url list, all four links sit in prepaidDisclosureSelections, and
 * that list sits under legalDocuments. selections returns that root.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable

object LegalDocumentsQuery {
    /**
     * The four url lists hold the same single field. Because each link uses a separate list,
     * changing one list alters only the link that embeds it.
     */
    private val urlSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("url", app.energy.StringScalar.Companion.stringScalar)
            .build()
    )
    private val termsOfServiceUrlSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("url", app.energy.StringScalar.Companion.stringScalar)
            .build()
    )
    private val termsOfUseUrlSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("url", app.energy.StringScalar.Companion.stringScalar)
            .build()
    )
    private val customerRightsUrlSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("url", app.energy.StringScalar.Companion.stringScalar)
            .build()
    )
    /**
     * Despite its name, this is the legalDocuments selection set and holds all four link fields,
     * not only the prepaid disclosure. None of the links is wrapped in notNull(), so any of them
     * may be null in a response.
     */
    private val prepaidDisclosureSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "prepaidDisclosureStatement",
            app.energy.Link.Companion.link
        )
            .selections(urlSelections)
            .build(),
        CompiledField.Builder("termsOfService", app.energy.Link.Companion.link)
            .selections(termsOfServiceUrlSelections)
            .build(),
        CompiledField.Builder("termsOfUse", app.energy.Link.Companion.link)
            .selections(termsOfUseUrlSelections)
            .build(),
        CompiledField.Builder("yourRightsAsACustomer", app.energy.Link.Companion.link)
            .selections(customerRightsUrlSelections)
            .build()
    )
    /**
     * The legalDocuments field and its result type are both nullable. The language variable is the
     * only input the query takes.
     */
    private val legalDocumentSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "legalDocuments",
            app.energy.LegalDocumentsOutput.Companion.legalDocumentsOutput
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        app.energy.Query.Companion.languageField
                    )
                        .value(CompiledVariable("language"))
                        .build()
                )
            )
            .selections(prepaidDisclosureSelections)
            .build()
    )

    val selections: List<CompiledSelection>
        get() {
            return legalDocumentSelections
        }
}
