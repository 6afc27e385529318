package app.di.context

import android.content.Context
import dagger.hilt.android.internal.Contexts

/**
 * Finds the object that holds the application's Hilt component: the Application behind the
 * given context.
 */
object ComponentResolver {
    fun resolve(context: Context): Any = Contexts.getApplication(context)
}
