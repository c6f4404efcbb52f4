package app.events;

/**
 * The initialization status the ads library hands to an EventListener; nothing reads it.
 */
public interface Event {
}
