package com.ralbero.sdxf.utils.download.system_download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralbero.sdxf.engine.HuApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the download tasks in a SQLite table of the application, one row per video url.
 */
public class DownloadDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sdxf_download.db";

    private static final int DB_VERSION = 1;

    private static final String TABLE = "download_task";

    private static final String URL = "url";
    private static final String FILE_PATH = "file_path";
    private static final String FILE_NAME = "file_name";
    private static final String TITLE = "title";
    private static final String THUMBNAIL = "thumbnail";
    private static final String REFERENCE = "reference";
    private static final String DOWNLOAD_STATE = "download_state";
    private static final String FINISHED_SIZE = "finished_size";
    private static final String TOTAL_SIZE = "total_size";
    private static final String PERCENT = "percent";

    private static DownloadDBHelper mInstance;

    private DownloadDBHelper() {
        super(HuApplication.sharedInstance(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized DownloadDBHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadDBHelper();
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + URL + " TEXT PRIMARY KEY, "
                + FILE_PATH + " TEXT, "
                + FILE_NAME + " TEXT, "
                + TITLE + " TEXT, "
                + THUMBNAIL + " TEXT, "
                + REFERENCE + " INTEGER, "
                + DOWNLOAD_STATE + " TEXT, "
                + FINISHED_SIZE + " INTEGER, "
                + TOTAL_SIZE + " INTEGER, "
                + PERCENT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The task of url, or null when it was never downloaded.
     */
    public synchronized DownloadTask query(String url) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, URL + "=?", new String[]{url}, null, null, null);
        try {
            return cursor.moveToFirst() ? toTask(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every task, in the order they were added.
     */
    public synchronized List<DownloadTask> queryAll() {
        List<DownloadTask> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                list.add(toTask(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public synchronized void insert(DownloadTask task) {
        getWritableDatabase().insert(TABLE, null, toValues(task));
    }

    public synchronized void update(DownloadTask task) {
        getWritableDatabase().update(TABLE, toValues(task), URL + "=?", new String[]{task.getUrl()});
    }

    public synchronized void delete(DownloadTask task) {
        getWritableDatabase().delete(TABLE, URL + "=?", new String[]{task.getUrl()});
    }

    private static ContentValues toValues(DownloadTask task) {
        ContentValues values = new ContentValues();
        values.put(URL, task.getUrl());
        values.put(FILE_PATH, task.getFilePath());
        values.put(FILE_NAME, task.getFileName());
        values.put(TITLE, task.getTitle());
        values.put(THUMBNAIL, task.getThumbnail());
        values.put(REFERENCE, task.getReference());
        values.put(DOWNLOAD_STATE, task.getDownloadState().name());
        values.put(FINISHED_SIZE, task.getFinishedSize());
        values.put(TOTAL_SIZE, task.getTotalSize());
        values.put(PERCENT, task.getPercent());
        return values;
    }

    private static DownloadTask toTask(Cursor cursor) {
        DownloadTask task = new DownloadTask(
                cursor.getString(cursor.getColumnIndexOrThrow(URL)),
                cursor.getString(cursor.getColumnIndexOrThrow(FILE_PATH)),
                cursor.getString(cursor.getColumnIndexOrThrow(FILE_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(TITLE)),
                cursor.getString(cursor.getColumnIndexOrThrow(THUMBNAIL)),
                cursor.getLong(cursor.getColumnIndexOrThrow(REFERENCE)));
        task.setDownloadState(DownloadState.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(DOWNLOAD_STATE))));
        task.setFinishedSize(cursor.getLong(cursor.getColumnIndexOrThrow(FINISHED_SIZE)));
        task.setTotalSize(cursor.getLong(cursor.getColumnIndexOrThrow(TOTAL_SIZE)));
        task.setPercent(cursor.getInt(cursor.getColumnIndexOrThrow(PERCENT)));
        return task;
    }
}
