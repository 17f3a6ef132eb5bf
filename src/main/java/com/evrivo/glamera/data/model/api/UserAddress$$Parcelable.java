/*
 * Writes a UserAddress field by field into a Parcel and rebuilds it on the way back. Each record
 * starts with an int identity key from an IdentityCollection. A second write of the same instance
 * in one pass emits only that key, and read then returns the instance it already built.
 * writeToParcel and createFromParcel each start a fresh collection. write and read instead accept
 * one from the caller, as CreateBooking$$Parcelable does, so a containing object can share it.
 */
package com.evrivo.glamera.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel adapter for UserAddress, so Parcels.wrap can pass an address between screens.
 */
public class UserAddress$$Parcelable implements Parcelable, ParcelWrapper<com.evrivo.glamera.data.model.api.UserAddress> {

  private com.evrivo.glamera.data.model.api.UserAddress userAddress;

  public UserAddress$$Parcelable(com.evrivo.glamera.data.model.api.UserAddress wrapped) {
    this.userAddress = wrapped;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    com.evrivo.glamera.data.model.api.UserAddress$$Parcelable.write(userAddress, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrivo.glamera.data.model.api.UserAddress userAddress, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance this map has not seen. put then assigns a new key, which
    // is written ahead of the fields.
    int identityHash = identityMap.getKey(userAddress);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      identityHash = identityMap.put(userAddress);
      parcel.writeInt(identityHash);
      // Six values in a fixed order: the int Id, then five Strings. read takes them in exactly
      // this sequence, so a new field must be added to both methods at the same position.
      parcel.writeInt(userAddress.Id);
      parcel.writeString(userAddress.Location);
      parcel.writeString(userAddress.Mobile);
      parcel.writeString(userAddress.BuildingNo);
      parcel.writeString(userAddress.FloorNo);
      parcel.writeString(userAddress.ApartmentNo);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.evrivo.glamera.data.model.api.UserAddress getParcel() {
    return userAddress;
  }

  /**
   * CREATOR is the static field Android looks up to rebuild this wrapper from a Parcel.
   */
  public static final Parcelable.Creator<com.evrivo.glamera.data.model.api.UserAddress$$Parcelable> CREATOR = new Parcelable.Creator<com.evrivo.glamera.data.model.api.UserAddress$$Parcelable>() {
    @Override public com.evrivo.glamera.data.model.api.UserAddress$$Parcelable createFromParcel(Parcel parcel) {
      return new com.evrivo.glamera.data.model.api.UserAddress$$Parcelable(read(parcel, new IdentityCollection()));
    }

    // Required by Parcelable.Creator; returns an array of the given size whose entries are all
    // null.
    @Override public com.evrivo.glamera.data.model.api.UserAddress$$Parcelable[] newArray(int size) {
      return new com.evrivo.glamera.data.model.api.UserAddress$$Parcelable[size];
    }
  };

  public static com.evrivo.glamera.data.model.api.UserAddress read(Parcel parcel, IdentityCollection identityMap) {
    com.evrivo.glamera.data.model.api.UserAddress userAddress;
    int identity = parcel.readInt();
    // A repeat key means write sent no fields for this address. The instance built earlier in this
    // read is returned instead.
    if (identityMap.containsKey(identity)) {
      // A key that is known but still reserved is treated as an instance loop, and the read stops
      // with ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evrivo.glamera.data.model.api.UserAddress) identityMap.get(identity);
    }
    // The empty address is put under a reserved key before any field is read. The key read from
    // the parcel is mapped only after all six fields are set.
    int reservation = identityMap.reserve();
    userAddress = new com.evrivo.glamera.data.model.api.UserAddress();
    identityMap.put(reservation, userAddress);
    userAddress.Id = parcel.readInt();
    userAddress.Location = parcel.readString();
    userAddress.Mobile = parcel.readString();
    userAddress.BuildingNo = parcel.readString();
    userAddress.FloorNo = parcel.readString();
    userAddress.ApartmentNo = parcel.readString();
    identityMap.put(identity, userAddress);
    return userAddress;
  }
}
