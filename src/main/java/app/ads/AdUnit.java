/*
 * Mutable data for one ad; url starts as an empty string, the other String fields as null.
 */
package app.ads;

public class AdUnit {
    public long endTime;
    public String iconUrl;
    public String id;
    public String imageUrl;
    public String packageName;
    public long startTime;
    public String title;
    public String type;
    public String url = "";
    public int weight;
}
