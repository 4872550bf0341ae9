/*
 * Declares a class with no state or behavior beyond construction.
 */
package ads.rewardvideo;

class EmptyHolder {

    EmptyHolder() {
        super();
    }
}
