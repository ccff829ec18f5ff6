package android.databinding;

/**
 * The app's binding component. No layout uses a binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
