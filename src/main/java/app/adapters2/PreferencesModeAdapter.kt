package app.adapters2

import app.energy2.PreferencesModeChoice
import com.apollographql.apollo.api.Adapter

/**
 * The device preferences mode enum, read and written by its raw value.
 */
object PreferencesModeAdapter : Adapter<PreferencesModeChoice> by StringValueAdapterL
