package android.databinding;

/**
 * Generated per app by the data binding compiler. This app's binding adapters are all static,
 * so the component has no members.
 */
public interface DataBindingComponent {
}
