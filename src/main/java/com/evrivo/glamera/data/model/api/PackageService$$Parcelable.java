/*
 * Turns a PackageService into Parcel data and back, so it can pass through Android's Parcelable
 * mechanism. write first emits an int identity key and then the fields Name and BookingMinutes.
 * read takes the same key and fields in the same order. One IdentityCollection is shared across a
 * single write or a single read, so repeated references to one instance become a single key and
 * come back as one object.
 */
package com.evrivo.glamera.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel adapter for PackageService, written like the one Parceler makes for ProviderSubTag.
 */
public class PackageService$$Parcelable implements Parcelable, ParcelWrapper<com.evrivo.glamera.data.model.api.PackageService> {

  /**
   * The wrapped instance; getParcel returns it unchanged.
   */
  private com.evrivo.glamera.data.model.api.PackageService packageService;

  public PackageService$$Parcelable(com.evrivo.glamera.data.model.api.PackageService wrapped) {
    this.packageService = wrapped;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    com.evrivo.glamera.data.model.api.PackageService$$Parcelable.write(packageService, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrivo.glamera.data.model.api.PackageService packageService, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written with this map. Any other value means the
    // instance was written earlier in the same pass, so only its key goes out.
    int identityHash = identityMap.getKey(packageService);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      identityHash = identityMap.put(packageService);
      parcel.writeInt(identityHash);
      // A Parcel has no field names, so this order must match read exactly. If Name and
      // BookingMinutes were swapped on one side only, each would be read from the slot written for
      // the other.
      parcel.writeString(packageService.Name);
      parcel.writeInt(packageService.BookingMinutes);
    }
  }

  /**
   * Returns 0 because the wrapper holds no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public com.evrivo.glamera.data.model.api.PackageService getParcel() {
    return packageService;
  }

  public static final Parcelable.Creator<com.evrivo.glamera.data.model.api.PackageService$$Parcelable> CREATOR = new Parcelable.Creator<com.evrivo.glamera.data.model.api.PackageService$$Parcelable>() {
    @Override public com.evrivo.glamera.data.model.api.PackageService$$Parcelable createFromParcel(Parcel parcel) {
      return new com.evrivo.glamera.data.model.api.PackageService$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public com.evrivo.glamera.data.model.api.PackageService$$Parcelable[] newArray(int size) {
      return new com.evrivo.glamera.data.model.api.PackageService$$Parcelable[size];
    }
  };

  public static com.evrivo.glamera.data.model.api.PackageService read(Parcel parcel, IdentityCollection identityMap) {
    com.evrivo.glamera.data.model.api.PackageService packageService;
    int identity = parcel.readInt();
    // A key already in the map marks a repeat reference. write emitted no fields for it, so the
    // instance built earlier is returned and nothing more is read.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evrivo.glamera.data.model.api.PackageService) identityMap.get(identity);
    }
    // The new instance is stored under a reserved key before its fields are read, and under the
    // key from the parcel only once they are set.
    int reservation = identityMap.reserve();
    packageService = new com.evrivo.glamera.data.model.api.PackageService();
    identityMap.put(reservation, packageService);
    packageService.Name = parcel.readString();
    packageService.BookingMinutes = parcel.readInt();
    identityMap.put(identity, packageService);
    return packageService;
  }
}
