/*
 * Turns a value into a JSON request body. The JsonAdapter a writes it into an in-memory Okio
 * buffer, and the buffer's whole contents become the body, typed with the companion's UTF-8 JSON
 * media type b.
 */
package retrofit2.converter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class b<T : Any>(
    val a: JsonAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer: JsonWriter = JsonWriter.of(buffer)
        a.toJson(writer, value)
        return buffer.readByteString(buffer.size).toRequestBody(b)
    }

    companion object {
        val b: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
