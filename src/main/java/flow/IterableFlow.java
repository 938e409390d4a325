/*
 * Channel flow that merges a collection of flows. produceInto starts one coroutine per source flow
 * in the producer scope, each collecting into a shared adapter that sends into the channel, so
 * values from different sources interleave in whatever order they are emitted. produceIn creates
 * the channel and a producer coroutine that runs this flow, and fuse copies the sources with new
 * settings.
 */
package flow;

import channels.BufferOverflow;
import channels.Channel;
import channels.ProducerCoroutine;
import flow.channels.ProducerScope;
import channels.ReceiveChannel;
import coroutine.Builders;
import coroutine.Contexts;
import app.coroutine.CoroutineScope;
import coroutine.CoroutineStart;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import factory.ChannelFactory;
import flows.Flow;
import flows.FlowBlock;
import flows.FlowCollector;
import stdlib.Unit;

import java.util.Iterator;

public final class IterableFlow extends ChannelFlow
{
	public final Object sources;

	public IterableFlow(
		Iterable sources,
		CoroutineContext context,
		int capacity,
		BufferOverflow behaviour)
	{
		super(context, capacity, behaviour);
		this.sources = sources;
	}

	@Override
	public final Object produceInto(
		ProducerScope scope,
		Continuation continuation)
	{
		// One adapter serves every source, since all values go to the same channel.
		final FlowCollector collector
			= new FlowCollectorAdapter(
			    scope);

		// launches one collection per source flow
		{
			final Object iterator
				= ((Iterable) this.sources).iterator();

			// With no sources the loop launches nothing and no values are sent.
			while (((Iterator) iterator).hasNext())
			{
				final Flow flow
					= (Flow) ((Iterator) iterator).next();

				// Each source gets its own coroutine in the producer scope, so sources are
				// collected concurrently rather than one after another.
				Builders.launch(
					scope,
					null,
					null,
					new FlowBlock(
					    flow,
					    collector,
					    null),
					3);
			}
		}

		// Returns Unit without suspending; the launched collections keep running in the scope.
		return Unit.INSTANCE;
	}

	@Override
	public final ChannelFlow fuse(
		CoroutineContext context,
		int capacity,
		BufferOverflow behaviour)
	{
		// Builds a fresh flow over the same sources with the new context, capacity and overflow
		// policy.
		return new IterableFlow(
			(Iterable) this.sources,
			context,
			capacity,
			behaviour);
	}

	@Override
	public final ReceiveChannel produceIn(
            CoroutineScope scope)
	{
		final FlowBlock block
			= new FlowBlock(2, this, null);

		final BufferOverflow behaviour
			= BufferOverflow.SUSPEND;

		final CoroutineStart start
			= CoroutineStart.DEFAULT;

		// The channel uses this flow's capacity but always suspends on overflow, whatever
		// behaviour this flow was built with.
		final Channel channel
			= ChannelFactory.create(this.capacity, 4, behaviour);

		// The producer's context combines the scope's context with this flow's own context.
		final CoroutineContext context
			= Contexts.newCoroutineContext(
			    scope,
			    this.context);

		final ProducerCoroutine producer
			= new ProducerCoroutine(
			    context,
			    channel);

		producer.start(
			start,
			producer,
			block);


		// The producer coroutine itself is returned as the channel callers receive from.
		return producer;
	}



}
