/*
 * Works like ShowCrossPromoInActivityTask but without an activity. The five values are copied into
 * final fields, declared after the methods, and passed to the five-argument showCrossPromo on run.
 */
package ads6;

import ads4.AdManager;

class ShowCrossPromoTask implements Runnable
{

    ShowCrossPromoTask(String placementId, int width, int height, int left, 
            int top)
    {
        finalPlacementId = placementId;
        finalWidth = width;
        finalHeight = height;
        finalLeft = left;
        finalTop = top;
    }

    @Override
    public void run()
    {
        AdManager.getInstance().showCrossPromo(finalPlacementId, finalWidth, finalHeight, finalLeft, finalTop);
    }

    final String finalPlacementId;
    final int finalWidth;
    final int finalHeight;
    final int finalLeft;
    final int finalTop;
}
