package androidx.databinding;

/**
 * The binding component type of the data-binding runtime (normally written by the annotation
 * processor). No layout here uses instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
