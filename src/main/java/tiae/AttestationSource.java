/*
 * Four read-only queries: a status code, an attested flag, a risk level and a score.
 */
package tiae;

/**
 * Supplies the answers an {@link AttestationAdapter} gives.
 */
public interface AttestationSource {
    int getStatus();

    boolean isAttested();

    int getRiskLevel();

    int getScore();
}
