/*
 * Defines a Binder interface for content-provider-like operations (query, getType, insert, delete,
 * update) callable across processes. Stub is the receiving side: onTransact checks the interface
 * token, reads arguments from the request Parcel, calls the abstract method and writes the result
 * into the reply. Proxy is the calling side: each method writes the token and arguments, sends a
 * numbered transaction and reads the reply. Codes 1 to 5 and the order of written fields must
 * match on both sides, because Parcels carry no field names.
 */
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
 * Results are a Map and Strings rather than a Cursor or Uri, so every value returned must be
 * something a Parcel can carry.
 */
public interface ListenerEventManager extends IInterface {
    /**
     * Transaction code 4; the Uri, selection and selectionArgs are written in that order.
     */
    int delete(Uri uri, String selection, String[] selectionArgs) throws RemoteException;

    /**
     * Transaction code 2; only the nullable Uri is sent.
     */
    String getType(Uri uri) throws RemoteException;

    /**
     * Transaction code 3; the Uri and the ContentValues each travel behind their own null flag.
     */
    String insert(Uri uri, ContentValues contentValues) throws RemoteException;

    /**
     * Transaction code 1; projection, selection, selectionArgs and sortOrder follow the Uri in
     * that order.
     */
    Map query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) throws RemoteException;

    /**
     * Transaction code 5; the ContentValues come before selection and selectionArgs.
     */
    int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) throws RemoteException;

    abstract class Stub extends Binder implements ListenerEventManager {
        /**
         * Written first into every request and checked with enforceInterface on arrival, so both
         * processes must use the identical string or the call fails; it is also the reply to
         * INTERFACE_TRANSACTION.
         */
        public static final String DESCRIPTOR = "com.bytedance.sdk.component.log.impl.IListenerEventManager";

        /**
         * Proxy methods consult this only when transact returns false; a null result makes them go
         * on to read the reply as usual.
         */
        public static ListenerEventManager getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null. queryLocalInterface finds this Stub only in the process where
         * its constructor attached it, and then calls skip parceling; a binder from another
         * process is wrapped in a new Proxy.
         */
        public static ListenerEventManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ListenerEventManager)) ? new Proxy(iBinder) : (ListenerEventManager) queryLocalInterface;
        }

        /**
         * Attaching under DESCRIPTOR is what lets asInterface return this object directly to
         * callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Map<String, Object> query;
            Uri uri = null;
            // Descriptor queries are answered before any token check.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // A nullable Parcelable is preceded by an int: 0 means null and nothing
                    // follows, any other value means the object comes next; Proxy writes 1 or 0.
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    // Java evaluates arguments left to right, so projection, selection,
                    // selectionArgs and sortOrder are read in the same order Proxy wrote them.
                    query = query(uri, data.createStringArray(), data.readString(), data.createStringArray(), data.readString());
                    // writeNoException comes before the result so Proxy's readException finds a
                    // clean header and then reads the value.
                    reply.writeNoException();
                    // writeMap throws a RuntimeException if a value in the map is of a type Parcel
                    // cannot write.
                    reply.writeMap(query);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    String type;
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    type = getType(uri);
                    reply.writeNoException();
                    reply.writeString(type);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    String insert = insert(uri, data.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeString(insert);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(data);
                    }
                    int delete = delete(uri, data.readString(), data.createStringArray());
                    reply.writeNoException();
                    reply.writeInt(delete);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    // Left-to-right evaluation reads the ContentValues flag and object, then
                    // selection, then selectionArgs, matching Proxy.update.
                    int update = update(uri, data.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(data) : null, data.readString(), data.createStringArray());
                    reply.writeNoException();
                    reply.writeInt(update);
                    return true;
                default:
                    // Codes other than 1 to 5 go to Binder's own handling, which reports a code it
                    // does not know by returning false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller-side wrapper for a binder from another process; flags 0 makes each transact a
         * two-way call that blocks until the remote onTransact returns.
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
            public Map query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) throws RemoteException {
                Map<String, Object> map ;
                // Both Parcels come from the shared pool; every exit path, including exceptions,
                // recycles them so they can be reused.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStringArray(projection);
                    data.writeString(selection);
                    data.writeStringArray(selectionArgs);
                    data.writeString(sortOrder);
                    // transact returns false when the receiving side did not handle the code; only
                    // then is a local default implementation asked to answer.
                    if (!this.mRemote.transact(1, data, reply, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        Map query = ListenerEventManager.Stub.getDefaultImpl().query(uri, projection, selection, selectionArgs, sortOrder);
                        reply.recycle();
                        data.recycle();
                        return query;
                    }
                    // readException rethrows an exception the remote side recorded, such as the
                    // SecurityException enforceInterface raises on a wrong token, before any
                    // result is read.
                    reply.readException();
                    // The Proxy's class loader resolves any Parcelable classes stored as map
                    // values.
                    map = reply.readHashMap(Proxy.class.getClassLoader());
                    reply.recycle();
                    data.recycle();
                    return map;
                } catch (Throwable th3) {
                    reply.recycle();
                    data.recycle();
                    throw th3;
                }
            }

            @Override
            public String getType(Uri uri) throws RemoteException {
                String string;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same request layout as Stub case 2: token, then the nullable Uri.
                    if (!this.mRemote.transact(2, data, reply, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        String type = ListenerEventManager.Stub.getDefaultImpl().getType(uri);
                        reply.recycle();
                        data.recycle();
                        return type;
                    }
                    reply.readException();
                    string = reply.readString();
                    reply.recycle();
                    data.recycle();
                    return string;
                } catch (Throwable th2) {
                    reply.recycle();
                    data.recycle();
                    throw th2;
                }
            }

            @Override
            public String insert(Uri uri, ContentValues contentValues) throws RemoteException {
                String string;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A second flag marks whether ContentValues follow, mirroring the Uri flag
                    // above.
                    if (contentValues != null) {
                        data.writeInt(1);
                        contentValues.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(3, data, reply, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        String insert = ListenerEventManager.Stub.getDefaultImpl().insert(uri, contentValues);
                        reply.recycle();
                        data.recycle();
                        return insert;
                    }
                    reply.readException();
                    string = reply.readString();
                    reply.recycle();
                    data.recycle();
                    return string;
                } catch (Throwable th2) {
                    reply.recycle();
                    data.recycle();
                    throw th2;
                }
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) throws RemoteException {
                int readInt ;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // selection and selectionArgs follow the Uri, matching the read order in Stub
                    // case 4.
                    data.writeString(selection);
                    data.writeStringArray(selectionArgs);
                    if (!this.mRemote.transact(4, data, reply, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        int delete = ListenerEventManager.Stub.getDefaultImpl().delete(uri, selection, selectionArgs);
                        reply.recycle();
                        data.recycle();
                        return delete;
                    }
                    reply.readException();
                    readInt = reply.readInt();
                    reply.recycle();
                    data.recycle();
                    return readInt;
                } catch (Throwable th2) {
                    reply.recycle();
                    data.recycle();
                    throw th2;
                }
            }

            @Override
            public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) throws RemoteException {
                int readInt ;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ListenerEventManager.Stub.DESCRIPTOR);
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (contentValues != null) {
                        data.writeInt(1);
                        contentValues.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(selection);
                    data.writeStringArray(selectionArgs);
                    if (!this.mRemote.transact(5, data, reply, 0) && ListenerEventManager.Stub.getDefaultImpl() != null) {
                        int update = ListenerEventManager.Stub.getDefaultImpl().update(uri, contentValues, selection, selectionArgs);
                        reply.recycle();
                        data.recycle();
                        return update;
                    }
                    reply.readException();
                    readInt = reply.readInt();
                    reply.recycle();
                    data.recycle();
                    return readInt;
                } catch (Throwable th2) {
                    reply.recycle();
                    data.recycle();
                    throw th2;
                }
            }
        }
    }
}
