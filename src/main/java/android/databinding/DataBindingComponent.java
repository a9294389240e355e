package android.databinding;

/**
 * The component that the binding classes pass through to their layouts. No layout of this app has
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
