// Stand-in for androidx.databinding:databinding-runtime (not served by any registry): the
// interface the generated component implements to hand instance binding adapters to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
