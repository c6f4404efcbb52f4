/*
 * The three load states shared by the view models and the screen observers.
 */
package app.state;

/**
 * State of a load: the order is read by ordinal (0 loading, 1 data, 2 error).
 */
public enum LoadState {
    LOADING,
    DATA,
    ERROR
}
