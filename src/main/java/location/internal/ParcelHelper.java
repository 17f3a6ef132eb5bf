/*
 * Marshals binder arguments in the typed-object layout: an int 1 followed by the object's fields,
 * or a lone 0 for null. Booleans are written as the ints 1 or 0.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binder argument marshalling: a typed object is a presence flag followed by its fields.
 */
final class ParcelHelper {
	static void writeTypedObject(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
			return;
		}
		parcel.writeInt(1);
		value.writeToParcel(parcel, 0);
	}

	static <T extends Parcelable> T createTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
		// Any nonzero flag counts as present, and only then is the creator asked to read fields.
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	static void writeBoolean(Parcel parcel, boolean value) {
		parcel.writeInt(value ? 1 : 0);
	}
}
