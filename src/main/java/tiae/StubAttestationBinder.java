/*
 * asBinder returns null and every query returns false or 0, so callers get fixed answers with no
 * binder behind them.
 */
package tiae;

import android.os.IBinder;

/**
 * Attestation interface without a binder that returns default values.
 */
public class StubAttestationBinder implements AttestationInterface {

    public StubAttestationBinder() {}

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int a() {
        return 0;
    }
}
