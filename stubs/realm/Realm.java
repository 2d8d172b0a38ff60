/*
 * Stand-in for Realm (io.realm:realm-android), whose library needs native code built for Android
 * only: a small object store kept in memory for the life of the process, with only the members the
 * app calls. Written in Java like the real class, so that the Realm passed to Transaction.execute
 * keeps its platform type (the app overrides it both as Realm and as Realm?). Like the real one,
 * the instance counts its getDefaultInstance calls and is closed when each has been closed.
 */
package io.realm;

import android.content.Context;
import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    static final Realm defaultInstance = new Realm();

    final List<RealmObject> objects = new ArrayList<>();
    private boolean inTransaction;
    private int openCount;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        defaultInstance.openCount++;
        return defaultInstance;
    }

    public void close() {
        if (openCount > 0) openCount--;
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) rows.add(clazz.cast(object));
        }
        return new RealmQuery<>(rows);
    }

    /** Stores a new object of the class, its @PrimaryKey field set to the given value. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    field.set(object, primaryKeyValue);
                }
            }
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void deleteAll() {
        objects.clear();
    }
}
