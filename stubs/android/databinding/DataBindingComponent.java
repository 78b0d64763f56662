// Stand-in for the Android data-binding runtime (DataBindingComponent): written from this app's callers, not the real library.
package android.databinding;

/**
 * Passed through to the generated bindings; the app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
