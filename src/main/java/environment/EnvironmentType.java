package environment;

/**
 * The cloud environment that the app talks to.
 */
public enum EnvironmentType {
    /**
     * The live servers.
     */
    RELEASE,
    /**
     * The beta servers.
     */
    BETA,
    /**
     * The test servers.
     */
    TEST
}
