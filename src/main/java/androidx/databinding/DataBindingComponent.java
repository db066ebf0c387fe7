package androidx.databinding;

/**
 * Declares no getters, because the app's only binding adapter (downloadImage) is a static
 * function and needs no component instance.
 */
public interface DataBindingComponent {
}
