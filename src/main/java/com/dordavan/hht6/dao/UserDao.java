package com.dordavan.hht6.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordavan.hht6.dao.domain.user.UserDo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps users in SQLite, one row keyed by the user id holding the serialized UserDo. The last one
 * saved is the logged-in user.
 */
public class UserDao {
    private static UserDao instance;
    private final Context context;
    private final SQLiteDatabase db;

    private UserDao(Context context) {
        this.context = context;
        db = context.openOrCreateDatabase("hht6.db", Context.MODE_PRIVATE, null);
        // The UNIQUE id lets INSERT OR REPLACE overwrite a user's earlier row.
        db.execSQL("CREATE TABLE IF NOT EXISTS user (id INTEGER UNIQUE, data BLOB)");
    }

    // One instance for the application.
    public static synchronized UserDao getInstance(Context context) {
        // Keyed on the application context, so every screen shares one database handle.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UserDao(context.getApplicationContext());
        }
        return instance;
    }

    public void updateUser(UserDo user) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(user);
        } catch (IOException e) {
            // A serialization failure becomes unchecked, and nothing is written.
            throw new IllegalStateException(e);
        }
        // REPLACE deletes the old row and inserts a new one with a fresh rowid, so the user just
        // saved becomes the one getUser returns.
        db.execSQL("INSERT OR REPLACE INTO user (id, data) VALUES (?, ?)", new Object[]{user.getId(), bytes.toByteArray()});
    }

    /** The user saved last, or null when nobody has logged in. */
    public UserDo getUser() {
        // The highest rowid is the row inserted or replaced last.
        try (Cursor cursor = db.rawQuery("SELECT data FROM user ORDER BY rowid DESC LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Rows written before UserDo's fields changed fail to deserialize and throw here.
            return (UserDo) new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0))).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
