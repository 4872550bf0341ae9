/*
 * Shows a native ad unit as an image filling the view, loaded with Glide when the unit has an
 * image URL, with the unit's title on one line along the image's bottom edge. Nothing is built
 * when the unit is null or when the one-argument constructor is used. Width and height only choose
 * centering rules and, for views taller than wide, a bottom margin for the title.
 */
package ads.rewardvideo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ads.AdUnit;
import strings.StringDecoder;

public class NativeAdView extends RelativeLayout {
    private AdUnit unitId;
    private int width;
    private int height;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AdUnit unitId, int width, int height) {
        super(context);
        this.unitId = unitId;
        this.width = width;
        this.height = height;
        initView(context);
    }

    private void initView(Context context) {
        if (unitId != null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Wider sizes center horizontally, taller ones vertically and square ones in both
            // directions.
            if (width > height) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (width < height) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            ImageView image = new ImageView(context);
            // A generated id lets the title be aligned to the image's bottom edge.
            image.setId(View.generateViewId());
            if (!TextUtils.isEmpty(unitId.imageUrl)) {
                Glide.with(context)
                        .load(unitId.imageUrl)
                        .into(image);
            }
            addView(image, layoutParams);
            // 标题在底部信息条
            if (!TextUtils.isEmpty(unitId.title)) {
                LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
                titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (width < height) {
                    // Lifts the title by half the extra height: width 300 and height 500 give a
                    // margin of 100.
                    titleParams.bottomMargin = (height - width) / 2;
                }
                TextView title = new TextView(context);
                title.setSingleLine(true);
                // TruncateAt.valueOf throws if the name matches no TruncateAt constant.
                title.setEllipsize(TextUtils.TruncateAt.valueOf(StringDecoder.decode(new byte[]{}, "")));
                title.setTextColor(Color.BLACK);
                title.setText(unitId.title);
                addView(title, titleParams);
            }
        }
    }
}
