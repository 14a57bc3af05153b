package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for an app. This app declares no
 * BindingAdapter methods in instance form, so the component has no getters.
 */
public interface DataBindingComponent {
}
