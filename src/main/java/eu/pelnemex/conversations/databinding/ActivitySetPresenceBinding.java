/*
 * Holds typed references to the views of the activity_set_presence layout. The constructor
 * resolves the views once into final fields from an array indexed by the numbers in sViewsWithIds,
 * clears the ScrollView's tag and marks the binding dirty. bind checks the tag before
 * constructing. No variables are bound, so executeBindings only clears the dirty flags under the
 * instance lock.
 */
package eu.pelnemex.conversations.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import eu.pelnemex.conversations.R;

public class ActivitySetPresenceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here and is read as
     * the ScrollView, and the slot count passed to mapBindings is 7 to cover slots 0 through 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.presence_status_message, 1);
        sViewsWithIds.put(R.id.presence_show, 2);
        sViewsWithIds.put(R.id.all_accounts, 3);
        sViewsWithIds.put(R.id.change_presence, 4);
        sViewsWithIds.put(R.id.templates_card, 5);
        sViewsWithIds.put(R.id.templates, 6);
    }

    public final CheckBox allAccounts;
    public final Button changePresence;
    public final Spinner presenceShow;
    public final EditText presenceStatusMessage;
    public final ScrollView scrollView;
    public final LinearLayout templates;
    public final CardView templatesCard;

    public ActivitySetPresenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allAccounts = (CheckBox) bindings[3];
        this.changePresence = (Button) bindings[4];
        this.presenceShow = (Spinner) bindings[2];
        this.presenceStatusMessage = (EditText) bindings[1];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.templates = (LinearLayout) bindings[6];
        this.templatesCard = (CardView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, replacing the all-ones start value, so hasPendingBindings
            // reports true until executeBindings next runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySetPresenceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is rejected with RuntimeException.
        // Calling equals on the literal handles a null tag without a NullPointerException.
        if (!"layout/activity_set_presence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPresenceBinding(bindingComponent, view);
    }
}
