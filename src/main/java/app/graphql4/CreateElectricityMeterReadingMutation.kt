package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.CreateMeterReadingOutputType
import app.energy.control.ErrorTypeUnion
import app.energy.control.OperationInputs
import app.energy.control.SerializerFieldErrorsType
import app.energy.control.StringType

/**
 * mpan is bound to the name "mpxn", as the gas mutation does with mprn. This electricity version
 * sends "readings" (plural) where the gas one sends "reading".
 */
object CreateElectricityMeterReadingMutation {
    val selections: List<CompiledSelection>
        get() = moduleList

    /**
     * GraphQL selections cannot recurse, so readingErrors spells out errors to a fixed depth of
     * three. At the third level only SerializerErrorType is selected. A field-errors entry there
     * returns just __typename, and its messages are lost; add a level here to read deeper errors.
     */
    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("createElectricityMeterReading", CreateMeterReadingOutputType.type)
            .arguments(listOf(
                CompiledArgument.Builder(OperationInputs.mpan).value(CompiledVariable("mpxn")).build(),
                CompiledArgument.Builder(OperationInputs.readAt).value(CompiledVariable("readAt")).build(),
                CompiledArgument.Builder(OperationInputs.readings).value(CompiledVariable("readings")).build(),
                CompiledArgument.Builder(OperationInputs.serialNumber).value(CompiledVariable("serialNumber")).build()
            ))
            .selections(listOf(
                CompiledField.Builder("readingErrors", SerializerFieldErrorsType.type.list())
                    .selections(listOf(
                        CompiledField.Builder("field", StringType.type).build(),
                        CompiledField.Builder("errors", ErrorTypeUnion.errorTypeUnion.notNull().list())
                            .selections(listOf<CompiledSelection>(
                                CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                CompiledFragment.Builder("SerializerErrorType", listOf("SerializerErrorType")).selections(listOf(
                                    CompiledField.Builder("message", StringType.type).build(),
                                    CompiledField.Builder("code", StringType.type).build()
                                )).build(),
                                CompiledFragment.Builder("SerializerFieldErrorsType", listOf("SerializerFieldErrorsType")).selections(listOf(
                                    CompiledField.Builder("field", StringType.type).build(),
                                    CompiledField.Builder("errors", ErrorTypeUnion.errorTypeUnion.notNull().list())
                                        .selections(listOf<CompiledSelection>(
                                            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                            CompiledFragment.Builder("SerializerErrorType", listOf("SerializerErrorType")).selections(listOf(
                                                CompiledField.Builder("message", StringType.type).build(),
                                                CompiledField.Builder("code", StringType.type).build()
                                            )).a(),
                                            CompiledFragment.Builder("SerializerFieldErrorsType", listOf("SerializerFieldErrorsType")).selections(listOf(
                                                CompiledField.Builder("field", StringType.type).build(),
                                                CompiledField.Builder("errors", ErrorTypeUnion.errorTypeUnion.notNull().list())
                                                    .selections(listOf<CompiledSelection>(
                                                        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
                                                        CompiledFragment.Builder("SerializerErrorType", listOf("SerializerErrorType")).selections(listOf(
                                                            CompiledField.Builder("message", StringType.type).build(),
                                                            CompiledField.Builder("code", StringType.type).build()
                                                        )).a()
                                                    ))
                                                    .c()
                                            )).a()
                                        ))
                                        .c()
                                )).build()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .build()
    )
}
