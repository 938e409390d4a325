/*
 * An editor-kit content block that carries a single question string.
 */
package app.help

import work.upstarts.editorjskit.models.data.EJData

data class EJQuestionData(val question: String) : EJData()
