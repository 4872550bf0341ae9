package ads.core;

import codec.StringCodec;

class TimeoutTask implements Runnable{
    final AdBase owner;
    TimeoutTask(AdBase owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        if (owner.getListener2() != null)
            owner.getListener2().onAdFailed(-1, StringCodec.decode(new byte[]{}, "") + owner.getNetwork() + StringCodec.decode(new byte[]{}, ""));
    }


}
