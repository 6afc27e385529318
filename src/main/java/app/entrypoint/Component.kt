package app.entrypoint

/** Marks an interface as a Hilt entry point, looked up with EntryPoints.get(context, X::class.java). */
typealias Component = dagger.hilt.EntryPoint
