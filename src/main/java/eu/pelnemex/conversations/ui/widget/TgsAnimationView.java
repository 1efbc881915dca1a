/*
 * Plays an animation stored as a gzip-compressed Lottie JSON file and loops it forever.
 * setAnimationFromTgs opens the file, unzips it as a stream and passes it to
 * LottieCompositionFactory, keyed by the file's absolute path. Once the composition is parsed, the
 * listener sets it on this view and starts playback. Failures while opening, unzipping or parsing
 * are logged rather than thrown.
 */
package eu.pelnemex.conversations.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import eu.pelnemex.conversations.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class TgsAnimationView extends LottieAnimationView {

    public TgsAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationFromTgs(File tgsFile) {
        try {
            final FileInputStream file = new FileInputStream(tgsFile);
            final GZIPInputStream json;
            // The GZIPInputStream constructor reads the gzip header and throws if the file is not
            // gzip. The raw stream is therefore closed here before the exception is rethrown to
            // the outer catch, which logs it.
            try {
                json = new GZIPInputStream(file);
            } catch (IOException e) {
                file.close();
                throw e;
            }
            final var composition = LottieCompositionFactory.fromJsonInputStream(
                    json,
                    tgsFile.getAbsolutePath()
            );
            composition
                    .addListener(comp -> {
                        setComposition(comp);
                        playAnimation();
                        setRepeatCount(ValueAnimator.INFINITE);
                    })
                    .addFailureListener(throwable ->
                            Log.e(Config.LOGTAG, "Failed to load TGS Lottie animation", throwable)
                    );
        } catch (Exception e) {
            Log.e(Config.LOGTAG, "Error unpacking TGS file", e);
        }
    }
}
