/*
 * Base for self-describing events created with a null event context.
 */
package app.tracking.events;

import tracker.EventContext;
import tracker.SelfDescribingEvent;

public abstract class BaseEvent extends SelfDescribingEvent {
    protected BaseEvent() {
        super((EventContext) null);
    }
}
