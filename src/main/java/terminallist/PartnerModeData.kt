package terminallist

/**
 * Which terminals the list shows: the partners' terminals (MGB and Elek), recording a bought
 * ticket on transport, or nothing.
 */
enum class PartnerModeData {
    MGB_AND_ELEK, ON_TRANSPORT, NONE
}
