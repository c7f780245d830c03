/*
 * Implements zzlk as a thin pass-through: every method hands its arguments unchanged to one method
 * of the zzfb held in delegate and returns that method's result unchanged. The class keeps no
 * state of its own besides delegate, adds no checks and needs no call order, so nulls and failures
 * from the delegate reach the caller as they are. The method names differ on the two sides, so the
 * pairing is fixed only by these bodies; for example zzp goes to zzm and zzb goes to zzj.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class MeasurementForwarder implements zzlk {
    public final zzfb delegate;

    /**
     * The delegate is stored as given and never replaced, so every forwarded call on this instance
     * reaches the same object.
     */
    public MeasurementForwarder(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zzp(String str, String str2, Bundle bundle) {
        this.delegate.zzm(str, str2, bundle);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzj(str, str2, bundle, j);
    }

    @Override
    public final List zzq(String str, String str2) {
        return this.delegate.zzn(str, str2);
    }

    @Override
    public final Map zzd(String str, String str2, boolean z) {
        return this.delegate.zzC(str, str2, z);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.delegate.zzi(str, str2, bundle);
    }

    @Override
    public final int zzr(String str) {
        return this.delegate.zzF(str);
    }

    @Override
    public final void zzn(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzm(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final String zzj() {
        return this.delegate.zzy();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzB();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzx();
    }

    @Override
    public final long zzl() {
        return this.delegate.zzz();
    }

    @Override
    public final void zzg(zzjq listener) {
        this.delegate.zzg(listener);
    }

    @Override
    public final void zze(zzjp interceptor) {
        this.delegate.zzd(interceptor);
    }

    @Override
    public final void zzf(zzjq listener) {
        this.delegate.zzf(listener);
    }

    @Override
    public final Object zzx(int i) {
        return this.delegate.zzJ(i);
    }
}
