/*
 * Channel-flow operator holding a three-argument suspending block alongside an upstream flow.
 * collectFlow runs a TransformLatestBlock for this flow and the downstream collector inside a new
 * coroutine scope, passing the suspension marker through or returning Unit, and fuse rebuilds it
 * with new settings around the same block and flow.
 */
package flow;

import channels.BufferOverflow;
import continuations.SuspendLambda;
import coroutine.Scopes;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import flows.Flow;
import flows.FlowCollector;
import functions.Function3;
import intrinsics.CoroutineSingletons;
import stdlib.Unit;

public final class SuspendingFlow extends ChannelFlowOperator
{
	public final SuspendLambda block;

	public SuspendingFlow(
		Function3 block,
		Flow flow,
		CoroutineContext context,
		int capacity,
		BufferOverflow behaviour)
	{
		super(
			capacity,
			context,
			behaviour,
			flow);

		// The block must be a SuspendLambda; any other Function3 makes this cast throw
		// ClassCastException during construction.
		this.block 
			= (SuspendLambda) block;
	}

	@Override
	public final ChannelFlow fuse(
		CoroutineContext context,
		int capacity,
		BufferOverflow behaviour)
	{
		// The stored block is cast back to Function3 so it fits the constructor, which casts it
		// again.
		return new SuspendingFlow(
			(Function3) this.block,
			this.flow,
			context,
			capacity,
			behaviour);
	}

	@Override
	public final Object collectFlow(
        FlowCollector collector,
        Continuation continuation)
	{
		final Object result
			= Scopes.coroutineScope(
				new TransformLatestBlock(
				    this,
                    collector,
                    null),
			    continuation
            );

		// The marker passes through so the caller suspends; a finished scope yields Unit.
		if(result == CoroutineSingletons.COROUTINE_SUSPENDED)
		{
			return result;
		}

		return Unit.INSTANCE;
	}
}
