package terminallist

import ru.pelralin.mitetix.individual.R

/**
 * How the terminals are shown: on the map, as a list, or on the metro map.
 */
enum class DisplayMode {
    MAP, LIST, METRO, NONE;

    /**
     * The display-mode radio button of this mode; NONE and MAP both check the map button.
     */
    fun toChipId(): Int = when (this) {
        LIST -> R.id.rbListDisplayMode
        METRO -> R.id.rbMetroDisplayMode
        else -> R.id.rbMapDisplayMode
    }
}
