package app.cache

import W4.c_2

/**
 * Created once, on first access to this file's top-level members.
 */
val database: c_2 = c_2("AppDatabase.db")
