package ads.core;

import strings.StringDecoder;

class TimeoutTask implements Runnable{
    final AdBase owner;
    TimeoutTask(AdBase owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.getListener2() != null)
            owner.getListener2().onAdFailed(-1, StringDecoder.decode(new byte[]{}, "") + owner.getNetwork() + StringDecoder.decode(new byte[]{}, ""));
    }


}
