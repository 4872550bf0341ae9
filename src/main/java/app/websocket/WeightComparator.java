/*
 * Orders endpoints by descending summed score, returning 0 for equal scores so the stable
 * Collections.sort keeps URL list order among ties; e.g. scores 2, 5, 0 sort to 5, 2, 0.
 */
package app.websocket;

import java.util.Comparator;

class WeightComparator implements Comparator<ConnectionStrategy.Endpoint> {

    final ConnectionStrategy strategy;

    WeightComparator(ConnectionStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public int compare(ConnectionStrategy.Endpoint a, ConnectionStrategy.Endpoint b) {
        int value = a.weight - b.weight;

        if (value > 0) {
            return -1;
        }
        return value < 0 ? 1 : 0;
    }
}
