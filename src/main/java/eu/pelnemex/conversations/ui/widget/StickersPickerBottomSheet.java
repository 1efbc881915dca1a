/*
 * Shows a bottom sheet where the user picks a sticker and sends it into a conversation.
 * newInstance stores the service and conversation in plain fields. onViewCreated asks
 * SovereignStickersManager for the account's packs, then fills a horizontal strip of pack chips
 * and a four-column sticker grid. The first pack's stickers load at once, and tapping a chip loads
 * that pack into the same grid through a shared callback. Tapping a sticker sends it through the
 * manager and closes the sheet.
 */
package eu.pelnemex.conversations.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.pelnemex.conversations.R;
import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.entities.Conversation;
import eu.pelnemex.conversations.services.SovereignStickersManager;
import eu.pelnemex.conversations.services.XmppConnectionService;

import java.util.ArrayList;
import java.util.List;

public class StickersPickerBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only by newInstance and not kept in the arguments Bundle, so a sheet rebuilt from saved
     * state has both fields null.
     */
    private XmppConnectionService service;
    private Conversation conversation;

    public static StickersPickerBottomSheet newInstance(final XmppConnectionService service, final Conversation conversation) {
        final StickersPickerBottomSheet sheet = new StickersPickerBottomSheet();
        sheet.service = service;
        sheet.conversation = conversation;
        return sheet;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stickers_picker_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the service or the conversation nothing can be listed or sent, so the sheet
        // closes instead of showing an empty picker. The state-loss variant allows dismissing even
        // after the instance state has been saved.
        if (service == null || conversation == null) {
            dismissAllowingStateLoss();
            return;
        }
        final Account account = conversation.getAccount();
        final RecyclerView packRecycler = view.findViewById(R.id.sticker_packs_recycler_view);
        final RecyclerView stickerRecycler = view.findViewById(R.id.stickers_recycler_view);
        final TextView emptyState = view.findViewById(R.id.sticker_empty_state);

        // Packs scroll sideways in a single row, and stickers sit in a grid with four per row.
        packRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The grid adapter is created once and reused; each pack load only swaps its items.
        final StickersGridAdapter stickersAdapter = new StickersGridAdapter(sticker -> {
            SovereignStickersManager.sendSticker(service, conversation, sticker);
            dismissAllowingStateLoss();
        });
        stickerRecycler.setAdapter(stickersAdapter);

        // The pack list and each pack's stickers arrive through callbacks that may come after the
        // fragment has detached, and off the main thread. Hence the isAdded checks and the hop to
        // the UI thread before touching views.
        SovereignStickersManager.listPacks(account, packs -> {
            if (!isAdded()) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                // An empty pack list hides both lists and shows the empty-state text instead. The
                // non-empty path below sets all three visibilities back explicitly.
                if (packs.isEmpty()) {
                    emptyState.setVisibility(View.VISIBLE);
                    stickerRecycler.setVisibility(View.GONE);
                    packRecycler.setVisibility(View.GONE);
                    return;
                }
                emptyState.setVisibility(View.GONE);
                stickerRecycler.setVisibility(View.VISIBLE);
                packRecycler.setVisibility(View.VISIBLE);
                // One callback serves the first load and every chip tap. It checks isAdded again
                // because each getPack reply arrives later, and it posts to the UI thread before
                // touching the adapter.
                final SovereignStickersManager.StickersCallback showStickers = stickers -> {
                    if (isAdded()) {
                        requireActivity().runOnUiThread(() -> stickersAdapter.setItems(stickers));
                    }
                };
                packRecycler.setAdapter(new PackChipAdapter(packs, packId ->
                        SovereignStickersManager.getPack(account, packId, showStickers)
                ));
                // packs cannot be empty here, so the first pack's stickers appear before any chip
                // is tapped.
                SovereignStickersManager.getPack(account, packs.get(0).id, showStickers);
            });
        });
    }

    /**
     * A chip reports only the id of the tapped pack, and the sheet turns that id into a getPack
     * call.
     */
    private interface OnPackTapListener {
        void onPackTap(final String packId);
    }

    /**
     * Binds each Pack to a chip labelled with its title, or with its id when the title is null.
     */
    private static class PackChipAdapter extends RecyclerView.Adapter<PackChipAdapter.VH> {
        private final List<SovereignStickersManager.Pack> packs;
        private final OnPackTapListener listener;

        PackChipAdapter(final List<SovereignStickersManager.Pack> packs, final OnPackTapListener listener) {
            this.packs = packs;
            this.listener = listener;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_pack_chip, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            final SovereignStickersManager.Pack pack = packs.get(position);
            holder.label.setText(pack.title == null ? pack.id : pack.title);
            // The listener is set on each bind, so a recycled chip reports the pack it currently
            // shows.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPackTap(pack.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            return packs.size();
        }

        static class VH extends RecyclerView.ViewHolder {
            final TextView label;
            VH(@NonNull View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.sticker_pack_label);
            }
        }
    }

    private interface OnStickerTap {
        void onStickerTap(final SovereignStickersManager.StickerItem sticker);
    }

    /**
     * Keeps its own list of the current pack's stickers, which setItems replaces as a whole.
     */
    private static class StickersGridAdapter extends RecyclerView.Adapter<StickersGridAdapter.VH> {
        private final List<SovereignStickersManager.StickerItem> items = new ArrayList<>();
        private final OnStickerTap listener;

        StickersGridAdapter(final OnStickerTap listener) {
            this.listener = listener;
        }

        /**
         * A null list leaves the grid empty instead of failing. notifyDataSetChanged rebinds every
         * cell because the old and new lists are never compared.
         */
        void setItems(final List<SovereignStickersManager.StickerItem> stickers) {
            items.clear();
            if (stickers != null) {
                items.addAll(stickers);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_grid, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            final SovereignStickersManager.StickerItem sticker = items.get(position);
            // Clearing the image keeps a recycled cell from showing an earlier sticker's picture.
            // The cell shows the sticker's emoji as text, or a picture symbol when it has no
            // emoji.
            holder.image.setImageDrawable(null);
            holder.fallback.setText(sticker.emoji == null ? "🖼" : sticker.emoji);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onStickerTap(sticker);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class VH extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView fallback;
            VH(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.sticker_image_view);
                fallback = itemView.findViewById(R.id.sticker_fallback_text);
            }
        }
    }
}
