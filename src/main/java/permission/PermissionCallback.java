package permission;

/**
 * Runs once the permissions that a waiting task needs are granted.
 */
@FunctionalInterface
public interface PermissionCallback {
    void run();
}
