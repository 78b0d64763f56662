// Stand-in for DownloadManager (git.dzc.downloadmanagerlib, download queue and its store): written from this app's callers, not the real library.
package git.dzc.downloadmanagerlib.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Runs download tasks with okhttp on a few background threads and keeps every task (id, url,
 * file, sizes, status) in a small SQLite table, so loadAllDownloadTaskFromDB returns them again
 * after a restart. Tasks are kept in memory by id, so the same DownloadTask object (with its
 * listeners) is handed out while the process lives.
 */
public class DownloadManager {
    private static final int THREADS = 3;
    private static DownloadManager sInstance;

    final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(THREADS);
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final Context context;
    private final TaskStore store;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        store = new TaskStore(this.context);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    /**
     * Queues the task. Without an id the url is used, without a directory the app's download
     * folder, without a file name the last part of the url. A task whose id is already known is
     * resumed instead.
     */
    public void addDownloadTask(DownloadTask task) {
        if (task.getId() == null) {
            task.setId(task.getUrl());
        }
        boolean known;
        synchronized (this) {
            known = tasks.containsKey(task.getId());
            if (!known) {
                tasks.put(task.getId(), task);
            }
        }
        if (known) {
            resume(task.getId());
            return;
        }
        if (task.getSaveDirPath() == null) {
            File dir = context.getExternalFilesDir("download");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
            task.setSaveDirPath(dir.getPath());
        }
        if (task.getFileName() == null) {
            task.setFileName(Uri.parse(task.getUrl()).getLastPathSegment());
        }
        task.manager = this;
        task.setDownloadStatus(DownloadTask.STATUS_PREPARE);
        save(task);
        task.dispatch(DownloadTask.STATUS_PREPARE, 0);
        executor.execute(task);
    }

    /**
     * Queues a paused, failed or not yet started task again; it goes on from its completed size.
     */
    public void resume(String id) {
        DownloadTask task = getTask(id);
        if (task == null) {
            return;
        }
        synchronized (task) {
            int status = task.getDownloadStatus();
            if (status != DownloadTask.STATUS_INIT && status != DownloadTask.STATUS_PAUSE
                    && status != DownloadTask.STATUS_ERROR) {
                return;
            }
            task.setDownloadStatus(DownloadTask.STATUS_PREPARE);
        }
        save(task);
        task.dispatch(DownloadTask.STATUS_PREPARE, 0);
        executor.execute(task);
    }

    public void pause(DownloadTask task) {
        boolean queued;
        synchronized (task) {
            int status = task.getDownloadStatus();
            queued = status == DownloadTask.STATUS_PREPARE;
            if (!queued && status != DownloadTask.STATUS_START && status != DownloadTask.STATUS_DOWNLOADING) {
                return;
            }
            task.setDownloadStatus(DownloadTask.STATUS_PAUSE);
            if (task.call != null) {
                task.call.cancel();
            }
        }
        // A running task reports its pause from its own thread once the transfer has stopped.
        if (queued) {
            save(task);
            task.dispatch(DownloadTask.STATUS_PAUSE, 0);
        }
    }

    /**
     * Stops the task if it runs, deletes its file and removes it from memory and the table.
     */
    public void cancel(DownloadTask task) {
        boolean running;
        synchronized (task) {
            int status = task.getDownloadStatus();
            running = status == DownloadTask.STATUS_START || status == DownloadTask.STATUS_DOWNLOADING;
            task.setDownloadStatus(DownloadTask.STATUS_CANCEL);
            if (task.call != null) {
                task.call.cancel();
            }
        }
        // A running task cleans up and reports from its own thread once the transfer has stopped.
        if (!running) {
            remove(task);
            task.dispatch(DownloadTask.STATUS_CANCEL, 0);
        }
    }

    /**
     * Every known task, oldest first. Tasks that were running when the app was stopped come back
     * paused.
     */
    public List<DownloadTask> loadAllDownloadTaskFromDB() {
        List<DownloadTask> stored = store.loadAll();
        List<DownloadTask> result = new ArrayList<>();
        synchronized (this) {
            for (DownloadTask task : stored) {
                DownloadTask known = tasks.get(task.getId());
                if (known == null) {
                    int status = task.getDownloadStatus();
                    if (status == DownloadTask.STATUS_PREPARE || status == DownloadTask.STATUS_START
                            || status == DownloadTask.STATUS_DOWNLOADING) {
                        task.setDownloadStatus(DownloadTask.STATUS_PAUSE);
                    }
                    task.manager = this;
                    tasks.put(task.getId(), task);
                    known = task;
                }
                result.add(known);
            }
        }
        return result;
    }

    private DownloadTask getTask(String id) {
        synchronized (this) {
            if (!tasks.containsKey(id)) {
                loadAllDownloadTaskFromDB();
            }
            return tasks.get(id);
        }
    }

    void save(DownloadTask task) {
        store.save(task);
    }

    /** Forgets a cancelled task and deletes its (partial) file. */
    void remove(DownloadTask task) {
        synchronized (this) {
            tasks.remove(task.getId());
        }
        store.delete(task.getId());
        task.getFile().delete();
    }

    /** The SQLite table of tasks. */
    private static class TaskStore extends SQLiteOpenHelper {
        private static final String TABLE = "download_task";

        TaskStore(Context context) {
            super(context, "download_manager.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, url TEXT, save_dir_path TEXT,"
                    + " file_name TEXT, tool_size INTEGER, completed_size INTEGER, status INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        void save(DownloadTask task) {
            ContentValues values = new ContentValues();
            values.put("url", task.getUrl());
            values.put("save_dir_path", task.getSaveDirPath());
            values.put("file_name", task.getFileName());
            values.put("tool_size", task.getToolSize());
            values.put("completed_size", task.getCompletedSize());
            values.put("status", task.getDownloadStatus());
            SQLiteDatabase db = getWritableDatabase();
            // Update first, so a task keeps its place (rowid) in the list.
            if (db.update(TABLE, values, "id = ?", new String[]{task.getId()}) == 0) {
                values.put("id", task.getId());
                db.insert(TABLE, null, values);
            }
        }

        void delete(String id) {
            getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
        }

        List<DownloadTask> loadAll() {
            List<DownloadTask> list = new ArrayList<>();
            Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
            try {
                while (cursor.moveToNext()) {
                    DownloadTask task = new DownloadTask();
                    task.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    task.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                    task.setSaveDirPath(cursor.getString(cursor.getColumnIndexOrThrow("save_dir_path")));
                    task.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("file_name")));
                    task.setToolSize(cursor.getLong(cursor.getColumnIndexOrThrow("tool_size")));
                    task.setCompletedSize(cursor.getLong(cursor.getColumnIndexOrThrow("completed_size")));
                    task.setDownloadStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                    list.add(task);
                }
            } finally {
                cursor.close();
            }
            return list;
        }
    }
}
