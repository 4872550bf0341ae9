package ads.core;

public interface AdInteractionListener2 {
    void onAdShow();
    void onAdClicked();
}
