/*
 * Binds the join_conference_dialog layout's account spinner, account_jid_layout, jid field and
 * bookmark checkbox to final fields. It follows the same sequence as the set-presence binding.
 * bind verifies the root tag, and the constructor maps views into a five-slot array and reads each
 * slot by its sViewsWithIds number. invalidateAll then marks the binding dirty and requests a
 * rebind.
 */
package eu.pelnemex.conversations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import eu.pelnemex.conversations.R;

public class JoinConferenceDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.account_jid_layout, 2);
        sViewsWithIds.put(R.id.jid, 3);
        sViewsWithIds.put(R.id.bookmark, 4);
    }

    public JoinConferenceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0, which no id maps to, holds the LinearLayout kept as mboundView0. Slots 1 to 4
        // follow the numbers set in the static block, so changing one requires changing the other.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.account = (Spinner) bindings[1];
        this.accountJidLayout = (TextInputLayout) bindings[2];
        this.bookmark = (CheckBox) bindings[4];
        this.jid = (AutoCompleteTextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the same lock that invalidateAll uses keeps a concurrent
            // invalidation from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    public final Spinner account;
    public final TextInputLayout accountJidLayout;
    public final CheckBox bookmark;
    public final AutoCompleteTextView jid;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout mboundView0;

    public static JoinConferenceDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/join_conference_dialog_0 is accepted; any other tag, or a null
        // tag, throws before construction.
        if (!"layout/join_conference_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JoinConferenceDialogBinding(bindingComponent, view);
    }
}
