/*
 * A device-orientation request with no fields. Writing it emits only a safe-parcel header, and
 * reading it skips whatever fields the sender included. As a result every instance is
 * interchangeable, which equals and hashCode reflect.
 */
package locationapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A device-orientation request with default settings; it parcels as an empty safe-parcel object.
 */
public final class OrientationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OrientationRequest> CREATOR = new Parcelable.Creator<OrientationRequest>() {
        @Override
        public OrientationRequest createFromParcel(Parcel parcel) {
            // Reads the object header and returns the position where the object ends; a malformed
            // header makes it throw.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Each field is skipped using its own header, so a sender that includes fields
                // still parses into the default request.
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            // Throws if reading ran past the declared end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OrientationRequest();
        }

        @Override
        public OrientationRequest[] newArray(int size) {
            return new OrientationRequest[size];
        }
    };

    /** Every request holds the same defaults, so any two are equal. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof OrientationRequest;
    }

    @Override
    public int hashCode() {
        // A constant hash, the same for every instance, keeps hashCode consistent with an equals
        // that treats all instances as equal.
        return OrientationRequest.class.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header is begun and finished at once, which gives an object with zero field bytes.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
