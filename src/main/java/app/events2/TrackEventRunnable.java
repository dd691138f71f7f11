/*
 * Defers one event send for a PollOptionView. The runnable captures the view, the event and its
 * EventData, and run passes them to sendEvent. The only constructor sets the other eight fields to
 * null, so sendEvent always receives nulls for the story group, story, layer item, component, the
 * three callbacks, the cart and the cart item. Nothing is sent until run is called, so the
 * runnable can be posted to any executor or handler.
 */
package app.events2;

import com.fentavio.peltedor.StoryComponent;
import com.fentavio.peltedor.data.managers.product.STRCart;
import com.fentavio.peltedor.data.managers.product.STRCartItem;

import app.product.StoryGroup2;
import app.product.Story2;
import app.product.PeltedorLayerItem;

import events.EventData;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TrackEventRunnable implements Runnable {
    public final PollOptionView owner;
    public final PeltedorEvent2 event;
    public final StoryGroup2 storyGroup;
    public final Story2 story;
    public final PeltedorLayerItem layerItem;
    public final StoryComponent storyComponent;
    public final EventData eventData;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final STRCart cart;
    public final STRCartItem cartItem;

    public TrackEventRunnable(
            PollOptionView pollOptionView,
            PeltedorEvent2 peltedorEvent,
            EventData eventData
    ) {
        this.owner = pollOptionView;
        this.event = peltedorEvent;
        this.storyGroup = null;
        this.story = null;
        this.layerItem = null;
        this.storyComponent = null;
        this.eventData = eventData;
        this.firstCallback = null;
        this.secondCallback = null;
        this.thirdCallback = null;
        this.cart = null;
        this.cartItem = null;
    }

    @Override
    public final void run() {
        StoryGroup2 storyGroup = this.storyGroup;
        Story2 story = this.story;
        PeltedorLayerItem layerItem = this.layerItem;
        StoryComponent storyComponent = this.storyComponent;
        EventData eventData = this.eventData;
        Function1 firstCallback = this.firstCallback;
        Function1 secondCallback = this.secondCallback;
        Function1 thirdCallback = this.thirdCallback;
        STRCart cart = this.cart;
        STRCartItem cartItem = this.cartItem;
        PollOptionView pollOptionView = this.owner;
        // The owner and the event are checked when run executes, not when the runnable is built,
        // so a null value fails on the thread that runs it rather than where it was posted.
        Intrinsics.checkNotNullParameter(pollOptionView, "this$0");
        PeltedorEvent2 peltedorEvent = this.event;
        Intrinsics.checkNotNullParameter(peltedorEvent, "$event");
        // Arguments are positional and must stay in sendEvent's parameter order; the nullable
        // extras sit between the event data and the cart.
        pollOptionView.sendEvent(peltedorEvent, storyGroup, story, layerItem, storyComponent, eventData, firstCallback, secondCallback, thirdCallback, cart, cartItem);
    }
}
