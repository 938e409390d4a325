package signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.handler.ApiResponseParcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import helpers.Logger2;

public final class SignInParcelCreator implements Parcelable.Creator {

    public final int kind;

    public SignInParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                int end = Logger2.validateHeader(parcel);
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                Uri uri6 = null;
                String string7 = null;
                String string9 = null;
                ArrayList scopes10 = null;
                String string11 = null;
                String string12 = null;
                long long8 = 0L;
                int int1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int1 = Logger2.readInt(parcel, header);
                            break;
                        case '\u0002':
                            string2 = Logger2.readString(parcel, header);
                            break;
                        case '\u0003':
                            string3 = Logger2.readString(parcel, header);
                            break;
                        case '\u0004':
                            string4 = Logger2.readString(parcel, header);
                            break;
                        case '\u0005':
                            string5 = Logger2.readString(parcel, header);
                            break;
                        case '\u0006':
                            uri6 = (Uri) Logger2.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case '\u0007':
                            string7 = Logger2.readString(parcel, header);
                            break;
                        case '\b':
                            Logger2.ensureSize(parcel, header, 8);
                            long8 = parcel.readLong();
                            break;
                        case '\t':
                            string9 = Logger2.readString(parcel, header);
                            break;
                        case '\n':
                            scopes10 = Logger2.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case '\u000b':
                            string11 = Logger2.readString(parcel, header);
                            break;
                        case '\f':
                            string12 = Logger2.readString(parcel, header);
                            break;
                        default:
                            Logger2.skipField(parcel, header);
                    }
                }

                Logger2.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(int1, string2, string3, string4, string5, uri6, string7, long8, string9,
                        scopes10, string11, string12);
            }

            case 1: {
                int end = Logger2.validateHeader(parcel);
                ArrayList extensions9 = null;
                ArrayList scopes2 = null;
                Account account3 = null;
                String string7 = null;
                String string8 = null;
                String string10 = null;
                int int1 = 0;
                boolean boolean4 = false;
                boolean boolean5 = false;
                boolean boolean6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            int1 = Logger2.readInt(parcel, header);
                            break;
                        case '\u0002':
                            scopes2 = Logger2.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case '\u0003':
                            account3 = (Account) Logger2.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case '\u0004':
                            boolean4 = Logger2.readBoolean(parcel, header);
                            break;
                        case '\u0005':
                            boolean5 = Logger2.readBoolean(parcel, header);
                            break;
                        case '\u0006':
                            boolean6 = Logger2.readBoolean(parcel, header);
                            break;
                        case '\u0007':
                            string7 = Logger2.readString(parcel, header);
                            break;
                        case '\b':
                            string8 = Logger2.readString(parcel, header);
                            break;
                        case '\t':
                            extensions9 = Logger2.readTypedList(parcel, header, ApiResponseParcel.CREATOR);
                            break;
                        case '\n':
                            string10 = Logger2.readString(parcel, header);
                            break;
                        default:
                            Logger2.skipField(parcel, header);
                    }
                }

                Logger2.ensureAtEnd(parcel, end);
                return new GoogleSignInOptions(int1, scopes2, account3, boolean4, boolean5, boolean6, string7, string8,
                        GoogleSignInOptions.d(extensions9), string10);
            }

            default: {
                int end = Logger2.validateHeader(parcel);
                String string4 = "";
                GoogleSignInAccount account7 = null;
                String string8 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != '\u0004') {
                        if (field != '\u0007') {
                            if (field != '\b') {
                                Logger2.skipField(parcel, header);
                            } else {
                                string8 = Logger2.readString(parcel, header);
                            }
                        } else {
                            account7 = (GoogleSignInAccount) Logger2.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        string4 = Logger2.readString(parcel, header);
                    }
                }

                Logger2.ensureAtEnd(parcel, end);
                return new SignInAccount(string4, account7, string8);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new GoogleSignInAccount[size];
            case 1:
                return new GoogleSignInOptions[size];
            default:
                return new SignInAccount[size];
        }
    }
}
