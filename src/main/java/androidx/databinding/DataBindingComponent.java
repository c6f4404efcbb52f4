package androidx.databinding;

/**
 * The component the binding classes take; the data-binding compiler would write it. No binding
 * adapter of this app needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
