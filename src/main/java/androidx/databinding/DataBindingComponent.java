package androidx.databinding;

/**
 * The binding component type the binding classes take. The app declares no binding adapters that
 * need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
