package app.calsafen;

/**
 * What a CalsaFenRepository is created for; the device list manager creates it without one.
 */
public interface CalsaFenExecutor {
}
