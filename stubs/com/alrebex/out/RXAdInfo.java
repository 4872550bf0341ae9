// Stand-in for the RX ad SDK (an ad service, not rebuilt): called members only; callbacks run on the main looper.
package com.alrebex.out;

public class RXAdInfo {
    private final String unitId;

    public RXAdInfo(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
