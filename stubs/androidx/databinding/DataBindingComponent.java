// Stand-in for androidx.databinding.DataBindingComponent, written from this app's callers.
package androidx.databinding;

public interface DataBindingComponent {
}
