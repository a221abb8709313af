// Stand-in for android-gif-drawable GifImageView: a plain ImageView (shows the image's first frame, no GIF decoding).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
