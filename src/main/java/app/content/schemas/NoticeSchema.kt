package app.content.schemas

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema3.BlockScalarType
import app.schema3.BooleanScalarType
import app.schema3.NoticeComponentType
import app.schema3.NoticeItemType
import app.schema3.NoticeItemsType
import app.schema3.QueryTypeSchema
import app.schema3.StringScalarType

/**
 * Each field list below is built from the list declared just above it, so the shape is NoticeItems
 * (with a slug argument), then items, then content, then the five body fields.
 */
public object NoticeSchema {
    /**
     * Object properties initialize top to bottom, so this list must stay above contentFields,
     * which reads it.
     */
    private val bodyFields: List<z_2> = listOf(
        t.a_2(
            "body",
            StringScalarType.type
        ).c(),
        t.a_2(
            "button",
            BlockScalarType.type
        ).c(),
        t.a_2(
            "showIcon",
            BooleanScalarType.type
        ).c(),
        t.a_2(
            "tag",
            StringScalarType.type
        ).c(),
        t.a_2(
            "title",
            StringScalarType.type
        ).c()
    )

    private val contentFields: List<z_2> = listOf(
        t.a_2(
            "content",
            NoticeComponentType.type
        ).e(bodyFields).c()
    )

    private val itemsFields: List<z_2> = listOf(
        t.a_2(
            "items",
            v_2.a(NoticeItemType.type)
        ).e(contentFields).c()
    )

    private val noticeFields: List<z_2> = listOf(
        t.a_2(
            "NoticeItems",
            NoticeItemsType.type
        ).b(listOf(
            p_2.a_2(
                QueryTypeSchema.queryType
            ).b(
                B_2(
                    "slug"
                )
            ).a()
        )).e(itemsFields).c()
    )

    /**
     * The same list instance is returned on every call.
     */
    public fun getNoticeFields(): List<z_2> = noticeFields
}
