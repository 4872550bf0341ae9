package rewarded;

import ads.spin.SpinListener;

// The game's listener for the Spin OK placements: icons, interactive pages, offer wall and G-space rewards.
public interface RewardListener extends SpinListener {
}
