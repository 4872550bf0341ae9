/*
 * Holds one mediation platform's settings as set by a caller: priority, weight, id and a list of
 * per-network entries. Values are stored and returned without validation.
 */
package app.config;

import java.util.List;

/**
 * Mediation平台配置类
 */
public class MediationConfig {

    private int priority;

    private int weight;

    private String id;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * 网络配置类
     */
    public static class NetworkConfig {
        private int priority;

        private int limit;

        private String id;

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        private String sdk;

        public int getLimit() {
            return limit;
        }

        public int getPriority() {
            return priority;
        }

        public String getId() {
            return id;
        }

        public String getSdk() {
            return sdk;
        }

        public void setSdk(String sdk) {
            this.sdk = sdk;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public String getId() {
        return id;
    }
    /**
     * Stays null until setNetworks is called. The getter returns this same list reference, so
     * changes to it are seen here.
     */
    private List<NetworkConfig> networks;
    public List<NetworkConfig> getNetworks() {
        return networks;
    }
    public void setId(String id) {
        this.id = id;
    }


    public void setNetworks(List<NetworkConfig> networks) {
        this.networks = networks;
    }
}
