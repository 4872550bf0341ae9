/*
 * Runnable owned by an AdBase. When run, it reports a load failure with code -1 and a message
 * naming the ad's network to the listener current at that moment, and does nothing if no listener
 * is set.
 */
package ads.core;

import strings.StringDecoder;

class TimeoutTask implements Runnable{
    final AdBase owner;
    TimeoutTask(AdBase owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.getLoadListener() != null)
            owner.getLoadListener().onAdFailed(-1, StringDecoder.decode(new byte[]{}, "") + owner.getNetwork() + StringDecoder.decode(new byte[]{}, ""));
    }


}
