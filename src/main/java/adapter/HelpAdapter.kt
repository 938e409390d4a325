package adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.help.EJQuestionData
import app.help.EJSpaceData
import app.help.HelpItem
import app.ui.help.HelpQuestionViewHolder
import app.ui.help.HelpSpaceViewHolder
import ru.pelralin.mitetix.databinding.RecyclerItemHelpItemQuestionBinding
import ru.pelralin.mitetix.databinding.RecyclerItemHelpSpaceBinding
import ru.pelralin.mitetix.individual.R
import work.upstarts.editorjskit.models.data.EJData
import work.upstarts.editorjskit.models.data.EJHeaderData
import work.upstarts.editorjskit.models.data.EJListData
import work.upstarts.editorjskit.models.data.EJParagraphData

/**
 * The help questions: each question is a row, and an expanded question is followed by the blocks
 * of its answer. A tap on a question goes to [onItemClick]; a tap on a link in an answer goes to
 * [onHelpClickListener].
 */
class HelpAdapter(private val onItemClick: (HelpItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnHelpClickListener {
        fun onHelpClick(url: String, isDocumentUrl: Boolean)

        fun onParamsClick(id: Long)
    }

    var onHelpClickListener: OnHelpClickListener? = null

    private var rows: List<Any> = emptyList()

    /** Shows [items] (help items); the blocks of the expanded ones follow them. */
    fun submitList(items: List<Any>) {
        rows = items.filterIsInstance<HelpItem>().flatMap { item ->
            if (item.isExpanded) listOf(item) + item.expandedContentBlocks else listOf(item)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is EJSpaceData) R.layout.recycler_item_help_space else R.layout.recycler_item_help_item_question

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.recycler_item_help_space) {
            HelpSpaceViewHolder(RecyclerItemHelpSpaceBinding.inflate(inflater, parent, false))
        } else {
            HelpQuestionViewHolder(RecyclerItemHelpItemQuestionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is HelpQuestionViewHolder) return
        val textView = holder.binding.root
        val context = textView.context
        when (val row = rows[position]) {
            is HelpItem -> {
                textView.text = row.title
                textView.setTextColor(ContextCompat.getColor(context, R.color.black_text))
                textView.movementMethod = null
                textView.setOnClickListener { onItemClick(row) }
            }
            is EJData -> {
                textView.text = blockText(row)
                textView.setTextColor(ContextCompat.getColor(context, R.color.grey_text))
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setOnClickListener(null)
                textView.isClickable = false
            }
        }
    }

    private fun blockText(block: EJData): CharSequence = when (block) {
        is EJParagraphData -> withLinks(block.text)
        is EJHeaderData -> withLinks("<b>${block.text}</b>")
        is EJListData -> withLinks(block.items.joinToString("<br>") { "• $it" })
        is EJQuestionData -> block.question
        else -> ""
    }

    /** Renders the block's HTML; its links are handed to [onHelpClickListener]. */
    private fun withLinks(html: String): CharSequence {
        val text = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val url = span.url
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onHelpClickListener?.onHelpClick(url, url.endsWith(".pdf", ignoreCase = true))
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
