/*
 * Orders ads by price from highest to lowest, so a sort puts the best bid at index 0. For prices
 * 2.0 and 1.5, compare returns -1 and 2.0 comes first; equal prices return 0.
 */
package ads.mediation2;

import java.util.Comparator;

import ads.core.AdBase;

class PriceComparator implements Comparator<AdBase> {
    final RtbManager rtbManager;

    PriceComparator(RtbManager rtbManager) {
        this.rtbManager = rtbManager;
    }

    @Override
    public int compare(AdBase adBase1, AdBase adBase2) {
        double prc1 = adBase1.getPrice();
        double prc2 = adBase2.getPrice();

        int ret = 0;
        if (prc2 - prc1 < 0) {
            ret = ret - 1;
        } else if (prc2 - prc1 > 0) {
            ret = ret + 1;
        }
        return ret;
    }
}
