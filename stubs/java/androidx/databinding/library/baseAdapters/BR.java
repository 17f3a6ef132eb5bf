// Stand-in for the BR class generated for androidx.databinding:databinding-adapters (not served
// by any registry): holds the binding ids that library declares.
package androidx.databinding.library.baseAdapters;

public class BR {
    /** The id passed when every property of an observable changed. */
    public static final int _all = 0;
}
