/*
 * Swaps the left icon between the default and alternate toggle drawables on each tap, comparing
 * drawable constant states to tell which one is showing.
 */
package ads.rewardvideo;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.game.AppResources;

class SoundToggleListener implements View.OnClickListener {
    final AdBannerView adBannerView;

    SoundToggleListener(AdBannerView adBannerView) {
        this.adBannerView = adBannerView;
    }

    @Override
    public void onClick(View v) {
        Drawable drawableRes = ContextCompat.getDrawable(adBannerView.getContext(), AppResources.drawable.toggle_icon_alternate);
        if (drawableRes != null) {
            Drawable leftIconDrawable = adBannerView.leftIconView.getDrawable();
            // Drawables loaded from the same resource share a constant state, so a showing
            // alternate icon flips back to default and anything else becomes alternate.
            if (leftIconDrawable.getConstantState().equals(drawableRes.getConstantState())) {
                adBannerView.leftIconView.setImageDrawable(ContextCompat.getDrawable(adBannerView.getContext(), AppResources.drawable.toggle_icon_default));
            } else {
                adBannerView.leftIconView.setImageDrawable(ContextCompat.getDrawable(adBannerView.getContext(), AppResources.drawable.toggle_icon_alternate));
            }
        } else {
            // When the alternate drawable cannot be loaded, the same lookup is tried again to set
            // it.
            adBannerView.leftIconView.setImageDrawable(ContextCompat.getDrawable(adBannerView.getContext(), AppResources.drawable.toggle_icon_alternate));
        }
    }
}
