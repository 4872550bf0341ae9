/*
 * Callback pair for a countdown: a tick carrying a time value, then finish.
 */
package ads.rewardvideo;

public interface TimerListener {
    void onTick(int time);
    void onFinish();
}
