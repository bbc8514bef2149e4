package ads.event.dispatch;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder interface with content-provider-style operations; the Stub side receives calls and the
 * Proxy side sends them.
 */
public interface ListenerEventManager extends IInterface {
    int delete(Uri uri, String str, String[] strArr) throws RemoteException;

    String getType(Uri uri) throws RemoteException;

    String insert(Uri uri, ContentValues contentValues) throws RemoteException;

    Map query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) throws RemoteException;

    int update(Uri uri, ContentValues contentValues, String str, String[] strArr) throws RemoteException;

    abstract class Stub extends Binder implements ListenerEventManager {
        /**
         * Interface token written by every Proxy call and checked by enforceInterface on receipt;
         * both sides must use the same string.
         */
        public static final String DESCRIPTOR = "com.bytedance.sdk.component.log.impl.IListenerEventManager";

        public static ListenerEventManager getDefaultImpl() {
            // Always null, so the Proxy fallbacks on a failed transact never run.
            return null;
        }

        public static ListenerEventManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local binder returns the object itself to avoid marshalling; otherwise calls are
            // wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ListenerEventManager)) ? new Proxy(iBinder) : (ListenerEventManager) queryLocalInterface;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Map<String, Object> query;
            Uri uri = null;
            // Interface descriptor query from the binder framework; it replies with DESCRIPTOR and
            // touches no other data.
            if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Codes 1 to 5 must match the codes each Proxy method passes to transact.
            switch (i) {
                case 1:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 means the caller sent a null Uri; nonzero means a Uri
                    // follows.
                    if (parcel.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(parcel);
                    }
                    // Arguments are read in the exact order the Proxy wrote them; reordering
                    // either side corrupts the call.
                    query = query(uri, parcel.createStringArray(), parcel.readString(), parcel.createStringArray(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeMap(query);
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    String type;
                    if (parcel.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(parcel);
                    }
                    type = getType(uri);
                    parcel2.writeNoException();
                    parcel2.writeString(type);
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    // The Uri flag and value are read before the ContentValues flag, mirroring
                    // Proxy.insert.
                    String insert = insert(uri, parcel.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    parcel2.writeString(insert);
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    if (parcel.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(parcel);
                    }
                    int delete = delete(uri, parcel.readString(), parcel.createStringArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(delete);
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    // Order is Uri, ContentValues, selection string, then selection args.
                    int update = update(uri, parcel.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.createStringArray());
                    parcel2.writeNoException();
                    parcel2.writeInt(update);
                    return true;
                default:
                    // Unknown codes go to Binder, which reports them as unhandled.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Client side that marshals each call into a Parcel and sends it to the remote binder.
         */
        public static final class Proxy implements ListenerEventManager {
            public final IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public Map query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) throws RemoteException {
                Map<String, Object> map ;
                // Parcels come from a pool and are recycled on every exit path, including the
                // exception path.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    // Nullable objects are preceded by a 1 or 0 presence flag that the Stub reads
                    // back.
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeStringArray(strArr);
                    obtain.writeString(str);
                    obtain.writeStringArray(strArr2);
                    obtain.writeString(str2);
                    // A false transact falls back to the default impl only when one exists;
                    // otherwise the reply is read as normal.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        Map query = ListenerEventManager.Stub.getDefaultImpl().query(uri, strArr, str, strArr2, str2);
                        obtain2.recycle();
                        obtain.recycle();
                        return query;
                    }
                    // Rethrows any exception the remote side recorded with writeNoException's
                    // counterpart.
                    obtain2.readException();
                    // Values are unpacked with this class's loader, so custom types in the map
                    // must be visible to it.
                    map = obtain2.readHashMap(Proxy.class.getClassLoader());
                    obtain2.recycle();
                    obtain.recycle();
                    return map;
                } catch (Throwable th3) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw th3;
                }
            }

            @Override
            public String getType(Uri uri) throws RemoteException {
                String string;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 2 corresponds to getType in Stub.onTransact.
                    if (!this.mRemote.transact(2, obtain, obtain2, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        String type = ListenerEventManager.Stub.getDefaultImpl().getType(uri);
                        obtain2.recycle();
                        obtain.recycle();
                        return type;
                    }
                    obtain2.readException();
                    string = obtain2.readString();
                    obtain2.recycle();
                    obtain.recycle();
                    return string;
                } catch (Throwable th2) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw th2;
                }
            }

            @Override
            public String insert(Uri uri, ContentValues contentValues) throws RemoteException {
                String string;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (contentValues != null) {
                        obtain.writeInt(1);
                        contentValues.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 3 corresponds to insert; both nullable arguments carry presence flags.
                    if (!this.mRemote.transact(3, obtain, obtain2, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        String insert = ListenerEventManager.Stub.getDefaultImpl().insert(uri, contentValues);
                        obtain2.recycle();
                        obtain.recycle();
                        return insert;
                    }
                    obtain2.readException();
                    string = obtain2.readString();
                    obtain2.recycle();
                    obtain.recycle();
                    return string;
                } catch (Throwable th2) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw th2;
                }
            }

            @Override
            public int delete(Uri uri, String str, String[] strArr) throws RemoteException {
                int readInt ;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(str);
                    obtain.writeStringArray(strArr);
                    // Code 4 corresponds to delete; the string and array need no flag as Parcel
                    // handles their null.
                    if (!this.mRemote.transact(4, obtain, obtain2, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        int delete = ListenerEventManager.Stub.getDefaultImpl().delete(uri, str, strArr);
                        obtain2.recycle();
                        obtain.recycle();
                        return delete;
                    }
                    obtain2.readException();
                    readInt = obtain2.readInt();
                    obtain2.recycle();
                    obtain.recycle();
                    return readInt;
                } catch (Throwable th2) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw th2;
                }
            }

            @Override
            public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) throws RemoteException {
                int readInt ;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (contentValues != null) {
                        obtain.writeInt(1);
                        contentValues.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(str);
                    obtain.writeStringArray(strArr);
                    // Code 5 corresponds to update; the write order must match the Stub's read
                    // order.
                    if (!this.mRemote.transact(5, obtain, obtain2, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        int update = ListenerEventManager.Stub.getDefaultImpl().update(uri, contentValues, str, strArr);
                        obtain2.recycle();
                        obtain.recycle();
                        return update;
                    }
                    obtain2.readException();
                    readInt = obtain2.readInt();
                    obtain2.recycle();
                    obtain.recycle();
                    return readInt;
                } catch (Throwable th2) {
                    obtain2.recycle();
                    obtain.recycle();
                    throw th2;
                }
            }
        }
    }
}
