/*
 * Maps a layout resource id to the binding object for an inflated view of that layout. The
 * single-view getDataBinder switches on the id. Most layouts delegate to the matching binding
 * class's static bind, which checks the view tag itself. For activity_conversations, the tag is
 * read here to choose between two implementations: one for the default layout and one for the
 * w945dp qualifier. Ids with no case yield null, and the array overload always yields null, so
 * callers must handle a null result.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 19;
    
    public DataBinderMapper() {
    }
    /**
     * Precondition: view is the root of an inflation of layoutId. For example,
     * activity_set_presence with a root tagged layout/activity_set_presence_0 returns a new
     * ActivitySetPresenceBinding. The same id with any other tag makes bind throw RuntimeException
     * rather than return null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
                case eu.pelnemex.conversations.R.layout.activity_choose_contact:
                return eu.pelnemex.conversations.databinding.ActivityChooseContactBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.activity_contact_details:
                return eu.pelnemex.conversations.databinding.ActivityContactDetailsBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.activity_conversations: {
                    // The tag string carries the resource folder name (layout or layout-w945dp),
                    // and that prefix alone selects the implementation class below.
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new java.lang.RuntimeException("view must have a tag");
                    }
                    if ("layout/activity_conversations_0".equals(tag)) {
                        return new eu.pelnemex.conversations.databinding.ActivityConversationsBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w945dp/activity_conversations_0".equals(tag)) {
                        return new eu.pelnemex.conversations.databinding.ActivityConversationsBindingW945dpImpl(bindingComponent, view);
                    }
                    // A non-null tag that matches neither folder, such as one from another layout,
                    // fails here instead of falling through to the null return below.
                    throw new java.lang.IllegalArgumentException("The tag for activity_conversations is invalid. Received: " + tag);
                }
                case eu.pelnemex.conversations.R.layout.activity_edit_account:
                return eu.pelnemex.conversations.databinding.ActivityEditAccountBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.activity_muc_details:
                return eu.pelnemex.conversations.databinding.ActivityMucDetailsBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.activity_set_presence:
                return eu.pelnemex.conversations.databinding.ActivitySetPresenceBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.activity_start_conversation:
                return eu.pelnemex.conversations.databinding.ActivityStartConversationBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.activity_trust_keys:
                return eu.pelnemex.conversations.databinding.ActivityTrustKeysBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.contact:
                return eu.pelnemex.conversations.databinding.ContactBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.contact_key:
                return eu.pelnemex.conversations.databinding.ContactKeyBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.create_conference_dialog:
                return eu.pelnemex.conversations.databinding.CreateConferenceDialogBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.dialog_presence:
                return eu.pelnemex.conversations.databinding.DialogPresenceBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.enter_jid_dialog:
                return eu.pelnemex.conversations.databinding.EnterJidDialogBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.fragment_conversation:
                return eu.pelnemex.conversations.databinding.FragmentConversationBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.fragment_conversations_overview:
                return eu.pelnemex.conversations.databinding.FragmentConversationsOverviewBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.join_conference_dialog:
                return eu.pelnemex.conversations.databinding.JoinConferenceDialogBinding.bind(view, bindingComponent);
                case eu.pelnemex.conversations.R.layout.keys_card:
                return eu.pelnemex.conversations.databinding.KeysCardBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id without a case; no exception is thrown, so a null here means
        // the id is not mapped.
        return null;
    }
    /**
     * Overload for views with several roots; no layout is mapped for it, so it returns null for
     * every id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
}
