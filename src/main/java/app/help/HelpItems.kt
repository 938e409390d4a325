package app.help

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.pelralin.mitetix.domain.models.StrapiQuestionContentData
import work.upstarts.editorjskit.models.data.EJData
import work.upstarts.editorjskit.models.data.EJHeaderData
import work.upstarts.editorjskit.models.data.EJListData
import work.upstarts.editorjskit.models.data.EJParagraphData

/**
 * The help list made of the loaded questions: those whose text contains [finder] (all of them when
 * it is null or blank), collapsed, each with its answer read into Editor.js blocks.
 */
fun toHelpItems(questions: List<Any>, finder: String?): List<HelpItem> =
    questions.filterIsInstance<StrapiQuestionContentData>()
        .filter { finder.isNullOrBlank() || it.question.contains(finder.trim(), ignoreCase = true) }
        .map { HelpItem(it.id, it.question, false, parseAnswerBlocks(it.answerJSON)) }

/**
 * Reads an Editor.js answer (an object with "blocks", or the blocks array itself). Blocks of a
 * type the help screen does not show are skipped; an unreadable answer gives no blocks.
 */
fun parseAnswerBlocks(answerJSON: String): List<EJData> {
    val blocks = try {
        val text = answerJSON.trim()
        if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("blocks")
    } catch (e: JSONException) {
        null
    } ?: return emptyList()

    val result = ArrayList<EJData>()
    for (i in 0 until blocks.length()) {
        val block = blocks.optJSONObject(i) ?: continue
        val data = block.optJSONObject("data") ?: JSONObject()
        when (block.optString("type")) {
            "paragraph" -> result.add(EJParagraphData(data.optString("text")))
            "header" -> result.add(EJHeaderData(data.optString("text"), data.optInt("level", 2)))
            "list" -> {
                val items = data.optJSONArray("items") ?: JSONArray()
                result.add(EJListData(data.optString("style"), (0 until items.length()).map { items.optString(it) }))
            }
            EJBlockType.QUESTION.getJsonName() -> result.add(EJQuestionData(data.optString("question")))
            EJBlockType.SPACE.getJsonName() -> result.add(EJSpaceData())
        }
    }
    return result
}
