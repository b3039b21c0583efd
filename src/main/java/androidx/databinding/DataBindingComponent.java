package androidx.databinding;

/**
 * The data-binding compiler generates this interface into every app, with one getter per class
 * that declares instance binding adapters. The layouts of this app use none, so it has no members.
 */
public interface DataBindingComponent {
}
