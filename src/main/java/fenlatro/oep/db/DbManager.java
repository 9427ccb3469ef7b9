/*
 * Holds the app-wide greenDAO objects for the oep.db database. A singleton built from the
 * application context opens the database once through MyOpenHelper, wraps it in a DaoMaster and
 * hands out one shared DaoSession. Every DAO helper in this package reaches its tables through
 * getInstance().getDaoSession(), which creates the master and the session on first use.
 */
package fenlatro.oep.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import fenlatro.oep.application.MyApplication;
import fenlatro.oep.greendao.DaoMaster;
import fenlatro.oep.greendao.DaoSession;
import fenlatro.oep.greendao.MyOpenHelper;

public class DbManager {
    private static DbManager _DbManager = null;
    private static Object _DbManagerLocker = new Object();
    private static Object _DaoMasterLocker = new Object();
    private static Object _DaoSessionLocker = new Object();
    private Context _Context;
    /**
     * 输入数据库名
     */
    private final String _DB_NAME = "oep.db";
    /**
     * 获取数据连接的帮助对象
     */
    private DaoMaster.OpenHelper _OpenHelper;
    /**
     * 操作数据库的主要对象
     */
    private DaoMaster _DaoMaster;
    private DaoSession _DaoSession;

    private DbManager(Context _context) {
        _Context = _context;
    }

    /**
     * Uses double-checked creation under a dedicated lock, and later calls return the same
     * instance.
     */
    public static DbManager getInstance() {
        if (null == _DbManager) {
            synchronized (_DbManagerLocker) {
                if (null == _DbManager)
                    _DbManager = new DbManager(MyApplication.getContext());
            }
        }
        return _DbManager;
    }

    public synchronized DaoMaster getDaoMaster() {
        if (null == _DaoMaster) {
            synchronized (_DaoMasterLocker) {
                if (null == _DaoMaster) {
                    Log.i("DbManager", "null == _DaoMaster");
                    _OpenHelper = new MyOpenHelper(_Context, _DB_NAME);
                    // Getting the writable database is the point at which the helper's create or
                    // upgrade callbacks run, before any DAO is handed out.
                    SQLiteDatabase db = _OpenHelper.getWritableDatabase();
                    _DaoMaster = new DaoMaster(db);
                } else {
                    Log.i("DbManager", "null!= _DaoMaster");
                }
            }
        }
        return _DaoMaster;
    }
    public DaoSession getDaoSession() {
        if (null == _DaoSession) {
            synchronized (_DaoSessionLocker) {
                // The session is built once from the DaoMaster and then reused, so all callers
                // share its identity scope.
                _DaoSession = getDaoMaster().newSession();
            }
        }
        return _DaoSession;
    }
}
