package app.api.adapters

import adapters.EnumAdapter2
import app.energy.LegalDocumentLanguageOption
import com.apollographql.apollo.api.Adapter

/**
 * The legal documents' language option, read and written by its raw value.
 */
object LegalDocumentLanguageAdapter : Adapter<LegalDocumentLanguageOption> by EnumAdapter2
