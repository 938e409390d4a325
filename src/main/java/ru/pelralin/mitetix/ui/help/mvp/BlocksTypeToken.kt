/*
 * Captures the generic type List<EJBlock> so Gson can deserialize block lists.
 */
package ru.pelralin.mitetix.ui.help.mvp

import com.google.gson.reflect.TypeToken
import work.upstarts.editorjskit.models.EJBlock

class BlocksTypeToken : TypeToken<List<EJBlock>>()
