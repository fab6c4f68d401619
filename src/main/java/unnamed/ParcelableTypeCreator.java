/*
 * Rebuilds parcelable objects from a Parcel and allocates typed arrays, choosing the target class
 * from the integer type fixed when the creator is built. newArray and createFromParcel share one
 * mapping: types 0 to 28 each pick one class, and any other value falls to DetectedActivity in
 * both methods. Most cases read a field-tagged layout: each int header's low 16 bits give a field
 * id, known ids fill local variables, unknown ids go to SafeParcelReader.K, and the collected
 * values go to the target's constructor or fields. Type 12 instead reads a single raw int. The two
 * static writers emit GetServiceRequest and zzpk using the same field ids that the type 9 and type
 * 24 readers accept.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.DowngradeableSafeParcel;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.zzp;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.drive.metadata.internal.zzq;
import com.google.android.gms.drive.query.internal.zzl;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.zzn;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerLevel;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;
import com.google.android.gms.games.zza;
import com.google.android.gms.games.zzt;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.measurement.internal.zzog;
import com.google.android.gms.measurement.internal.zzol;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzop;
import com.google.android.gms.measurement.internal.zzpk;

import java.util.ArrayList;
import java.util.HashSet;

/** Parcelable creator that reads and allocates the parcelable class selected by {@code type}. */
public final class ParcelableTypeCreator implements Parcelable.Creator {
  /**
   * Selects the class handled by both creator methods; it is final, so one instance always builds
   * the same class.
   */
  public final int type;

  /**
   * No range check is done, so a value such as -1 or 29 is accepted and later takes the
   * DetectedActivity branch in both methods.
   */
  public ParcelableTypeCreator(int type) {
    this.type = type;
  }

  /**
   * Returns an array of the concrete class for the current type with length i, so callers get a
   * typed array rather than Object[]; the mapping must stay in step with the cases of
   * createFromParcel.
   */
  @Override
  public final Object[] newArray(int i) {
    switch (type) {
      case 0:
        return new BrowserPublicKeyCredentialCreationOptions[i];
      case 1:
        return new SignRequestParams[i];
      case 2:
        return new ActivityRecognitionResult[i];
      case 3:
        return new ConnectionTelemetryConfiguration[i];
      case 4:
        return new BrowserPublicKeyCredentialRequestOptions[i];
      case 5:
        return new SignResponseData[i];
      case 6:
        return new ActivityTransition[i];
      case 7:
        return new ActivityTransitionEvent[i];
      case 8:
        return new TokenData[i];
      case 9:
        return new GetServiceRequest[i];
      case 10:
        return new DriveSpace[i];
      case 11:
        return new zzl[i];
      case 12:
        return new COSEAlgorithmIdentifier[i];
      case 13:
        return new ParentDriveIdSet[i];
      case 14:
        return new zzn[i];
      case 15:
        return new ActivityTransitionRequest[i];
      case 16:
        return new zzog[i];
      case 17:
        return new zzol[i];
      case 18:
        return new zzon[i];
      case 19:
        return new zzop[i];
      case 20:
        return new zzo[i];
      // Fully qualified because the simple name zzo is already taken by the accounttransfer import
      // used for type 20.
      case 21:
        return new com.google.android.gms.drive.events.zzo[i];
      case 22:
        return new PlayerEntity[i];
      case 23:
        return new ActivityTransitionResult[i];
      case 24:
        return new zzpk[i];
      case 25:
        return new zzp[i];
      // Fully qualified because the simple name zzp already refers to the common zzp built by type
      // 25.
      case 26:
        return new com.google.android.gms.fido.fido2.api.common.zzp[i];
      case 27:
        return new zzq[i];
      case 28:
        return new PlayerLevel[i];
      // Covers every type outside 0 to 28, including negatives, matching the default branch of
      // createFromParcel.
      default:
        return new DetectedActivity[i];
    }
  }

  /**
   * For tagged layouts, fields may arrive in any order, a repeated id overwrites the earlier value
   * so the last one wins, and an absent id leaves its local at the initial value shown, which is
   * what reaches the constructor.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (this.type) {
      case 0: {
        // The value from P bounds the field loop; reading stops once dataPosition reaches it.
        int end = SafeParcelReader.P(parcel);
        Uri uri = null;
        byte[] bytes = null;
        PublicKeyCredentialCreationOptions options = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // The cast keeps only the low 16 bits of the header as the field id; for example a
          // header of 65539 (0x10003) gives id 3.
          char fieldId = (char) header;
          // The nested tests act as a switch on ids 2, 3 and 4; any other id, such as 1 or 5,
          // reaches K.
          if (fieldId != 2) {
            if (fieldId != 3) {
              if (fieldId != 4) {
                SafeParcelReader.K(header, parcel);
              } else {
                bytes = SafeParcelReader.g(header, parcel);
              }
            } else {
              uri = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
            }
          } else {
            options = (PublicKeyCredentialCreationOptions) SafeParcelReader.i(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
          }
        }
        // Called once after the loop with the same end bound, as in every tagged case here except
        // type 20.
        SafeParcelReader.s(end, parcel);
        // Constructor order differs from id order: options (id 2) first, then uri (id 3), then
        // bytes (id 4).
        return new BrowserPublicKeyCredentialCreationOptions(options, uri, bytes);
      }
      case 1: {
        int end = SafeParcelReader.P(parcel);
        // Boxed Integer and Double stay null when their ids are absent, unlike primitive locals
        // that default to 0.
        Integer intValue = null;
        Double doubleValue = null;
        Uri uri = null;
        byte[] bytes = null;
        ArrayList registeredKeys = null;
        ChannelIdValue channelIdValue = null;
        String text = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Ids 2 to 8 are read; id 1 and any higher id fall to the default branch.
          switch ((char) header) {
            case 2:
              intValue = SafeParcelReader.E(header, parcel);
              break;
            case 3:
              doubleValue = SafeParcelReader.A(header, parcel);
              break;
            case 4:
              uri = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
              break;
            case 5:
              bytes = SafeParcelReader.g(header, parcel);
              break;
            case 6:
              registeredKeys = SafeParcelReader.n(parcel, header, RegisteredKey.CREATOR);
              break;
            case 7:
              channelIdValue = (ChannelIdValue) SafeParcelReader.i(parcel, header, ChannelIdValue.CREATOR);
              break;
            case 8:
              text = SafeParcelReader.j(header, parcel);
              break;
            default:
              SafeParcelReader.K(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // Arguments follow id order 2 through 8.
        return new SignRequestParams(intValue, doubleValue, uri, bytes, registeredKeys, channelIdValue, text);
      }
      case 2: {
        int end = SafeParcelReader.P(parcel);
        Bundle bundle = null;
        // Both times start at 0, so if either id 2 or id 3 is missing the time check below gets
        // false.
        long firstTime = 0;
        long secondTime = 0;
        int intValue = 0;
        ArrayList activities = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                if (fieldId != 4) {
                  if (fieldId != 5) {
                    SafeParcelReader.K(header, parcel);
                  } else {
                    bundle = SafeParcelReader.f(header, parcel);
                  }
                } else {
                  intValue = SafeParcelReader.D(header, parcel);
                }
              } else {
                secondTime = SafeParcelReader.F(header, parcel);
              }
            } else {
              firstTime = SafeParcelReader.F(header, parcel);
            }
          } else {
            // Id 1 holds the list of DetectedActivity, each element built through
            // DetectedActivity.CREATOR.
            activities = SafeParcelReader.n(parcel, header, DetectedActivity.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        // The checks run only after the whole field loop, so every field is consumed before any
        // condition is tested.
        ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
        // Gets true only for a non-null list with at least one element; a missing id 1 or an empty
        // list passes false.
        TypefaceCallback.f("Must have at least 1 detected activity", activities != null && activities.size() > 0);
        // Both times must be strictly positive; for example firstTime 5 with secondTime 0 passes
        // false.
        TypefaceCallback.f("Must set times", firstTime > 0 && secondTime > 0);
        // Values are stored straight into the result's fields instead of through a constructor.
        activityRecognitionResult.a = activities;
        activityRecognitionResult.b = firstTime;
        activityRecognitionResult.c = secondTime;
        activityRecognitionResult.d = intValue;
        activityRecognitionResult.e = bundle;
        return activityRecognitionResult;
      }
      case 3: {
        // Two boolean flags, an int and two int arrays hang off a nested
        // RootTelemetryConfiguration at id 1.
        int end = SafeParcelReader.P(parcel);
        boolean flagField2 = false;
        boolean flagField3 = false;
        int intValue = 0;
        int[] intsField4 = null;
        int[] intsField6 = null;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              rootTelemetryConfiguration = (RootTelemetryConfiguration) SafeParcelReader.i(parcel, header, RootTelemetryConfiguration.CREATOR);
              break;
            case 2:
              flagField2 = SafeParcelReader.y(header, parcel);
              break;
            case 3:
              flagField3 = SafeParcelReader.y(header, parcel);
              break;
            case 4:
              intsField4 = SafeParcelReader.h(header, parcel);
              break;
            case 5:
              intValue = SafeParcelReader.D(header, parcel);
              break;
            case 6:
              intsField6 = SafeParcelReader.h(header, parcel);
              break;
            default:
              SafeParcelReader.K(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // Argument order matches ids 1 through 6.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, flagField2, flagField3, intsField4, intValue, intsField6);
      }
      case 4: {
        // Same three-field layout as type 0, but id 2 holds request options rather than creation
        // options.
        int end = SafeParcelReader.P(parcel);
        Uri uri = null;
        byte[] bytes = null;
        PublicKeyCredentialRequestOptions options = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 2) {
            if (fieldId != 3) {
              if (fieldId != 4) {
                SafeParcelReader.K(header, parcel);
              } else {
                bytes = SafeParcelReader.g(header, parcel);
              }
            } else {
              uri = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
            }
          } else {
            options = (PublicKeyCredentialRequestOptions) SafeParcelReader.i(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        return new BrowserPublicKeyCredentialRequestOptions(options, uri, bytes);
      }
      case 5: {
        // Locals are declared as ids 2, 5 and 4, but the constructor below takes them in id order
        // 2, 3, 4, 5.
        int end = SafeParcelReader.P(parcel);
        String text = null;
        byte[] bytesField2 = null;
        byte[] bytesField5 = null;
        byte[] bytesField4 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 2) {
            if (fieldId != 3) {
              if (fieldId != 4) {
                if (fieldId != 5) {
                  SafeParcelReader.K(header, parcel);
                } else {
                  bytesField5 = SafeParcelReader.g(header, parcel);
                }
              } else {
                bytesField4 = SafeParcelReader.g(header, parcel);
              }
            } else {
              text = SafeParcelReader.j(header, parcel);
            }
          } else {
            bytesField2 = SafeParcelReader.g(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        return new SignResponseData(bytesField2, text, bytesField4, bytesField5);
      }
      case 6: {
        int end = SafeParcelReader.P(parcel);
        // Two plain ints; missing ids leave 0.
        int intField2 = 0;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              SafeParcelReader.K(header, parcel);
            } else {
              intField2 = SafeParcelReader.D(header, parcel);
            }
          } else {
            intField1 = SafeParcelReader.D(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Id 1 comes first in the constructor, then id 2.
        return new ActivityTransition(intField1, intField2);
      }
      case 7: {
        int end = SafeParcelReader.P(parcel);
        long longValue = 0;
        int intField2 = 0;
        int intField1 = 0;
        // Reads two ints at ids 1 and 2 and a long at id 3.
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                SafeParcelReader.K(header, parcel);
              } else {
                longValue = SafeParcelReader.F(header, parcel);
              }
            } else {
              intField2 = SafeParcelReader.D(header, parcel);
            }
          } else {
            intField1 = SafeParcelReader.D(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // The long from id 3 is passed first, ahead of the ints from ids 1 and 2.
        return new ActivityTransitionEvent(longValue, intField1, intField2);
      }
      case 8: {
        int end = SafeParcelReader.P(parcel);
        int intValue = 0;
        // Id 3 is read with G into a boxed Long, so it stays null when absent, whereas F fills
        // primitive longs elsewhere.
        Long longValue = null;
        String textField2 = null;
        String textField7 = null;
        ArrayList strings = null;
        boolean flagField4 = false;
        boolean flagField5 = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              intValue = SafeParcelReader.D(header, parcel);
              break;
            case 2:
              textField2 = SafeParcelReader.j(header, parcel);
              break;
            case 3:
              longValue = SafeParcelReader.G(header, parcel);
              break;
            case 4:
              flagField4 = SafeParcelReader.y(header, parcel);
              break;
            case 5:
              flagField5 = SafeParcelReader.y(header, parcel);
              break;
            case 6:
              // Id 6 is read with l into an untyped list.
              strings = SafeParcelReader.l(header, parcel);
              break;
            case 7:
              textField7 = SafeParcelReader.j(header, parcel);
              break;
            default:
              SafeParcelReader.K(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // Arguments follow id order 1 through 7.
        return new TokenData(intValue, textField2, longValue, flagField4, flagField5, strings, textField7);
      }
      case 9: {
        int end = SafeParcelReader.P(parcel);
        // Starts with a fresh Bundle, not null, so a parcel without id 7 still yields a non-null
        // bundle.
        Bundle bundle = new Bundle();
        // Scopes and features start from static arrays on GetServiceRequest and are replaced only
        // when ids 6, 10 or 11 appear.
        Scope[] defaultScopes = GetServiceRequest.Z;
        Feature[] defaultFeatures = GetServiceRequest.a0;
        String textField4 = null;
        IBinder binder = null;
        Account account = null;
        String textField15 = null;
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        boolean flagField12 = false;
        int intField13 = 0;
        boolean flagField14 = false;
        Scope[] scopes = defaultScopes;
        Feature[] featuresField10 = defaultFeatures;
        // Takes the value featuresField10 has at this point, the default array, so until id 10 or
        // 11 is read both locals hold the same array reference.
        Feature[] featuresField11 = featuresField10;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              intField1 = SafeParcelReader.D(header, parcel);
              break;
            case 2:
              intField2 = SafeParcelReader.D(header, parcel);
              break;
            case 3:
              intField3 = SafeParcelReader.D(header, parcel);
              break;
            case 4:
              textField4 = SafeParcelReader.j(header, parcel);
              break;
            case 5:
              binder = SafeParcelReader.C(header, parcel);
              break;
            case 6:
              scopes = (Scope[]) SafeParcelReader.m(parcel, header, Scope.CREATOR);
              break;
            case 7:
              bundle = SafeParcelReader.f(header, parcel);
              break;
            // Char literals here stand for ids: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and '\r' 13.
            case '\b':
              account = (Account) SafeParcelReader.i(parcel, header, Account.CREATOR);
              break;
            // Id 9 is grouped with unknown ids and handed to K, matching writeGetServiceRequest
            // below, which never writes id 9.
            case '\t':
            default:
              SafeParcelReader.K(header, parcel);
              break;
            case '\n':
              featuresField10 = (Feature[]) SafeParcelReader.m(parcel, header, Feature.CREATOR);
              break;
            case 11:
              featuresField11 = (Feature[]) SafeParcelReader.m(parcel, header, Feature.CREATOR);
              break;
            case '\f':
              flagField12 = SafeParcelReader.y(header, parcel);
              break;
            case '\r':
              intField13 = SafeParcelReader.D(header, parcel);
              break;
            case 14:
              flagField14 = SafeParcelReader.y(header, parcel);
              break;
            case 15:
              textField15 = SafeParcelReader.j(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // Argument order follows ids 1 to 8 and then 10 to 15.
        return new GetServiceRequest(intField1, intField2, intField3, textField4, binder, scopes, bundle, account, featuresField10, featuresField11, flagField12, intField13, flagField14, textField15);
      }
      case 10: {
        // Only id 2 is read; any other id goes to K and text stays null.
        int end = SafeParcelReader.P(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 2) {
            SafeParcelReader.K(header, parcel);
          } else {
            text = SafeParcelReader.j(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        return new DriveSpace(text);
      }
      case 11: {
        // Only id 1 is read into the string; every other id goes to K.
        int end = SafeParcelReader.P(parcel);
        String text = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 1) {
            SafeParcelReader.K(header, parcel);
          } else {
            text = SafeParcelReader.j(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        return new zzl(text);
      }
      case 12: {
        // Reads a single raw int with no header or end bound, unlike the tagged cases.
        int algorithmValue = parcel.readInt();
        Object algorithm = null;
        try {
          algorithm = COSEAlgorithmIdentifier.a(algorithmValue);
        } catch (UnsupportedAlgorithmException e) {
          // createFromParcel cannot declare checked exceptions, so an
          // UnsupportedAlgorithmException is wrapped in an unchecked RuntimeException.
          throw new RuntimeException(e);
        }
        return algorithm;
      }
      case 13: {
        // Id 2 carries a list of zzq elements, each built through zzq.CREATOR.
        int end = SafeParcelReader.P(parcel);
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 2) {
            SafeParcelReader.K(header, parcel);
          } else {
            items = SafeParcelReader.n(parcel, header, zzq.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        return new ParentDriveIdSet(items);
      }
      case 14: {
        int end = SafeParcelReader.P(parcel);
        // A long at id 1 and three byte arrays at ids 2 to 4; absent arrays stay null.
        long longValue = 0;
        byte[] bytesField2 = null;
        byte[] bytesField3 = null;
        byte[] bytesField4 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                if (fieldId != 4) {
                  SafeParcelReader.K(header, parcel);
                } else {
                  bytesField4 = SafeParcelReader.g(header, parcel);
                }
              } else {
                bytesField3 = SafeParcelReader.g(header, parcel);
              }
            } else {
              bytesField2 = SafeParcelReader.g(header, parcel);
            }
          } else {
            longValue = SafeParcelReader.F(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Argument order follows ids 1 to 4.
        return new zzn(longValue, bytesField2, bytesField3, bytesField4);
      }
      case 15: {
        int end = SafeParcelReader.P(parcel);
        // Ids 1 and 3 carry typed lists built through ActivityTransition.CREATOR and
        // ClientIdentity.CREATOR; ids 2 and 4 carry strings.
        ArrayList transitions = null;
        String textField2 = null;
        ArrayList clientIdentities = null;
        String textField4 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                if (fieldId != 4) {
                  SafeParcelReader.K(header, parcel);
                } else {
                  textField4 = SafeParcelReader.j(header, parcel);
                }
              } else {
                clientIdentities = SafeParcelReader.n(parcel, header, ClientIdentity.CREATOR);
              }
            } else {
              textField2 = SafeParcelReader.j(header, parcel);
            }
          } else {
            transitions = SafeParcelReader.n(parcel, header, ActivityTransition.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Argument order follows ids 1 to 4.
        return new ActivityTransitionRequest(transitions, textField2, clientIdentities, textField4);
      }
      case 16: {
        int end = SafeParcelReader.P(parcel);
        // Id 1 is a string, id 2 a long and id 3 an int.
        long longValue = 0;
        int intValue = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                SafeParcelReader.K(header, parcel);
              } else {
                intValue = SafeParcelReader.D(header, parcel);
              }
            } else {
              longValue = SafeParcelReader.F(header, parcel);
            }
          } else {
            text = SafeParcelReader.j(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Arguments follow id order 1, 2, 3: text, then long, then int.
        return new zzog(text, longValue, intValue);
      }
      case 17: {
        int end = SafeParcelReader.P(parcel);
        // Seven fields at ids 1 to 7: longs at 1 and 6, bytes at 2, strings at 3 and 7, a bundle
        // at 4 and an int at 5.
        long longField1 = 0;
        String textField3 = null;
        Bundle bundle = null;
        String textField7 = null;
        int intValue = 0;
        byte[] bytes = null;
        long longField6 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              longField1 = SafeParcelReader.F(header, parcel);
              break;
            case 2:
              bytes = SafeParcelReader.g(header, parcel);
              break;
            case 3:
              textField3 = SafeParcelReader.j(header, parcel);
              break;
            case 4:
              bundle = SafeParcelReader.f(header, parcel);
              break;
            case 5:
              intValue = SafeParcelReader.D(header, parcel);
              break;
            case 6:
              longField6 = SafeParcelReader.F(header, parcel);
              break;
            case 7:
              textField7 = SafeParcelReader.j(header, parcel);
              break;
            default:
              SafeParcelReader.K(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // The two longs are passed first and sixth, matching their ids 1 and 6.
        return new zzol(longField1, bytes, textField3, bundle, intValue, longField6, textField7);
      }
      case 18: {
        int end = SafeParcelReader.P(parcel);
        // Id 1 holds an int list read by hand rather than through a reader helper.
        ArrayList values = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 1) {
            SafeParcelReader.K(header, parcel);
          } else {
            // The returned value is used as the field's byte length; a length of 0 leaves the list
            // null.
            int size = SafeParcelReader.H(header, parcel);
            int dataPosition = parcel.dataPosition();
            // An empty field stands for a missing list.
            if (size != 0) {
              values = new ArrayList();
              // The list body starts with an element count, followed by that many ints.
              int count = parcel.readInt();
              for (int index = 0; index < count; index++) {
                values.add(Integer.valueOf(parcel.readInt()));
              }
              // Moves to the field start plus its length whatever was consumed; for a length of 12
              // and a count of 2, the count and two ints use exactly 12 bytes, so the position
              // lands right after the field.
              parcel.setDataPosition(dataPosition + size);
            } else {
              // A later empty id 1 clears any list read by an earlier id 1.
              values = null;
            }
          }
        }
        SafeParcelReader.s(end, parcel);
        return new zzon(values);
      }
      case 19: {
        int end = SafeParcelReader.P(parcel);
        // Id 1 carries a list whose elements are built through zzol.CREATOR.
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 1) {
            SafeParcelReader.K(header, parcel);
          } else {
            items = SafeParcelReader.n(parcel, header, zzol.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        return new zzop(items);
      }
      case 20: {
        int end = SafeParcelReader.P(parcel);
        ArrayList items = null;
        // Stays null unless id 4 is present.
        zzs transferData = null;
        // Ids of the fields present in the parcel.
        HashSet presentFields = new HashSet();
        int intField1 = 0;
        int intField3 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                if (fieldId != 4) {
                  SafeParcelReader.K(header, parcel);
                } else {
                  transferData = (zzs) SafeParcelReader.i(parcel, header, zzs.CREATOR);
                  // Each read records its id, so the constructor can tell an explicit 0 or null
                  // from an absent field; a repeated id is stored once in the set.
                  presentFields.add(4);
                }
              } else {
                intField3 = SafeParcelReader.D(header, parcel);
                presentFields.add(3);
              }
            } else {
              items = SafeParcelReader.n(parcel, header, zzu.CREATOR);
              presentFields.add(2);
            }
          } else {
            intField1 = SafeParcelReader.D(header, parcel);
            presentFields.add(1);
          }
        }
        // Checks the end bound inline: the result is built only when the loop stopped exactly at
        // end.
        if (parcel.dataPosition() == end) {
          return new zzo(presentFields, intField1, items, intField3, transferData);
        }
        // Reached when the last field read went past end; the message carries the end bound and
        // the parcel is attached.
        throw new ParcelOverreadException("Overread allowed size end=" + end, parcel);
      }
      case 21: {
        // Id 1 is not read here; ids 2, 3 and 4 give a DataHolder, a boolean and an int.
        int end = SafeParcelReader.P(parcel);
        boolean flag = false;
        int intValue = 0;
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 2) {
            if (fieldId != 3) {
              if (fieldId != 4) {
                SafeParcelReader.K(header, parcel);
              } else {
                intValue = SafeParcelReader.D(header, parcel);
              }
            } else {
              flag = SafeParcelReader.y(header, parcel);
            }
          } else {
            dataHolder = (DataHolder) SafeParcelReader.i(parcel, header, DataHolder.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Fully qualified because zzo already names the accounttransfer class; arguments follow
        // ids 2, 3, 4.
        return new com.google.android.gms.drive.events.zzo(dataHolder, flag, intValue);
      }
      case 22: {
        // Both calls come before P, so they run before any byte of this parcel is consumed.
        DowngradeableSafeParcel.E1();
        DowngradeableSafeParcel.D1();
        int end = SafeParcelReader.P(parcel);
        String textField1 = null;
        String textField2 = null;
        Uri uriField3 = null;
        Uri uriField4 = null;
        String textField8 = null;
        String textField9 = null;
        String textField14 = null;
        MostRecentGameInfoEntity mostRecentGameInfoEntity = null;
        PlayerLevelInfo playerLevelInfo = null;
        String textField20 = null;
        String textField21 = null;
        Uri uriField22 = null;
        String textField23 = null;
        Uri uriField24 = null;
        String textField25 = null;
        zzt playerDetails = null;
        zza playerAttributes = null;
        long longField5 = 0;
        int intField6 = 0;
        long longField7 = 0;
        boolean flagField18 = false;
        boolean flagField19 = false;
        boolean flagField36 = false;
        // Defaults to -1 rather than 0 when id 29 is absent.
        long longField29 = -1;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          // Char literals stand for ids: '!' is 33, '#' is 35 and '$' is 36; id 29 is tested
          // first, then 33, 35 and 36.
          if (fieldId != 29) {
            if (fieldId != '!') {
              if (fieldId == '#') {
                playerAttributes = (zza) SafeParcelReader.i(parcel, header, zza.CREATOR);
              } else if (fieldId != '$') {
                // Ids 1 to 9 are handled here; everything else drops to the nested switches below.
                switch (fieldId) {
                  case 1:
                    textField1 = SafeParcelReader.j(header, parcel);
                    break;
                  case 2:
                    textField2 = SafeParcelReader.j(header, parcel);
                    break;
                  case 3:
                    uriField3 = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
                    break;
                  case 4:
                    uriField4 = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
                    break;
                  case 5:
                    longField5 = SafeParcelReader.F(header, parcel);
                    break;
                  case 6:
                    intField6 = SafeParcelReader.D(header, parcel);
                    break;
                  case 7:
                    longField7 = SafeParcelReader.F(header, parcel);
                    break;
                  case '\b':
                    textField8 = SafeParcelReader.j(header, parcel);
                    break;
                  case '\t':
                    textField9 = SafeParcelReader.j(header, parcel);
                    break;
                  default:
                    // Ids 14 to 16 are handled here; everything else drops one level further.
                    switch (fieldId) {
                      case 14:
                        textField14 = SafeParcelReader.j(header, parcel);
                        break;
                      case 15:
                        mostRecentGameInfoEntity = (MostRecentGameInfoEntity) SafeParcelReader.i(parcel, header, MostRecentGameInfoEntity.CREATOR);
                        break;
                      case 16:
                        playerLevelInfo = (PlayerLevelInfo) SafeParcelReader.i(parcel, header, PlayerLevelInfo.CREATOR);
                        break;
                      default:
                        switch (fieldId) {
                          case 18:
                            flagField18 = SafeParcelReader.y(header, parcel);
                            break;
                          case 19:
                            flagField19 = SafeParcelReader.y(header, parcel);
                            break;
                          case 20:
                            textField20 = SafeParcelReader.j(header, parcel);
                            break;
                          case 21:
                            textField21 = SafeParcelReader.j(header, parcel);
                            break;
                          case 22:
                            uriField22 = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
                            break;
                          case 23:
                            textField23 = SafeParcelReader.j(header, parcel);
                            break;
                          case 24:
                            uriField24 = (Uri) SafeParcelReader.i(parcel, header, Uri.CREATOR);
                            break;
                          case 25:
                            textField25 = SafeParcelReader.j(header, parcel);
                            break;
                          // Ids with no branch, such as 10 to 13, 17, 26 to 28, 30 to 32 and 34,
                          // reach K.
                          default:
                            SafeParcelReader.K(header, parcel);
                            break;
                        }
                    }
                }
              } else {
                flagField36 = SafeParcelReader.y(header, parcel);
              }
            } else {
              playerDetails = (zzt) SafeParcelReader.i(parcel, header, zzt.CREATOR);
            }
          } else {
            longField29 = SafeParcelReader.F(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Constructor order follows ids ascending: 1 to 9, 14 to 16, 18 to 25, 29, 33, 35, 36.
        return new PlayerEntity(textField1, textField2, uriField3, uriField4, longField5, intField6, longField7, textField8, textField9, textField14, mostRecentGameInfoEntity, playerLevelInfo, flagField18, flagField19, textField20, textField21, uriField22, textField23, uriField24, textField25, longField29, playerDetails, playerAttributes, flagField36);
      }
      case 23: {
        int end = SafeParcelReader.P(parcel);
        Bundle bundle = null;
        // Id 1 carries a list of events, each built through ActivityTransitionEvent.CREATOR; id 2
        // a bundle.
        ArrayList events = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              SafeParcelReader.K(header, parcel);
            } else {
              bundle = SafeParcelReader.f(header, parcel);
            }
          } else {
            events = SafeParcelReader.n(parcel, header, ActivityTransitionEvent.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Events are passed first, then the bundle, matching ids 1 and 2.
        return new ActivityTransitionResult(events, bundle);
      }
      case 24: {
        int end = SafeParcelReader.P(parcel);
        int intValue = 0;
        long longField3 = 0;
        String textField2 = null;
        String textField6 = null;
        String textField7 = null;
        // Id 4 is read with G into a boxed Long and id 8 with A into a boxed Double, so both stay
        // null when absent.
        Long longValue = null;
        Float floatValue = null;
        Double doubleValue = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              intValue = SafeParcelReader.D(header, parcel);
              break;
            case 2:
              textField2 = SafeParcelReader.j(header, parcel);
              break;
            case 3:
              longField3 = SafeParcelReader.F(header, parcel);
              break;
            case 4:
              longValue = SafeParcelReader.G(header, parcel);
              break;
            case 5:
              // Id 5 is a nullable float: a zero-length field gives null.
              int size = SafeParcelReader.H(header, parcel);
              if (size == 0) {
                floatValue = null;
                break;
              } else {
                // Called with the field length and 4, the byte width of the float read next.
                SafeParcelReader.U(parcel, size, 4);
                floatValue = Float.valueOf(parcel.readFloat());
                break;
              }
            case 6:
              textField6 = SafeParcelReader.j(header, parcel);
              break;
            case 7:
              textField7 = SafeParcelReader.j(header, parcel);
              break;
            case '\b':
              doubleValue = SafeParcelReader.A(header, parcel);
              break;
            default:
              SafeParcelReader.K(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // writeMeasurementEvent never writes id 5, so an instance it wrote comes back here with
        // floatValue null.
        return new zzpk(intValue, textField2, longField3, longValue, floatValue, textField6, textField7, doubleValue);
      }
      // Id 7 has no branch and goes to K; ids 1 to 6 and 8 are read.
      case 25: {
        int end = SafeParcelReader.P(parcel);
        String text = null;
        boolean flagField2 = false;
        boolean flagField3 = false;
        boolean flagField5 = false;
        boolean flagField6 = false;
        boolean flagField8 = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1:
              text = SafeParcelReader.j(header, parcel);
              break;
            case 2:
              flagField2 = SafeParcelReader.y(header, parcel);
              break;
            case 3:
              flagField3 = SafeParcelReader.y(header, parcel);
              break;
            case 4:
              // Id 4 is read with C into an IBinder, as id 5 is for type 9.
              binder = SafeParcelReader.C(header, parcel);
              break;
            case 5:
              flagField5 = SafeParcelReader.y(header, parcel);
              break;
            case 6:
              flagField6 = SafeParcelReader.y(header, parcel);
              break;
            case '\b':
              flagField8 = SafeParcelReader.y(header, parcel);
              break;
            default:
              SafeParcelReader.K(header, parcel);
              break;
          }
        }
        SafeParcelReader.s(end, parcel);
        // Arguments follow ids 1 to 6 and then 8.
        return new zzp(text, flagField2, flagField3, binder, flagField5, flagField6, flagField8);
      }
      case 26: {
        int end = SafeParcelReader.P(parcel);
        // Id 1 carries a list whose elements are built through zzn.CREATOR.
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (((char) header) != 1) {
            SafeParcelReader.K(header, parcel);
          } else {
            items = SafeParcelReader.n(parcel, header, zzn.CREATOR);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Fully qualified because zzp already names the common class built by type 25.
        return new com.google.android.gms.fido.fido2.api.common.zzp(items);
      }
      case 27: {
        int end = SafeParcelReader.P(parcel);
        String text = null;
        // Defaults to -1 rather than 0 when id 4 is absent; id 1 has no branch.
        int intValue = -1;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 2) {
            if (fieldId != 3) {
              if (fieldId != 4) {
                SafeParcelReader.K(header, parcel);
              } else {
                intValue = SafeParcelReader.D(header, parcel);
              }
            } else {
              longValue = SafeParcelReader.F(header, parcel);
            }
          } else {
            text = SafeParcelReader.j(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Arguments follow ids 2, 3, 4: text, long, then int.
        return new zzq(text, longValue, intValue);
      }
      case 28: {
        int end = SafeParcelReader.P(parcel);
        // Id 1 is an int and ids 2 and 3 are longs.
        long longField2 = 0;
        long longField3 = 0;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                SafeParcelReader.K(header, parcel);
              } else {
                longField3 = SafeParcelReader.F(header, parcel);
              }
            } else {
              longField2 = SafeParcelReader.F(header, parcel);
            }
          } else {
            intValue = SafeParcelReader.D(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Arguments follow ids 1, 2, 3.
        return new PlayerLevel(intValue, longField2, longField3);
      }
      default: {
        // Fallback for any type outside 0 to 28; reads two ints at ids 1 and 2.
        int end = SafeParcelReader.P(parcel);
        int intField2 = 0;
        int intField1 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char fieldId = (char) header;
          if (fieldId != 1) {
            if (fieldId != 2) {
              SafeParcelReader.K(header, parcel);
            } else {
              intField2 = SafeParcelReader.D(header, parcel);
            }
          } else {
            intField1 = SafeParcelReader.D(header, parcel);
          }
        }
        SafeParcelReader.s(end, parcel);
        // Built empty and filled through its fields directly, as type 2 does for
        // ActivityRecognitionResult.
        DetectedActivity detectedActivity = new DetectedActivity();
        detectedActivity.a = intField1;
        detectedActivity.b = intField2;
        return detectedActivity;
      }
    }
  }

  /**
   * Writes a GetServiceRequest with the field ids that the type 9 branch of createFromParcel reads
   * back; flags is passed on to the nested array and Account writes.
   */
  public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
    // The position returned here is handed to f0 at the end, so f0 must be the last call after all
    // fields are written.
    int headerPosition = SafeParcelWriter.c0(20293, parcel);
    int intField1 = getServiceRequest.a;
    // Each primitive is preceded by b0 with its field id and a size; 4 matches the byte width of
    // the writeInt that follows.
    SafeParcelWriter.b0(parcel, 1, 4);
    parcel.writeInt(intField1);
    int intField2 = getServiceRequest.b;
    SafeParcelWriter.b0(parcel, 2, 4);
    parcel.writeInt(intField2);
    int intField3 = getServiceRequest.c;
    SafeParcelWriter.b0(parcel, 3, 4);
    parcel.writeInt(intField3);
    // Strings go through T with field id and value; the same pattern repeats for id 15.
    SafeParcelWriter.T(parcel, 4, getServiceRequest.d, false);
    SafeParcelWriter.O(parcel, 5, getServiceRequest.e);
    // Arrays at ids 6, 10 and 11 are written through W, which the reader collects with m.
    SafeParcelWriter.W(parcel, 6, getServiceRequest.f, flags);
    SafeParcelWriter.L(parcel, 7, getServiceRequest.i, false);
    // The Account at id 8 gets the caller's flags as well.
    SafeParcelWriter.S(parcel, 8, getServiceRequest.v, flags, false);
    // Id 9 is skipped, matching the reader, which sends id 9 to K.
    SafeParcelWriter.W(parcel, 10, getServiceRequest.w, flags);
    SafeParcelWriter.W(parcel, 11, getServiceRequest.U, flags);
    boolean flagField12 = getServiceRequest.V;
    SafeParcelWriter.b0(parcel, 12, 4);
    // Booleans are written as int 1 or 0 under a size of 4; the reader reads ids 12 and 14 back
    // with y.
    parcel.writeInt(flagField12 ? 1 : 0);
    int intField13 = getServiceRequest.W;
    SafeParcelWriter.b0(parcel, 13, 4);
    parcel.writeInt(intField13);
    boolean flagField14 = getServiceRequest.X;
    SafeParcelWriter.b0(parcel, 14, 4);
    parcel.writeInt(flagField14 ? 1 : 0);
    SafeParcelWriter.T(parcel, 15, getServiceRequest.Y, false);
    // Finishes the record opened by c0 using the saved position.
    SafeParcelWriter.f0(headerPosition, parcel);
  }

  /**
   * Writes a zzpk with the field ids the type 24 branch reads back; no flags are needed because no
   * nested parcelable is written.
   */
  public static void writeMeasurementEvent(zzpk measurementEvent, Parcel parcel) {
    // Read before c0 is called; this is only a field access, so it does not change what is
    // written.
    int intField1 = measurementEvent.a;
    int headerPosition = SafeParcelWriter.c0(20293, parcel);
    SafeParcelWriter.b0(parcel, 1, 4);
    parcel.writeInt(intField1);
    SafeParcelWriter.T(parcel, 2, measurementEvent.b, false);
    long longField3 = measurementEvent.c;
    // The size 8 matches the byte width of the writeLong that follows.
    SafeParcelWriter.b0(parcel, 3, 8);
    parcel.writeLong(longField3);
    // The boxed Long at id 4 is written with R; the reader takes id 4 back with G as a Long.
    SafeParcelWriter.R(parcel, 4, measurementEvent.d);
    // Id 5 is never written, so the reader's float at id 5 stays null; strings follow at ids 6 and
    // 7.
    SafeParcelWriter.T(parcel, 6, measurementEvent.e, false);
    SafeParcelWriter.T(parcel, 7, measurementEvent.f, false);
    // Id 8 is written with N and read back with A as a Double.
    SafeParcelWriter.N(parcel, 8, measurementEvent.i);
    // Closes the record opened by c0, so it must stay the final write.
    SafeParcelWriter.f0(headerPosition, parcel);
  }
}
