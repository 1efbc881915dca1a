/*
 * Shows a bottom sheet grid of 20 stickers, four per row, and reports the tapped one to a
 * registered listener before closing. Every cell shows the same drawable, and the id passed on is
 * built from the cell position as mock_sticker_<n>.tgs. The listener is optional and set from
 * outside; without it a tap only closes the sheet.
 */
package eu.pelnemex.conversations.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.pelnemex.conversations.R;

import java.util.Locale;

public class StickerPickerFragment extends BottomSheetDialogFragment {
    
    public interface OnStickerSelectedListener {
        void onStickerSelected(String stickerId);
    }

    /**
     * Not saved with the fragment, so a recreated instance has a null listener until it is set
     * again.
     */
    private OnStickerSelectedListener listener;

    public void setOnStickerSelectedListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker_picker, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.sticker_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        
        // Mock data
        recyclerView.setAdapter(new RecyclerView.Adapter<StickerViewHolder>() {
            @Override
            public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                // Each cell fills its column and has a fixed height of 200 pixels with 16 pixels
                // of padding.
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                iv.setPadding(16, 16, 16, 16);
                return new StickerViewHolder(iv);
            }

            @Override
            public void onBindViewHolder(StickerViewHolder holder, int position) {
                holder.imageView.setImageResource(R.drawable.mock_user);
                // The click handler captures the bound position, and the range check keeps it
                // within the 20 items. Position 3 yields mock_sticker_3.tgs.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null && position >= 0 && position < getItemCount()) {
                        listener.onStickerSelected(String.format(Locale.US, "mock_sticker_%d.tgs", position));
                    }
                    // The sheet closes on every tap, whether or not a listener was told.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() { return 20; }
        });
        
        return view;
    }

    /**
     * The holder's view is the ImageView itself, so the cast holds for the views built in
     * onCreateViewHolder.
     */
    private static class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        StickerViewHolder(View v) {
            super(v);
            imageView = (ImageView) v;
        }
    }

    /**
     * Takes no arguments; the listener has to be set separately with setOnStickerSelectedListener.
     */
    public static StickerPickerFragment newInstance() {
        return new StickerPickerFragment();
    }
}
