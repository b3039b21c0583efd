/*
 * Mutable holder that pairs a resource id with an enabled flag and an optional display name; the
 * id is fixed at construction, while the other two can change later.
 */
package app.holder;

public class ResourceItem {
    private String displayName;
    private String resourceId;
    private boolean enabled;

    /**
     * displayName stays null until setDisplayName is called.
     */
    public ResourceItem(String resourceId, boolean enabled) {
        this.resourceId = resourceId;
        this.enabled = enabled;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
