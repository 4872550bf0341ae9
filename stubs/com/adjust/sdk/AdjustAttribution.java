// Stand-in for the Adjust attribution SDK (an AAR and an attribution service, not rebuilt): called members only.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;

    @Override
    public String toString() {
        return "network:" + network + " campaign:" + campaign + " adgroup:" + adgroup + " creative:" + creative;
    }
}
