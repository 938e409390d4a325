package json.binding

import com.squareup.moshi.m_2
import kotlin.reflect.p_2

/**
 * A JSON name together with the adapter, property and optional constructor parameter used for it.
 */
internal data class JsonBinding(
    val jsonName: String,
    val adapter: m_2,
    val property: p_2,
    val parameter: kotlin.reflect.m_2?,
    val propertyIndex: Int
) {

    /**
     * Prints as Binding(...) rather than JsonBinding(...), listing all five fields.
     */
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
