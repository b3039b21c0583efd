package agent;

/**
 * Marks the screens and view models that show the voice agents of the current device.
 */
public interface AgentView {
}
