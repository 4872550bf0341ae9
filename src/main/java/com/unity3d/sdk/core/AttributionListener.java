/*
 * Adjust attribution callback that, on each attribution change, makes the SdkFacade singleton
 * refresh its enabled state without reading the attribution.
 */
package com.unity3d.sdk.core;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import app.facade.SdkFacade;

class AttributionListener implements OnAttributionChangedListener{
	@Override
	public void onAttributionChanged(final AdjustAttribution attribution){
		SdkFacade.getInstance().refreshEnabled();
	}

}
