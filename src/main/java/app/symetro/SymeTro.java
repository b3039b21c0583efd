package app.symetro;

/**
 * Implements BleManager and adds no members of its own.
 */
public class SymeTro implements BleManager {
}
