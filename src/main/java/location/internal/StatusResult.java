package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import api.StatusProvider;
import safeparcel.BaseParcelable;
import safeparcel.ParcelWriter;

/**
 * Parcelable wrapper around a single Status.
 */
public final class StatusResult extends BaseParcelable implements StatusProvider {
  public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
  private final Status status;
	static {
		new StatusResult(Status.f);
	}
	public StatusResult(Status status) {
		this.status = status;
	}

	@Override
	public final Status getStatus() {
	  return this.status;
	}

	@Override
	public final void writeToParcel(Parcel paramParcel, int paramInt) {
		// Field id 1 must match the id StatusResultCreator reads; any other id is skipped there,
		// which would leave status null.
		int headerStart = ParcelWriter.beginObjectHeader(paramParcel);
		ParcelWriter.writeParcelable(paramParcel, 1, this.status, paramInt, false);
		ParcelWriter.finishObjectHeader(paramParcel, headerStart);
	}
}
