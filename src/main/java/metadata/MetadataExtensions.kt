/*
 * Defines a pluggable handler for Kotlin metadata. Each implementation exposes one metadata object
 * per declaration kind and one visit method per proto element, and each visit method receives a
 * matching resolver and an ExtensionContext. Implementations are found through
 * java.util.ServiceLoader on the first read of extensions. After that they stay cached in the
 * companion object, in loader order.
 */
package metadata

import extension.ExtensionContext
import java.util.ServiceLoader
import proto.ProtoClass
import proto.ProtoConstructor
import proto.ProtoEnum
import proto.ProtoFunction
import proto.ProtoPackage
import proto.ProtoProperty
import proto.ProtoTypeAlias
import proto.ProtoTypeParameter
import proto.ProtoValueParameter
import resolver.ClassResolver
import resolver.ConstructorResolver
import resolver.EnumResolver
import resolver.FunctionResolver
import resolver.PackageResolver
import resolver.PropertyResolver
import resolver.TypeAliasResolver
import resolver.TypeParameterResolver
import resolver.ValueParameterResolver

internal interface MetadataExtensions {

    val packageExtension: PackageMetadata
    val classExtension: ClassMetadata
    val constructorExtension: ConstructorMetadata
    val functionExtension: FunctionMetadata
    val propertyExtension: PropertyMetadata
    val typeExtension: TypeMetadata
    val typeParameterExtension: TypeParameterMetadata
    val valueParameterExtension: ValueParameterMetadata

    fun visitPackage(pack: ProtoPackage, resolver: PackageResolver, context: ExtensionContext)
    fun visitClass(klass: ProtoClass, resolver: ClassResolver, context: ExtensionContext)
    fun visitEnum(enum: ProtoEnum, resolver: EnumResolver, context: ExtensionContext)
    fun visitConstructor(constructor: ProtoConstructor, resolver: ConstructorResolver, context: ExtensionContext)
    fun visitFunction(function: ProtoFunction, resolver: FunctionResolver, context: ExtensionContext)
    fun visitProperty(property: ProtoProperty, resolver: PropertyResolver, context: ExtensionContext)
    fun visitTypeAlias(typeAlias: ProtoTypeAlias, resolver: TypeAliasResolver, context: ExtensionContext)
    fun visitValueParameter(parameter: ProtoValueParameter, resolver: ValueParameterResolver, context: ExtensionContext)
    fun visitTypeParameter(typeParameter: ProtoTypeParameter, resolver: TypeParameterResolver, context: ExtensionContext)

    val typeAliasExtension: TypeAliasMetadata

    companion object {
        /**
         * by lazy runs loadExtensions once, on the first read, under the default synchronized
         * mode. If it throws, the value is not cached and the next read tries again.
         */
        val extensions: List<MetadataExtensions> by lazy { loadExtensions() }

        private fun loadExtensions(): List<MetadataExtensions> {
            // The interface's own class loader is passed, so providers are looked up where
            // MetadataExtensions was loaded rather than through the thread context loader.
            val serviceLoader = ServiceLoader.load(MetadataExtensions::class.java, MetadataExtensions::class.java.classLoader)
            val all = serviceLoader.toList()
            // An empty result fails at once with IllegalStateException from error, so callers
            // never see an empty list.
            if (all.isEmpty()) {
                error("No MetadataExtensions instances found in the classpath. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
            }
            return all
        }
    }
}
