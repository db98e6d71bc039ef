/*
 * Lists stored faces page by page through the BasePageAty hooks. queryCount, queryPage and
 * searchData read the face DAO, and deleteItem and deleteAllData remove both image files and rows.
 * onItemClick opens FaceInfoAty with the row's id. The sync button and the empty-page dialog both
 * start SyncAty with requestCodeSync, and its return reloads FaceCache and the current page.
 * FaceCache is reloaded after every delete as well, so it follows the database.
 */
package com.pritator.face_dh.aty.face

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pritator.face_dh.adapter.FaceAdapter
import com.pritator.face_dh.aty.base.BasePageAty
import com.pritator.face_dh.aty.person.SyncAty
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import res.IdRes
import res.LayoutRes
import app.dialog.AppStorage
import app.dialog.DialogHelper
import utils.FaceCache

//人脸管理
class FaceManagerAty : BasePageAty<FaceBean>(FaceAdapter(LayoutRes.item_face), LayoutRes.face_page) {
    override fun onItemClick(data: Any) {
        val faceBean = data as FaceBean
        val intent = Intent(this, FaceInfoAty::class.java)
        // The "id" key must match the getIntExtra key in FaceInfoAty, or that screen will see -1
        // and close.
        intent.putExtra("id", faceBean.id)
        startActivity(intent)
    }

    override fun deleteItem(t: FaceBean) {
        // The image file at facePath is removed before the row, and then FaceCache is reloaded so
        // it no longer holds this face.
        AppStorage.getInstance().deleteFileAt(t.facePath)
        RoomDataUtils.getInstance().getFaceDao().deleteFace(t)
        FaceCache.getInstance().reload()
    }

    override fun deleteAllData(): Int {
        //删除所有的图片
        val storage = AppStorage.getInstance()
        // The whole face image directory is cleared at once rather than file by file, and the
        // returned count comes from the DAO's deleteAll.
        storage.deleteRecursiveAt(storage.faceImgDir)
        val faceCount = RoomDataUtils.getInstance().getFaceDao().deleteAll()
        FaceCache.getInstance().reload()
        return faceCount
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val btnSyncFace = findViewById<View>(IdRes.btn_sync)
        btnSyncFace.visibility = View.VISIBLE
        btnSyncFace.setOnClickListener {
            startActivityForResult(Intent(this, SyncAty::class.java), requestCodeSync)
        }
        setTitleText("人脸管理")
    }

    override fun queryCount(): Int {
        return RoomDataUtils.getInstance().getFaceDao().countAllFaces()
    }

    override fun searchData(key: String): List<FaceBean> {
        return RoomDataUtils.getInstance().getFaceDao().searchByKeyword(key)
    }

    override fun queryPage(offset: Int, limit: Int): List<FaceBean> {
        val dataList= RoomDataUtils.getInstance().getFaceDao().findFacePage(offset, limit)
        // Any empty page triggers the sync prompt, whether the table is empty or the offset has
        // passed the last row.
        if (dataList.isEmpty()) {
            // The dialog goes through launchMain because queryPage may run off the main thread.
            launchMain {
                DialogHelper.showResultDialog(this@FaceManagerAty, "还没有人员信息，是否要进行人员同步？", {
                    startActivityForResult(Intent(this@FaceManagerAty, SyncAty::class.java), requestCodeSync)
                }, {
                })
            }
        }
        return dataList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode is checked, so any resultCode coming back from SyncAty, including a
        // cancel, still reloads the cache and the page.
        if (requestCode == requestCodeSync) {
            //同步完成返回，刷新界面
            FaceCache.getInstance().reload()
            loadPage()

        }
    }

    companion object {
        /**
         * The same value is used by both startActivityForResult calls and by onActivityResult, so
         * all three must stay in step.
         */
        val requestCodeSync = 10321
        val RESULT_CODE = 10322
    }
}
