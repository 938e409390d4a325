package app.motion

import ru.pelralin.mitetix.individual.R

/**
 * The states of the card animation (res/xml/scene_card.xml). A state with a target state first
 * moves the card to the target, then back to its own state.
 */
enum class TransitionState(
    private val stateId: Int,
    private val targetStateId: Int?,
) {
    STATE_1(R.id.readCardSceneStart, null),
    STATE_2(R.id.readCardSceneStart, R.id.readCardSceneEnd),
    END(R.id.readCardSceneEnd, null);

    fun stateId(): Int = stateId

    fun targetStateId(): Int? = targetStateId
}
