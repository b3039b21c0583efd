package permission;

/**
 * Names one permission of the permission guide.
 */
public interface PermissionKey {
    /**
     * Page id under which the guide reports this permission's page ("page_id").
     */
    String getPageId();
}
