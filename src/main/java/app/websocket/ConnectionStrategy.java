/*
 * Base for strategies that race WebSocket connections to the manager's URLs. connection builds one
 * Endpoint per URL, carrying the URL's summed past score and a fresh score slot appended to its
 * history. It then sorts them by descending score, so subclasses open the best-scored URLs first.
 * Subclasses attach a SocketClient to each endpoint, set current to the winner and call
 * checkAllFailed to tell the manager when every endpoint has died.
 */
package app.websocket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ConnectionStrategy {

    abstract String getName();

    protected final SocketManager manager;
    /**
     * Set when a socket first opens; once true, later opens no longer pick a winner.
     */
    protected boolean finished = false;

    protected Endpoint[] endpoints;
    /**
     * The winning endpoint; null until a socket opens.
     */
    Endpoint current;

    ConnectionStrategy(SocketManager manager) {
        this.manager = manager;
    }

    protected void checkAllFailed() {
        int count = 0;
        for (int i = 0; i < this.endpoints.length; i++) {
            ConnectionStrategy.Endpoint endpoint = this.endpoints[i];
            if (endpoint != null &&
                    (endpoint.socket != null &&
                            (endpoint.socket.getState() == SocketClient.SocketStates.FAILURE ||
                                    endpoint.socket.getState() == SocketClient.SocketStates.CLOSED))) {
                ++count;
            }
        }
        // Null slots and endpoints without a socket are not counted, so this never fires while
        // such a slot exists; e.g. states FAILURE, CLOSED, CONNECTING give count 2 of 3 and no
        // report.
        if (count == this.endpoints.length) {
            this.manager.notifyExhausted(this);
        }
    }


    public void connection(){
        String[] urls = this.manager.urls;
        List<Endpoint> list = new ArrayList<>();
        for (String url : urls) {
            Endpoint endpoint = new Endpoint();
            endpoint.url = url;
            endpoint.weight = this.manager.totalWeight(url);
            // totalWeight is read before the new zero slot is added, and the strategy later
            // records this attempt's score through weightRef.
            endpoint.weightRef = this.manager.addWeight(url);
            list.add(endpoint);
        }

        Collections.sort(list, new WeightComparator(ConnectionStrategy.this));
        this.endpoints = new Endpoint[urls.length];
        list.toArray(this.endpoints);
    }

    /**
     * index is the position DelayedStrategy opened the endpoint at; order is SequentialStrategy's
     * 1-based arrival order, 0 if it never opened.
     */
    class Endpoint {
        SocketClient socket;
        public int weight;
        public SocketManager.Weight weightRef;
        public int index;
        public int order;
        String url;
    }
}
