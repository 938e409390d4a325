package app.crash

import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * What BaseHelper.showDialog shows: a title, a message, an optional tariff, the two button labels
 * and, in parameters, the action the positive button runs. A label left null hides its button.
 */
class CompositeSecurityHelper(
    title: String? = null,
    message: String? = null,
    model: QuariVexData? = null,
    negativeButtonTitle: String? = null,
    positiveButtonTitle: String? = null,
    @JvmField val tag: Int = 0,
) {
    @JvmField var title: Any? = title
    @JvmField var message: Any? = message
    @JvmField var model: Any? = model
    @JvmField var positiveButtonTitle: Any? = positiveButtonTitle
    @JvmField var negativeButtonTitle: Any? = negativeButtonTitle
    @JvmField var parameters: Any? = null
}
