/*
 * Channel-flow operator that collects an upstream flow straight into a given collector. fuse
 * builds a new instance with new context, capacity and overflow settings around the same upstream
 * flow, and collectFlow runs the upstream collect, passing the suspension marker through or
 * returning Unit when collection finishes without suspending.
 */
package flow;

import channels.BufferOverflow;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import flows.Flow;
import flows.FlowCollector;
import intrinsics.CoroutineSingletons;
import stdlib.Unit;

public final class FusedProducerFlow extends ChannelFlowOperator
{

    // Bits in fuse_x select defaults for capacity (4), context (2) and behaviour (8)
    public FusedProducerFlow
            (   Flow flow,
                CoroutineContext context,
                int capacity,
                BufferOverflow behaviour,
                int fuse_x
            )
	{
		// For example fuse_x 6 sets bits 4 and 2, so the capacity and context arguments are
		// ignored in favour of -3 and the empty context, while behaviour is used because bit 8 is
		// clear.
		super(
                (fuse_x & 4) != 0 ? -3 : capacity,
                (fuse_x & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (fuse_x & 8) != 0 ? BufferOverflow.SUSPEND : behaviour,
                flow
        );
	}

    public FusedProducerFlow(
            int capacity,
            CoroutineContext context,
            BufferOverflow behaviour,
            Flow flow)
    {
        // This constructor takes capacity before context, the reverse of fuse's parameter order.
        super(
                capacity,
                context,
                behaviour,
                flow
        );
    }

    @Override
	public final ChannelFlow fuse(
		CoroutineContext context,
		int capacity,
		BufferOverflow behaviour)
	{
		// Arguments are reordered to the capacity-first constructor; the same upstream flow object
		// is shared by both instances.
		return new FusedProducerFlow(
			capacity,
			context,
			behaviour,
			this.flow);
	}

	@Override
	public final Flow getFlow()
	{
		return this.flow;
	}

	@Override
	public final Object collectFlow(
		FlowCollector collector,
		Continuation continuation)
	{
		final Object result
			= this.flow.collect(
			    collector,
                continuation
        );

		// Returning the marker unchanged lets the caller suspend; any other completed result is
		// replaced by Unit.
		if(result == CoroutineSingletons.COROUTINE_SUSPENDED)
		{
			return result;
		}

		return Unit.INSTANCE;
	}
}
