package reports

import ru.pelralin.mitetix.core.schemas.enums.CardError

/**
 * Params that carry the card error being reported.
 */
interface ErrorItemHolder {
    val errorType: CardError
}
