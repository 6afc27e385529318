package app.api.adapters

import adapters.EnumAdapter1
import app.energy.EFLLanguage
import com.apollographql.apollo.api.Adapter

/**
 * The electricity fact label language, read and written by its raw value.
 */
object FactLabelLanguageAdapter : Adapter<EFLLanguage> by EnumAdapter1
