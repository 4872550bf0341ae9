/*
 * Plain data classes that a JSON binder fills through the mapping.FieldAlias key on each public
 * field. ConfigRoot is the top level and reaches the rest through nested objects, lists and maps.
 * ConfigData groups network lists, URL groups and bids, placement groups hold NetworkSlot lists,
 * and string-keyed maps hold lists of NetworkRef, SdkSlot and WaterfallStrategy, plus VideoSetting
 * values. The classes carry no logic, so any field that is not set stays at its Java default.
 */
package api.model;

import java.util.List;
import java.util.Map;

/**
 * Ad-network configuration model.
 */
public class AdConfig {

    // ── Root ──────────────────────────────────────────────────────────────────

    public class ConfigRoot {
        /**
         * ConfigRoot and the other non-static classes need an enclosing AdConfig instance to be
         * created. ConfigData, NamedValueLists, NamedValue and BidInfo do not.
         */
        @mapping.FieldAlias("ef3ba008782adb4b-1171365245") public String version;
        /**
         * Holds the network lists, waterfall, URL groups and bids of the configuration.
         */
        @mapping.FieldAlias("afa35577d71e41250958139fb978a93f-1171365245") public ConfigData adConfig;
        /**
         * The null initialisers match the default. Any absent key leaves its field null, so
         * readers must check these maps and lists.
         */
        @mapping.FieldAlias("c7c845f7bf2be92d793c1da7b8be625023b468a3879bc61c-1171365245") public List<PlacementGroup> placements = null;
        @mapping.FieldAlias("1da3414aa2f0f3ca1b6885664e8a5f93-1171365245") public Map<String, Object> networkParams;
        @mapping.FieldAlias("0a5992cc2fb41fdb09cfc04b5f4c152b-1171365245") public Map<String, Object> eventParams = null;
        @mapping.FieldAlias("db6f59a0873816e9-1171365245") public Map<String, Object> userParams = null;
        @mapping.FieldAlias("3dd642bec0a895848debca7885a8a367-1171365245") public Map<String, Object> adParams = null;
        /**
         * Its value type matches fallbackMap's, so both map a string key to a list of NetworkRef.
         */
        @mapping.FieldAlias("8e838574d6ea544c-1171365245") public Map<String, List<NetworkRef>> networksByPlacement;
        @mapping.FieldAlias("c7c845f7bf2be92d1a6eef3e62d9e2a4-1171365245") public Map<String, List<SdkSlot>> sdkSlots;
        /**
         * Uses the same key as NamedValueLists.excluded, one level down.
         */
        @mapping.FieldAlias("4c970fd72dc2e875-1171365245") public NamedValueLists adAttributes;
        @mapping.FieldAlias("cb2f9cfa2f288ad032d77c6d40126db5-1171365245") public Map<String, Object> trackingParams = null;
        @mapping.FieldAlias("1f26cd04ddf80ca97bba28b3b7793c80-1171365245") public Map<String, Map<String, String>> extras = null;
        /**
         * Each key maps to a list of WaterfallStrategy entries, each with strategy, cap, weight
         * and delay.
         */
        @mapping.FieldAlias("86f8a95562dbdc62591256bb0eec1a84-1171365245") public Map<String, List<WaterfallStrategy>> strategyMap;
        @mapping.FieldAlias("b2b30f559951e46535cf00cc9d50ff521a6eef3e62d9e2a4-1171365245") public Map<String, List<NetworkRef>> fallbackMap;
        @mapping.FieldAlias("443e1e3c0bde4dcc-1171365245") public ClientSettings client;
        /**
         * Keyed by string; each VideoSetting pairs an int video with a long timeoutMs.
         */
        @mapping.FieldAlias("70a3f47e3e4e82ac7db0692bd46f9ee0-1171365245") public Map<String, VideoSetting> timeouts;
    }

    // ── ConfigData (adConfig sub-object) ──────────────────────────────────────

    public static class ConfigData {
        /**
         * all and waterfall both hold NetworkRef entries, under different keys.
         */
        @mapping.FieldAlias("6e0c999f73cc3826-1171365245") public List<NetworkRef> all;
		@mapping.FieldAlias("4206da4f577d8522-1171365245") public List<NetworkRef> waterfall;
		/**
		 * Each UrlInfo carries sdk and url plus five int values.
		 */
		@mapping.FieldAlias("dc607e4f43c030a596b62134c39fc6fa0958139fb978a93f-1171365245") public List<UrlInfo> urlGroups;
		@mapping.FieldAlias("03fdc24b93cf2df3a321a2fc15562c0f-1171365245") public List<BidInfo> bids;
    }

    // ── Placement ─────────────────────────────────────────────────────────────

    public class PlacementGroup {
        /**
         * id is a String here, while Transaction and Rule read the same key as an int.
         */
        @mapping.FieldAlias("191ea90ef8a6c84f-1171365245") public String id;
        /**
         * rank reads the same key here as in NetworkRef, NetworkSlot, SdkSlot and UrlInfo.
         */
        @mapping.FieldAlias("f5d6b02031cf4a5c5c6e74098b5100c0-1171365245") public int rank;
		/**
		 * slot shares its key with SdkSlot.slot.
		 */
		@mapping.FieldAlias("4a7b36e2c5908729ce3cc2de018e8ebb-1171365245") public int slot;
        /**
         * Entries are NetworkSlot, so each carries an id besides sdk, rank and weight.
         */
        @mapping.FieldAlias("44c4275208fc7f931a6eef3e62d9e2a4-1171365245") public List<NetworkSlot> networks;
    }

    // ── Network ───────────────────────────────────────────────────────────────

    public class NetworkRef {
        /**
         * Fields sharing an alias, such as sdk, rank and weight, read the same JSON key in every
         * class that declares them.
         */
        @mapping.FieldAlias("41a6e7ab9f185d76-1171365245") public String sdk;
        @mapping.FieldAlias("f5d6b02031cf4a5c5c6e74098b5100c0-1171365245") public int rank;
		/**
		 * weight shares its key with NetworkSlot, WaterfallStrategy and UrlInfo.
		 */
		@mapping.FieldAlias("3777a767e1d6cf43982c4ccd10caf20f-1171365245") public int weight;
    }
	
		/**
		 * Same keys as NetworkRef plus id, so one JSON entry can bind to either class.
		 */
		public class NetworkSlot {
		@mapping.FieldAlias("41a6e7ab9f185d76-1171365245") public String sdk;
        @mapping.FieldAlias("f5d6b02031cf4a5c5c6e74098b5100c0-1171365245") public int rank;
		@mapping.FieldAlias("3777a767e1d6cf43982c4ccd10caf20f-1171365245") public int weight;
		/**
		 * The only NetworkSlot field that NetworkRef lacks; it shares its key with
		 * PlacementGroup.id.
		 */
		@mapping.FieldAlias("191ea90ef8a6c84f-1171365245") public String id;
    }
	
	/**
	 * Binds sdk, rank and slot; rank and slot share their keys with PlacementGroup.
	 */
	public class SdkSlot {
		@mapping.FieldAlias("41a6e7ab9f185d76-1171365245")              public String sdk;
        @mapping.FieldAlias("f5d6b02031cf4a5c5c6e74098b5100c0-1171365245")  public int rank;
		@mapping.FieldAlias("4a7b36e2c5908729ce3cc2de018e8ebb-1171365245")   public int slot;
	}
	
	public class WaterfallStrategy {
		@mapping.FieldAlias("afc10b818585d36e1a6eef3e62d9e2a4-1171365245") public String strategy;
		/**
		 * cap shares its key with UrlInfo.cap.
		 */
		@mapping.FieldAlias("8859560d649bfe051a6eef3e62d9e2a4-1171365245") public int cap;
		@mapping.FieldAlias("3777a767e1d6cf43982c4ccd10caf20f-1171365245") public int weight;
		/**
		 * delay is a bare int; the class defines no unit for it.
		 */
		@mapping.FieldAlias("80893d4762b04d9e9a9ae0e0f5d42709-1171365245") public int delay;
	}
	
	public class VideoSetting {
		@mapping.FieldAlias("b5b8062e875025ac-1171365245") public int video;
		/**
		 * Declared long, unlike the int fields elsewhere; an absent key leaves it 0.
		 */
		@mapping.FieldAlias("358c77dbb9a7bf26871047f9bbc1a5f2-1171365245") public long timeoutMs;
	}
	
	public class ClientSettings{
		/**
		 * Stays 0 when the key is absent.
		 */
		@mapping.FieldAlias("908dde447f8bdef4dd5ea6e7a6777ccfd5467b78d38d6f972d3c686f9b88b741-1171365245") public float sampleRate = 0.0F;
	}

    /**
     * Static, so it binds without an enclosing AdConfig; included and excluded both stay null when
     * absent.
     */
    public static class NamedValueLists {
        @mapping.FieldAlias("bec3d43c065f7240-1171365245") public List<NamedValue> included;
        @mapping.FieldAlias("4c970fd72dc2e875-1171365245") public List<NamedValue> excluded;
    }

    public static class NamedValue {
        /**
         * Both fields are plain strings and stay null when their keys are missing.
         */
        @mapping.FieldAlias("fd635a316e71329b191ea90ef8a6c84f-1171365245") public String qualifier;
        @mapping.FieldAlias("452744c8f7b35835-1171365245") public String name;
    }

    public class UrlInfo {
        @mapping.FieldAlias("41a6e7ab9f185d76-1171365245") public String sdk;
        @mapping.FieldAlias("0944568431dc0760-1171365245") public String url;
        @mapping.FieldAlias("f5d6b02031cf4a5c5c6e74098b5100c0-1171365245") public int rank;
		@mapping.FieldAlias("3777a767e1d6cf43982c4ccd10caf20f-1171365245") public int weight;
		/**
		 * url, priority and limit appear only in UrlInfo; sdk, rank, weight and cap share their
		 * keys with other classes here.
		 */
		@mapping.FieldAlias("7a55514121e733ea952c8814d771c167-1171365245") public int priority;
		@mapping.FieldAlias("7624f2137355a3f7bf105d5c62a57d9c-1171365245") public int limit;
		@mapping.FieldAlias("8859560d649bfe051a6eef3e62d9e2a4-1171365245") public int cap;
    }
	
	/**
	 * The only model without a no-argument constructor; instances are built from sdk, price and
	 * reference.
	 */
	public static class BidInfo {
		@mapping.FieldAlias("41a6e7ab9f185d76-1171365245") 
		public String sdk;
        
		/**
		 * price is a double, the only floating-point field besides ClientSettings.sampleRate.
		 */
		@mapping.FieldAlias("2456b412097b2dcd-1171365245") 
		public double price;
        
		@mapping.FieldAlias("7aefdde700792117191ea90ef8a6c84f-1171365245") 
		public String reference;
		
		/**
		 * Fields are set straight from the arguments with no checks, so a null sdk or reference is
		 * kept.
		 */
		public BidInfo(String sdk, double price, String reference){
			this.sdk = sdk;
			this.price = price;
			this.reference = reference;
		}
    }
}
