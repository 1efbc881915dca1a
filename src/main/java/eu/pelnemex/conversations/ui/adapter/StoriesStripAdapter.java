/*
 * Feeds a horizontal RecyclerView strip with story entries, each shown as an avatar and a name.
 * setStories replaces the whole list and refreshes every row. Binding fades seen entries and
 * routes taps to the listener passed in at construction, which may be null.
 */
package eu.pelnemex.conversations.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.pelnemex.conversations.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal avatar strip of stories.
 * Unseen stories are shown opaque, seen ones faded.
 */
public class StoriesStripAdapter extends RecyclerView.Adapter<StoriesStripAdapter.VH> {

    /**
     * Immutable data for one story; in this adapter unseen controls only the avatar's alpha.
     */
    public static class StoryEntry {
        public final String authorJid;
        public final String displayName;
        public final String avatarUrl;
        public final String storyUrl;
        public final boolean unseen;

        public StoryEntry(String authorJid, String displayName, String avatarUrl, String storyUrl, boolean unseen) {
            this.authorJid = authorJid;
            this.displayName = displayName;
            this.avatarUrl = avatarUrl;
            this.storyUrl = storyUrl;
            this.unseen = unseen;
        }
    }

    public interface OnStoryTapListener {
        void onStoryTap(StoryEntry entry);
    }

    /**
     * Owned list of entries: setStories copies items in, so later additions or removals in the
     * caller's list do not reach the strip.
     */
    private final List<StoryEntry> stories = new ArrayList<>();
    private final OnStoryTapListener listener;

    public StoriesStripAdapter(OnStoryTapListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the strip. notifyDataSetChanged redraws every row, since no finer change
     * tracking is done.
     */
    public void setStories(List<StoryEntry> items) {
        stories.clear();
        if (items != null) {
            stories.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_story_avatar, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        StoryEntry e = stories.get(position);
        // Falls back to the author JID when no display name is given.
        holder.name.setText(e.displayName != null ? e.displayName : e.authorJid);
        // Clears any drawable left over from the entry this recycled row showed before.
        holder.avatar.setImageDrawable(null);

        // Seen stories are drawn faded
        holder.avatar.setAlpha(e.unseen ? 1.0f : 0.55f);

        // A new click listener is set on every bind, so a recycled row reports its current entry
        // rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStoryTap(e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    /**
     * Caches the two child views, which are looked up once per inflated row.
     */
    static class VH extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        VH(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.story_avatar);
            this.name = itemView.findViewById(R.id.story_name);
        }
    }
}
