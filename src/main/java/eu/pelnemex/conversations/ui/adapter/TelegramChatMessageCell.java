/*
 * Draws one chat message as a rounded bubble, right-aligned for outbound and left-aligned for
 * inbound, holding an optional image preview, wrapped text and a time stamp with delivery ticks.
 * setMessage stores the message, shows or hides the image child and requests layout. onMeasure
 * then builds the text and time layouts, sizes the bubble, places the image child and records the
 * coordinates that onDraw uses to paint the background, text and time. onDraw depends on fields
 * computed in onMeasure, so a message must be measured before it is drawn.
 */
package eu.pelnemex.conversations.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import eu.pelnemex.conversations.ui.XmppActivity;

import java.util.Date;

/**
 * TelegramChatMessageCell - Individual message row in the chat
 * 
 * Draws a Telegram-style message bubble with optional image, text and time.
 */

public class TelegramChatMessageCell extends FrameLayout {

    /**
     * Set by setMessage; while it is null, onMeasure reports zero height and onDraw paints
     * nothing.
     */
    private TelegramStyleMessage currentMessage;
    private StaticLayout textLayout;
    private StaticLayout timeLayout;
    private TextPaint textPaint;
    private TextPaint timePaint;
    private ShapeableImageView imageView;
    
    /**
     * Pixel positions and sizes computed by onMeasure and read by onDraw; they hold the values
     * from the last measure pass.
     */
    private int textX, textY;
    private int totalHeight;
    private int backgroundWidth;
    private int imageWidth;
    private int imageHeight;
    private int timeX;
    
    public TelegramChatMessageCell(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; clearing this flag lets the bubble, text and time
        // be painted.
        setWillNotDraw(false);
        
        // Text content paint
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Sizes are given in dp and multiplied by density to get pixels; at density 2, 16dp
        // becomes 32px.
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density); // 16dp
        textPaint.setColor(Color.BLACK);
        
        // Timestamp paint
        timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setTextSize(12 * density); // 12dp
        timePaint.setColor(Color.GRAY);

        // Image preview (Material shape + rounding)
        imageView = new ShapeableImageView(context);
        imageView.setContentDescription("TELEGRAM_IMAGE_VIEW");
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 10dp equivalent in pixels (rounded corners)
        float radius = 10 * density;
        ShapeAppearanceModel shape = imageView.getShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, radius)
                .build();
        imageView.setShapeAppearanceModel(shape);
        // The image is the cell's only child view; text and time are drawn directly on the canvas.
        addView(imageView);
    }

    

    /**
     * message must be non-null because its originalMessage is read at once. Files and images that
     * are not stickers show the preview, and the bitmap is loaded only when the context is an
     * XmppActivity.
     */
    public void setMessage(TelegramStyleMessage message) {
        this.currentMessage = message;
        
        if (message.originalMessage.isFileOrImage() && !message.originalMessage.isSticker()) {
            imageView.setVisibility(View.VISIBLE);
            if (getContext() instanceof XmppActivity) {
                // Pass the ImageView to load the file into directly
                ((XmppActivity) getContext()).loadBitmap(message.originalMessage, imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        
        // Triggers onMeasure, which rebuilds the layouts and the bubble size from the new message.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Bubble content may use at most 80% of the width; at a width of 1000px the cap is 800px.
        int maxWidth = (int) (width * 0.8f); // Max 80% of available width
        
        float density = getResources().getDisplayMetrics().density;
        
        if (currentMessage != null) {
            // padding is 10dp in pixels and serves as the outer margin, the bubble's inner inset
            // and the top offset; at density 2 it is 20px.
            int padding = (int) (10 * density); // 10dp padding
            
            // Measure image if present
            int contentWidth = 0;
            int currentY = padding;
            
            if (imageView.getVisibility() == View.VISIBLE) {
                // The image fills the cap minus 10dp per side and is 0.6 times as tall. At width
                // 1000px and density 2 it is 760 by 456 px, and currentY moves to 20+456+10=486.
                imageWidth = (int) (maxWidth - 20 * density);
                imageHeight = (int) (imageWidth * 0.6f);

                int wSpec = MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY);
                int hSpec = MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY);
                imageView.measure(wSpec, hSpec);

                contentWidth = imageWidth;
                currentY += imageHeight + 5 * density;
            }

            // Measure text
            if (currentMessage.textBody != null && currentMessage.textBody.length() > 0) {
                // Text wraps to the same inner width as the image; a null or empty body leaves
                // textLayout null, so onDraw skips it.
                int textW = maxWidth - (int)(20 * density);
                textLayout = new StaticLayout(
                    currentMessage.textBody, 
                    textPaint, 
                    textW, 
                    Layout.Alignment.ALIGN_NORMAL, 
                    1.0f, 
                    0.0f, 
                    false
                );
                
                // Find actual width needed for text
                int maxLineWidth = 0;
                // The bubble shrinks to the widest wrapped line instead of the full wrap width, so
                // short messages get narrow bubbles.
                for (int i = 0; i < textLayout.getLineCount(); i++) {
                    maxLineWidth = (int) Math.max(maxLineWidth, textLayout.getLineWidth(i));
                }
                contentWidth = Math.max(contentWidth, maxLineWidth);
                
                textX = currentMessage.isOutbound ? 0 : padding; // Will adjust horizontal align later
                textY = currentY;
                currentY += textLayout.getHeight() + 5 * density;
            } else {
                textLayout = null;
            }
            
            // Time and read status
            String timeText = DateFormat.getTimeFormat(getContext()).format(new Date(currentMessage.timestamp));
            if (currentMessage.isOutbound) {
                if (currentMessage.readStatus == TelegramStyleMessage.ReadStatus.READ) {
                    timeText += " ✓✓"; // Read tick
                } else {
                    timeText += " ✓";  // Single tick
                }
            }
            
            timeLayout = new StaticLayout(
                timeText,
                timePaint,
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            );
            
            // Only the first line's width is used, and timeX later right-aligns the time inside
            // the bubble.
            int timeW = (int) timeLayout.getLineWidth(0);
            contentWidth = Math.max(contentWidth, timeW);
            // Example: contentWidth 760 at density 2 gives backgroundWidth 800, and an outbound
            // bubble in a 1000px row starts at bgX = 1000-800-20 = 180.
            backgroundWidth = contentWidth + (int)(20 * density); // 10dp padding each side
            
            // Calculate alignment
            int bgX = currentMessage.isOutbound ? width - backgroundWidth - padding : padding;
            
            // The child is placed here rather than in onLayout. Its top is padding plus 5 raw
            // pixels, so in the example above it spans x 200 to 960 and y 25 to 481.
            if (imageView.getVisibility() == View.VISIBLE) {
                imageView.layout(bgX + padding, padding + 5, 
                                 bgX + padding + imageWidth, padding + 5 + imageHeight);
            }
            
            // Replaces the earlier textX so that text starts one padding inside the bubble for
            // both directions.
            textX = bgX + padding;
            // Right-aligns the time: bgX 180, backgroundWidth 800, timeW 100 and padding 20 give
            // timeX 860.
            timeX = bgX + backgroundWidth - timeW - padding;
            // Adds the time height plus 15dp below it; onDraw places the bubble and the time from
            // this total.
            totalHeight = currentY + timeLayout.getHeight() + (int)(15 * density);
        } else {
            totalHeight = 0;
        }
        
        setMeasuredDimension(width, totalHeight);
    }

    /**
     * Left empty so FrameLayout does not re-place the image child that onMeasure already laid out.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The image child is positioned in onMeasure; text and time are drawn in onDraw
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentMessage == null) return;
        
        float density = getResources().getDisplayMetrics().density;
        
        // Draw background bubble
        int bgColor = currentMessage.isOutbound ? Color.parseColor("#DCF8C6") : Color.parseColor("#F0F0F0");
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        
        // Recomputes the bubble's left edge with the same 10dp margin used in onMeasure; the two
        // agree as long as getWidth equals the measured width.
        int bgX = currentMessage.isOutbound ? getWidth() - backgroundWidth - (int)(10 * density) : (int)(10 * density);
        int bgY = (int)(5 * density);
        
        // The bubble is inset 5dp from the top and bottom of the measured height.
        RectF bgRect = new RectF(bgX, bgY, bgX + backgroundWidth, totalHeight - bgY);
        float radius = 15 * density;
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        
        // Draw text content
        if (textLayout != null) {
            canvas.save();
            canvas.translate(textX, textY);
            textLayout.draw(canvas);
            canvas.restore();
        }
        
        // Draw time
        if (timeLayout != null) {
            canvas.save();
            // The time is anchored 10dp above the bottom edge rather than at currentY, so it stays
            // at the foot of the bubble.
            canvas.translate(timeX, totalHeight - timeLayout.getHeight() - (int)(10 * density));
            timeLayout.draw(canvas);
            canvas.restore();
        }
    }
}
