/*
 * Shares one Room database across the app. The first getInstance call creates the directory of
 * DB_PATH and builds the database there, and every later call returns that same object, from which
 * each table's DAO is reached.
 */
package com.pritator.face_dh.sqlite

import android.os.Environment
import androidx.room.Room
import androidx.room.RoomDatabase
import app.sync.dao.CauseDao
import app.sync.dao.DeviceUserDao
import app.sync.dao.FaceDao
import app.sync.dao.SyncTimeDao
import app.sync.dao.VerifyRecordDao
import app.sync.dao.VisitorDao
import com.pritator.face_dh.MyApp
import java.io.File

/**
 * 本地数据库（版本 2，六张表），实现为 RoomDataUtils_Impl
 */
abstract class RoomDataUtils : RoomDatabase() {
    abstract fun getVisitorRecordDao(): VisitorDao
    abstract fun getCauseDao(): CauseDao
    abstract fun getDeviceUserDao(): DeviceUserDao
    abstract fun getFaceDao(): FaceDao
    abstract fun getVerifyRecordDao(): VerifyRecordDao
    abstract fun getSyncTimeDao(): SyncTimeDao

    companion object {
        // 数据库文件放在外部存储的 pritatorFaceDh/database 目录下
        @JvmField
        val DB_PATH: String = Environment.getExternalStorageDirectory().absolutePath + "/pritatorFaceDh/database/face_dh.db"

        /**
         * The SYNCHRONIZED lazy makes concurrent first callers wait and runs the block once, so
         * only one database object is ever built.
         */
        private val database: RoomDataUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // SQLite cannot create a file in a directory that does not exist, so the directories
            // are made first; a null parent skips this step.
            File(DB_PATH).parentFile?.mkdirs()
            // The builder has no allowMainThreadQueries, so DAO queries made on the main thread
            // throw.
            Room.databaseBuilder(MyApp.get, RoomDataUtils::class.java, DB_PATH).build()
        }

        @JvmStatic
        fun getInstance(): RoomDataUtils = database
    }
}
