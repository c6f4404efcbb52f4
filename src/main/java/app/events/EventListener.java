/*
 * Single-method callback; the Event passed in has no members.
 */
package app.events;

/**
 * Called back when the ads library has finished initializing.
 */
public interface EventListener {
    void onEvent(Event event);
}
