package ads6;

import ads4.AdManager;

/**
 * A Runnable that sets the segment of a placement
 */
class SetSegmentTask implements Runnable{
    final String placementId;

    SetSegmentTask(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdManager.getInstance().setSegment( placementId);
    }
}
