// Stand-in for the Tapjoy offer-wall SDK (an AAR and an offer-wall service, not rebuilt): called members only; callbacks run on the main looper.
package com.tapjoy;

public interface TJActionRequest {
}
