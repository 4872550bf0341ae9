/*
 * Receives the OkSpin SDK callbacks and forwards them into the shared SpinManager state. Most
 * per-position callbacks call isAllowed(position) to choose between the primary listener and the
 * secondary listener, each skipped when null. Open and click events are then reported either to
 * the mediation callback or through sendEvent, depending on the manager's mediation flag. Closing
 * the reward space starts a reward query whose result is handled by GSpaceRewardsCallback, and a
 * successful init sets the manager's enabled flag.
 */
package ads.spin;

import android.util.Log;

import com.spin.ok.gp.OkSpin;

import strings.StringDecoder;

/**
 * OkSpin SDK 回调
 */
class SpinListenerAdapter implements OkSpin.SpinListener {
    SpinListenerAdapter(SpinManager spinManager) {
        // The adapter holds no state of its own; every callback reads and writes this manager's
        // fields.
        this.spinManager = spinManager;
    }

    /**
     * 监听  G 空间 回调
     */
    @Override
    public void onGSpaceClose(String position) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // Each close issues a fresh query, and the new callback reaches the manager through this
        // adapter.
        OkSpin.queryGSpaceRewards(new GSpaceRewardsCallback(this));
    }

    /**
     * 监听G 空间 回调
     */
    @Override
    public void onGSpaceOpen(String position) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // Unlike the other open callbacks, this one always goes to the primary listener, with no
        // isAllowed check.
        if (spinManager.listener != null) {
            spinManager.listener.onInteractiveOpen(position);
        }
        // In mediation mode only the mediation callback learns of the show; otherwise the event is
        // reported through sendEvent with a zero value and the position passed twice.
        if (spinManager.mediation) {
            if (spinManager.interactiveCallback != null) {
                spinManager.interactiveCallback.onAdShow();
            }
        } else {
            spinManager.sendEvent(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), position, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0, "", "", StringDecoder.decode(new byte[]{}, ""), position);
        }
    }

    /**
     * SDK 回调
     */
    @Override
    public void onUserInteraction(String position, String s1) {

    }

    /**
     * 监听G 空间 回调
     */
    @Override
    public void onGSpaceOpenFailed(String position, com.spin.ok.gp.utils.Error error) {

    }

    /**
     * SDK 回调
     */
    @Override
    public void onInteractiveClose(String position) {
        // Close events send no report of their own; they are only routed by position.
        if (spinManager.isAllowed(position)) {
            if (spinManager.listener != null) {
                spinManager.listener.onInteractiveClose(position);
            }
        } else {
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onInteractiveClose(position);
            }
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onInteractiveOpen(String position) {
        spinManager.logDebug(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // str starts at a default label and is replaced in whichever branch runs, so afterwards it
        // records which listener received the open.
        String str = StringDecoder.decode(new byte[]{}, "");
        if (spinManager.isAllowed(position)) {
            str = StringDecoder.decode(new byte[]{}, "");
            if (spinManager.listener != null) {
                spinManager.listener.onInteractiveOpen(position);
            }
        } else {
            str = StringDecoder.decode(new byte[]{}, "");
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onInteractiveOpen(position);
            }
        }

        if (spinManager.mediation) {
            // The label is compared case-insensitively with a fixed value, so in mediation mode
            // onAdShow fires for at most one of the two routing branches.
            if (spinManager.interactiveCallback != null && StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(str)) {
                spinManager.interactiveCallback.onAdShow();
            }
        } else {
            // Outside mediation every open is reported whichever branch ran, with the label
            // telling the two apart.
            spinManager.sendEvent(StringDecoder.decode(new byte[]{}, ""), str, position, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0, "", "", StringDecoder.decode(new byte[]{}, ""), position);
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onInteractiveOpenFailed(String position, com.spin.ok.gp.utils.Error error) {
        spinManager.logDebug(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));

        // Open failures are only routed; they produce no mediation callback and no event report.
        if (spinManager.isAllowed(position)) {
            if (spinManager.listener != null) {
                spinManager.listener.onInteractiveOpenFailed(position, error);
            }
        } else {
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onInteractiveOpenFailed(position, error);
            }
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onOfferWallClose(String position) {

    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onOfferWallOpen(String position) {

    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onOfferWallOpenFailed(String position, com.spin.ok.gp.utils.Error error) {

    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onIconClick(String position) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // Works like onInteractiveOpen: from records the branch taken, and in mediation mode the
        // click reaches onAdClicked only when from matches the fixed label.
        String from = StringDecoder.decode(new byte[]{}, "");
        if (spinManager.isAllowed(position)) {
            from = StringDecoder.decode(new byte[]{}, "");
            if (spinManager.listener != null) {
                spinManager.listener.onIconClick(position);
            }
        } else {
            from = StringDecoder.decode(new byte[]{}, "");
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onIconClick(position);
            }
        }

        if (spinManager.mediation) {
            if (spinManager.interactiveCallback != null && StringDecoder.decode(new byte[]{}, "").equalsIgnoreCase(from)) {
                spinManager.interactiveCallback.onAdClicked();
            }
        } else {
            spinManager.sendEvent(StringDecoder.decode(new byte[]{}, ""), from, position, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0, "", "", StringDecoder.decode(new byte[]{}, ""), position);
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onIconLoadFailed(String position, com.spin.ok.gp.utils.Error error) {
        // The icon load, ready and show-failure callbacks only route to one listener; they report
        // no events.
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, "")+ error.getMsg() + position);
        if (spinManager.isAllowed(position)) {
            if (spinManager.listener != null) {
                spinManager.listener.onIconLoadFailed(position, error);
            }
        } else {
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onIconLoadFailed(position, error);
            }
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onIconReady(String position) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, "")+ position);
        if (spinManager.isAllowed(position)) {
            if (spinManager.listener != null) {
                spinManager.listener.onIconReady(position);
            }
        } else {
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onIconReady(position);
            }
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onIconShowFailed(String position, com.spin.ok.gp.utils.Error error) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, "")+error.getMsg() + position);
        if (spinManager.isAllowed(position)) {
            if (spinManager.listener != null) {
                spinManager.listener.onIconShowFailed(position, error);
            }
        } else {
            if (spinManager.secondaryListener != null) {
                spinManager.secondaryListener.onIconShowFailed(position, error);
            }
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onInitFailed(com.spin.ok.gp.utils.Error error) {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, "")+ error.getMsg());
        // Init results go only to the primary listener, since there is no position to pass to
        // isAllowed.
        if (spinManager.listener != null) {
            spinManager.listener.onInitFailed(error);
        }
    }

    /**
     * SDK 官方回调接口
     */
    @Override
    public void onInitSuccess() {
        Log.v(SpinManager.TAG, StringDecoder.decode(new byte[]{}, ""));
        // enabled is set before the listener runs, so a listener reacting to success already sees
        // the manager enabled.
        spinManager.enabled = true;
        if (spinManager.listener != null) {
            spinManager.listener.onInitSuccess();
        }
    }
    /**
     * Shared with GSpaceRewardsCallback, which reaches the manager through this field.
     */
    final SpinManager spinManager;
}
