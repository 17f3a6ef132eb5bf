/*
 * Parcelable Result that carries one Status across the binder, written as safe-parcel field 1 and
 * read back by StatusResultCreator.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
  private final Status status;
	static {
		new StatusResult(Status.RESULT_SUCCESS);
	}
	public StatusResult(Status status) {
		// The status may be null when read from a parcel lacking field 1.
		this.status = status;
	}

	@Override
	public final Status getStatus() {
	  return this.status;
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		int headerStart = SafeParcelWriter.beginObjectHeader(paramParcel);
		// A null status is omitted from the parcel, since writeNull is false.
		SafeParcelWriter.writeParcelable(paramParcel, 1, this.status, paramInt, false);
		SafeParcelWriter.finishObjectHeader(paramParcel, headerStart);
	}
}
