/*
 * Lets a ProviderSubTag travel in an Android Parcel by wrapping it and writing or reading its
 * fields one by one. An org.parceler IdentityCollection tracks the instances already handled. An
 * instance met twice in one parcel is therefore written once and read back as one shared object.
 * Write and read walk the fields in the same fixed order, with no names or tags. Any field added
 * to ProviderSubTag has to go in at the same position in both.
 */
package com.evrivo.glamera.data.model.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProviderSubTag$$Parcelable implements Parcelable, ParcelWrapper<com.evrivo.glamera.data.model.other.ProviderSubTag> {

  private com.evrivo.glamera.data.model.other.ProviderSubTag providerSubTag;

  public ProviderSubTag$$Parcelable(com.evrivo.glamera.data.model.other.ProviderSubTag wrappedTag) {
    this.providerSubTag = wrappedTag;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection is used for each top-level write, so identity keys only have
    // meaning within this parcel.
    com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable.write(providerSubTag, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrivo.glamera.data.model.other.ProviderSubTag providerSubTag, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet written. Otherwise only the key is written and the
    // fields are skipped, and read returns the already-built object for that key.
    int identityHash = identityMap.getKey(providerSubTag);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      identityHash = identityMap.put(providerSubTag);
      parcel.writeInt(identityHash);
      // A null list is written as count -1 so read can restore null, which stays distinct from an
      // empty list with count 0.
      if (providerSubTag.images == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(providerSubTag.images.size());
        for (String string : providerSubTag.images) {
          parcel.writeString(string);
        }
      }
      parcel.writeInt(providerSubTag.bookingServiceId);
      // Booleans are written as 1 or 0; read treats only 1 as true.
      parcel.writeInt(providerSubTag.isOffer ? 1 : 0);
      parcel.writeString(providerSubTag.description);
      parcel.writeDouble(providerSubTag.minimumDeposit);
      parcel.writeInt(providerSubTag.isServiceHaveOffer ? 1 : 0);
      parcel.writeInt(providerSubTag.isPackage ? 1 : 0);
      parcel.writeString(providerSubTag.title);
      parcel.writeString(providerSubTag.duration);
      parcel.writeDouble(providerSubTag.newPriceAfterOffer);
      parcel.writeInt(providerSubTag.offerSettingID);
      if (providerSubTag.packageServices == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(providerSubTag.packageServices.size());
        // Nested PackageService entries share identityMap, so an object reachable from two tags is
        // written once.
        for (com.evrivo.glamera.data.model.api.PackageService packageService : providerSubTag.packageServices) {
          com.evrivo.glamera.data.model.api.PackageService$$Parcelable.write(packageService, parcel, flags, identityMap);
        }
      }
      parcel.writeDouble(providerSubTag.price);
      parcel.writeInt(providerSubTag.providerID);
      parcel.writeInt(providerSubTag.isSelected ? 1 : 0);
      parcel.writeInt(providerSubTag.offerID);
      parcel.writeString(providerSubTag.currency);
      parcel.writeInt(providerSubTag.id);
      parcel.writeString(providerSubTag.providerName);
      parcel.writeString(providerSubTag.offerTitle);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped instance as it is.
   */
  @Override public com.evrivo.glamera.data.model.other.ProviderSubTag getParcel() {
    return providerSubTag;
  }

  public static final Parcelable.Creator<com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable> CREATOR = new Parcelable.Creator<com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable>() {
    @Override public com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts with an empty identity map, matching the fresh map used in
      // writeToParcel.
      return new com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable[] newArray(int size) {
      return new com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable[size];
    }
  };

  public static com.evrivo.glamera.data.model.other.ProviderSubTag read(Parcel parcel, IdentityCollection identityMap) {
    com.evrivo.glamera.data.model.other.ProviderSubTag providerSubTag;
    // Every record starts with its identity key, so read decides from the key alone whether to
    // rebuild or reuse.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is only reserved belongs to an object still being built further up this read.
      // It cannot be reused, so the read stops with ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evrivo.glamera.data.model.other.ProviderSubTag) identityMap.get(identity);
    }
    // The empty instance is registered under a reserved key before any field is read. It is
    // registered under the parcel's own identity key only at the end.
    int reservation = identityMap.reserve();
    providerSubTag = new com.evrivo.glamera.data.model.other.ProviderSubTag();
    identityMap.put(reservation, providerSubTag);
    List<String> imageList;
    int imageCount = parcel.readInt();
    // A negative count restores null, and a count of zero gives an empty list.
    if (imageCount < 0) {
      imageList = null;
    } else {
      imageList = new ArrayList<String>(imageCount);
      for (int i = 0; i < imageCount; i++) {
        String string;
        string = parcel.readString();
        imageList.add(string);
      }
    }
    providerSubTag.images = imageList;
    providerSubTag.bookingServiceId = parcel.readInt();
    providerSubTag.isOffer = parcel.readInt() == 1;
    providerSubTag.description = parcel.readString();
    providerSubTag.minimumDeposit = parcel.readDouble();
    providerSubTag.isServiceHaveOffer = parcel.readInt() == 1;
    providerSubTag.isPackage = parcel.readInt() == 1;
    providerSubTag.title = parcel.readString();
    providerSubTag.duration = parcel.readString();
    providerSubTag.newPriceAfterOffer = parcel.readDouble();
    providerSubTag.offerSettingID = parcel.readInt();
    List<com.evrivo.glamera.data.model.api.PackageService> packageServiceList;
    int packageServiceCount = parcel.readInt();
    if (packageServiceCount < 0) {
      packageServiceList = null;
    } else {
      packageServiceList = new ArrayList<com.evrivo.glamera.data.model.api.PackageService>(packageServiceCount);
      for (int i = 0; i < packageServiceCount; i++) {
        com.evrivo.glamera.data.model.api.PackageService packageService;
        packageService = com.evrivo.glamera.data.model.api.PackageService$$Parcelable.read(parcel, identityMap);
        packageServiceList.add(packageService);
      }
    }
    providerSubTag.packageServices = packageServiceList;
    providerSubTag.price = parcel.readDouble();
    providerSubTag.providerID = parcel.readInt();
    providerSubTag.isSelected = parcel.readInt() == 1;
    providerSubTag.offerID = parcel.readInt();
    providerSubTag.currency = parcel.readString();
    providerSubTag.id = parcel.readInt();
    providerSubTag.providerName = parcel.readString();
    providerSubTag.offerTitle = parcel.readString();
    // From here on, the parcel's identity key maps to this instance. Later back-references to it
    // in the same parcel return it without reading its fields again.
    identityMap.put(identity, (com.evrivo.glamera.data.model.other.ProviderSubTag) providerSubTag);
    return providerSubTag;
  }

}
