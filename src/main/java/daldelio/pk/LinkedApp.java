/*
 * Immutable value holding one linked app's name and the millisecond time it was linked;
 * LinkedAppsActivity builds it and LinkedAppsAdapter shows it.
 */
package daldelio.pk;

public class LinkedApp {
    private final String appName;
    private final long linkedAtTimestamp; // Store as a timestamp

    public LinkedApp(String appName, long linkedAtTimestamp) {
        this.appName = appName;
        this.linkedAtTimestamp = linkedAtTimestamp;
    }

    public String getAppName() {
        return appName;
    }

    public long getLinkedAtTimestamp() {
        return linkedAtTimestamp;
    }
}
