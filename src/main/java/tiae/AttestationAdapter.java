/*
 * Each stub query maps one-to-one onto the source: a to getStatus, b to isAttested, c to
 * getRiskLevel and d to getScore, with results returned unchanged.
 */
package tiae;

/**
 * Binder stub that answers attestation queries from an {@link AttestationSource}.
 */
class AttestationAdapter extends AttestationStub {

    final AttestationSource source;

    AttestationAdapter(AttestationSource source) {
        this.source = source;
    }

    @Override
    public int a() {
        return source.getStatus();
    }

    @Override
    public boolean b() {
        return source.isAttested();
    }

    @Override
    public int c() {
        return source.getRiskLevel();
    }

    @Override
    public int d() {
        return source.getScore();
    }
}
