// Backend stand-in for the app's own server: one endpoint's logic, registered by name in Backend.
package server;

/**
 * Answers one endpoint. Runs while the caller holds the lock on the State, so it may read and
 * change the state freely. The returned object is written as JSON (usually a {@link Reply}).
 */
public interface Handler {
    Object handle(Req r) throws Exception;
}
