// Stand-in for the Adjust attribution SDK (an AAR and an attribution service, not rebuilt): called members only.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
