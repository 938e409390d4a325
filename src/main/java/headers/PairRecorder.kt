/*
 * Forwards each received callable descriptor, paired with the stored descriptor, to the logger's
 * record method.
 */
package headers

import app.reflect.descriptors.CallableMemberDescriptor

class PairRecorder(
    private val recorder: AppLogger,
    private val descriptor: CallableMemberDescriptor
) : (CallableMemberDescriptor) -> Unit {
    override fun invoke(second: CallableMemberDescriptor) {
        recorder.record(descriptor,second)
    }
}
