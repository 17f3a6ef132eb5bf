/*
 * Flattens a CreateBooking draft into a Parcel and rebuilds it. write emits an identity key, then
 * doubles and ints, the subTags list, Strings, boolean flags, amounts, an inline UserAddress and
 * two trailing doubles. read consumes them in exactly that order. The same IdentityCollection is
 * passed down to ProviderSubTag$$Parcelable and UserAddress$$Parcelable. A sub tag or address
 * object met twice in one pass is therefore written once and rebuilt as one shared instance.
 */
package com.evrivo.glamera.data.model.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel adapter for CreateBooking, written like the one Parceler makes for ProviderSubTag, so the
 * booking draft can pass between the booking screens.
 */
public class CreateBooking$$Parcelable implements Parcelable, ParcelWrapper<com.evrivo.glamera.data.model.other.CreateBooking> {

  /**
   * The wrapped booking; getParcel returns it as-is and writeToParcel passes it to write.
   */
  private com.evrivo.glamera.data.model.other.CreateBooking createBooking;

  public CreateBooking$$Parcelable(com.evrivo.glamera.data.model.other.CreateBooking wrapped) {
    this.createBooking = wrapped;
  }

  /**
   * Each top-level write starts a new IdentityCollection, so identity sharing covers a single
   * parcel write only.
   */
  @Override public void writeToParcel(Parcel parcel, int flags) {
    com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable.write(createBooking, parcel, flags, new IdentityCollection());
  }

  public static void write(com.evrivo.glamera.data.model.other.CreateBooking createBooking, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A booking already in identityMap gets only its key. This branch is taken when the same
    // booking is reached twice within one write.
    int identityHash = identityMap.getKey(createBooking);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      identityHash = identityMap.put(createBooking);
      parcel.writeInt(identityHash);
      // Six doubles in this order: amount, amountAfterPromo, precentageTax, providerLat,
      // providerLng and deliveryFees. read must take the same six in the same order.
      parcel.writeDouble(createBooking.amount);
      parcel.writeDouble(createBooking.amountAfterPromo);
      parcel.writeDouble(createBooking.precentageTax);
      parcel.writeDouble(createBooking.providerLat);
      parcel.writeDouble(createBooking.providerLng);
      parcel.writeDouble(createBooking.deliveryFees);
      // Six ints follow: bookingID, paymentMethod, providerID, editBookingType, employeeID and
      // companyID.
      parcel.writeInt(createBooking.bookingID);
      parcel.writeInt(createBooking.paymentMethod);
      parcel.writeInt(createBooking.providerID);
      parcel.writeInt(createBooking.editBookingType);
      parcel.writeInt(createBooking.employeeID);
      parcel.writeInt(createBooking.companyID);
      // A null list is written as count -1 so read can tell it apart from an empty list, which
      // writes 0 and no items. For example, two tags write 2 followed by two tag records.
      if (createBooking.subTags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(createBooking.subTags.size());
        for (com.evrivo.glamera.data.model.other.ProviderSubTag providerSubTag : createBooking.subTags) {
          // Shares identityMap, so the same ProviderSubTag object listed twice is stored once, and
          // its second entry is just a key.
          com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable.write(providerSubTag, parcel, flags, identityMap);
        }
      }
      // Ten Strings follow, from discountType through paymentMethodTitle; writeString and
      // readString carry a null String back as null.
      parcel.writeString(createBooking.discountType);
      parcel.writeString(createBooking.promoCode);
      parcel.writeString(createBooking.bookingDate);
      parcel.writeString(createBooking.bookingTime24Format);
      parcel.writeString(createBooking.bookingTime12Format);
      parcel.writeString(createBooking.providerName);
      parcel.writeString(createBooking.providerAddress);
      parcel.writeString(createBooking.providerImage);
      parcel.writeString(createBooking.employeeName);
      parcel.writeString(createBooking.paymentMethodTitle);
      // Booleans go out as the int 1 or 0. read turns exactly 1 into true, so any other stored int
      // comes back as false.
      parcel.writeInt(createBooking.requirePaymentForEdit ? 1 : 0);
      parcel.writeInt(createBooking.PriceIncludeTax ? 1 : 0);
      parcel.writeInt(createBooking.acceptOnlinePayment ? 1 : 0);
      parcel.writeInt(createBooking.doneInHome ? 1 : 0);
      // The int NoOfDigitsToRound sits between the four flags and the four amount doubles, and it
      // must keep this slot on both sides.
      parcel.writeInt(createBooking.NoOfDigitsToRound);
      parcel.writeDouble(createBooking.discountValue);
      parcel.writeDouble(createBooking.bookingPaidAmount);
      parcel.writeDouble(createBooking.minBookingAmount);
      parcel.writeDouble(createBooking.minimumDeposit);
      parcel.writeString(createBooking.onlinePaymentReferenceNumber);
      // The address goes inline through UserAddress$$Parcelable with the same identityMap, so its
      // key and six fields sit in the middle of this record. read must call
      // UserAddress$$Parcelable.read at the matching point.
      com.evrivo.glamera.data.model.api.UserAddress$$Parcelable.write(createBooking.userAddress, parcel, flags, identityMap);
      parcel.writeString(createBooking.currency);
      parcel.writeString(createBooking.bookingNote);
      // The last two doubles. Any new field must be added to write and read at the same position,
      // whether at this end or elsewhere.
      parcel.writeDouble(createBooking.requiredAmountForEdit);
      parcel.writeDouble(createBooking.walletBalance);
    }
  }

  /**
   * Returns 0 because the record carries no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public com.evrivo.glamera.data.model.other.CreateBooking getParcel() {
    return createBooking;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper. Each rebuild starts a fresh
   * IdentityCollection, matching writeToParcel.
   */
  public static final Parcelable.Creator<com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable> CREATOR = new Parcelable.Creator<com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable>() {
    @Override public com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable createFromParcel(Parcel parcel) {
      return new com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable(read(parcel, new IdentityCollection()));
    }

    // Required by Parcelable.Creator; returns an array of the requested size holding nulls.
    @Override public com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable[] newArray(int size) {
      return new com.evrivo.glamera.data.model.other.CreateBooking$$Parcelable[size];
    }
  };

  public static com.evrivo.glamera.data.model.other.CreateBooking read(Parcel parcel, IdentityCollection identityMap) {
    com.evrivo.glamera.data.model.other.CreateBooking createBooking;
    int identity = parcel.readInt();
    // A key seen earlier in this read means write emitted only the key. The earlier instance is
    // returned and no fields are read.
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved is treated as a loop, and the read stops with
      // ParcelerRuntimeException.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evrivo.glamera.data.model.other.CreateBooking) identityMap.get(identity);
    }
    // The empty booking is put under a reserved key before any field is read. It is put under the
    // parcel's key at the end, once every field is set.
    int reservation = identityMap.reserve();
    createBooking = new com.evrivo.glamera.data.model.other.CreateBooking();
    identityMap.put(reservation, createBooking);
    // These reads mirror write one for one: first the six doubles, then the six ints.
    createBooking.amount = parcel.readDouble();
    createBooking.amountAfterPromo = parcel.readDouble();
    createBooking.precentageTax = parcel.readDouble();
    createBooking.providerLat = parcel.readDouble();
    createBooking.providerLng = parcel.readDouble();
    createBooking.deliveryFees = parcel.readDouble();
    createBooking.bookingID = parcel.readInt();
    createBooking.paymentMethod = parcel.readInt();
    createBooking.providerID = parcel.readInt();
    createBooking.editBookingType = parcel.readInt();
    createBooking.employeeID = parcel.readInt();
    createBooking.companyID = parcel.readInt();
    List<com.evrivo.glamera.data.model.other.ProviderSubTag> providerSubTagList;
    int providerSubTagCount = parcel.readInt();
    // A count of -1 restores a null list and 0 gives an empty ArrayList. A count n reads n tag
    // records; for example, 2 reads two, and either may be a key that points back to a tag built
    // earlier.
    if (providerSubTagCount < 0) {
      providerSubTagList = null;
    } else {
      providerSubTagList = new ArrayList<com.evrivo.glamera.data.model.other.ProviderSubTag>(providerSubTagCount);
      for (int i = 0; i < providerSubTagCount; i++) {
        providerSubTagList.add(com.evrivo.glamera.data.model.other.ProviderSubTag$$Parcelable.read(parcel, identityMap));
      }
    }
    createBooking.subTags = providerSubTagList;
    createBooking.discountType = parcel.readString();
    createBooking.promoCode = parcel.readString();
    createBooking.bookingDate = parcel.readString();
    createBooking.bookingTime24Format = parcel.readString();
    createBooking.bookingTime12Format = parcel.readString();
    createBooking.providerName = parcel.readString();
    createBooking.providerAddress = parcel.readString();
    createBooking.providerImage = parcel.readString();
    createBooking.employeeName = parcel.readString();
    createBooking.paymentMethodTitle = parcel.readString();
    // The comparison with 1 turns each stored int back into a boolean; a stored 0 gives false.
    createBooking.requirePaymentForEdit = parcel.readInt() == 1;
    createBooking.PriceIncludeTax = parcel.readInt() == 1;
    createBooking.acceptOnlinePayment = parcel.readInt() == 1;
    createBooking.doneInHome = parcel.readInt() == 1;
    createBooking.NoOfDigitsToRound = parcel.readInt();
    createBooking.discountValue = parcel.readDouble();
    createBooking.bookingPaidAmount = parcel.readDouble();
    createBooking.minBookingAmount = parcel.readDouble();
    createBooking.minimumDeposit = parcel.readDouble();
    createBooking.onlinePaymentReferenceNumber = parcel.readString();
    // Reads the inline address record with the shared map, from the slot where write placed it.
    createBooking.userAddress = com.evrivo.glamera.data.model.api.UserAddress$$Parcelable.read(parcel, identityMap);
    createBooking.currency = parcel.readString();
    createBooking.bookingNote = parcel.readString();
    createBooking.requiredAmountForEdit = parcel.readDouble();
    createBooking.walletBalance = parcel.readDouble();
    // Only now is the finished booking stored under the key read at the start.
    identityMap.put(identity, createBooking);
    return createBooking;
  }
}
