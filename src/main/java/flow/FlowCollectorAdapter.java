/*
 * Flow collector that forwards each emitted value into a producer's send channel, returning the
 * suspension marker when send suspends and Unit otherwise.
 */
package flow;

import flow.channels.ProducerScope;
import channels.SendChannel;
import coroutines.Continuation;
import flows.FlowCollector;
import intrinsics.CoroutineSingletons;
import stdlib.Unit;

public final class FlowCollectorAdapter implements FlowCollector
{
	public final SendChannel sender;

	public FlowCollectorAdapter(ProducerScope sender)
	{
		// The producer scope is kept as its send channel; ProducerScope must be a SendChannel for
		// this assignment to compile.
		this.sender = sender;
	}

	@Override
	public final Object emit(
		Object value,
		Continuation continuation)
	{
		final Object result
			= sender.send(value, continuation);

		if(result == CoroutineSingletons.COROUTINE_SUSPENDED)
		{
			// Passing the marker up lets the caller suspend until the channel accepts the value.
			return result;
		}
		// returns Unit
		return Unit.INSTANCE;
	}
}
