// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.fenreria.sdk.core;

public class FenreriaAd {
    private final String unitId;

    public FenreriaAd(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
