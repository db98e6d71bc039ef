/*
 * Stores, reads, pages through, searches, counts and deletes records in the SQLite table
 * visitor_record through Room, mapping each row to and from a VisitorBean of 55 columns. The
 * constructor builds the write statements once against the shared RoomDatabase: two insert
 * adapters that differ only in conflict handling, a delete adapter, an update adapter, and two
 * delete statements with fixed SQL. The delete methods acquire a shared statement, bind arguments,
 * run it inside a transaction and release it in a finally block. The read methods acquire a pooled
 * RoomSQLiteQuery, open a cursor, copy columns into new beans by column index looked up by name,
 * then close the cursor and release the query. The column order in the insert and update SQL has
 * to match bind indexes 1 to 55, and the read methods rely on the same column names.
 */
package app.sync.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pritator.face_dh.bean.VisitorBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VisitorDao over one RoomDatabase. Every adapter, statement and query shares __db, so
 * all of them run on that database and its transactions. All fields are final and assigned in the
 * constructor, so an instance is usable once constructed and keeps no other mutable state of its
 * own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VisitorRecordDaoImpl implements VisitorDao {
	// Database that every adapter, shared statement and query in this class is bound to.
	// beginTransaction, setTransactionSuccessful and endTransaction on it frame the two delete
	// methods.
	private final RoomDatabase __db;

	// Writes a VisitorBean with INSERT OR IGNORE. When the new row would break a uniqueness
	// constraint, such as an id that is already present, SQLite skips that row, keeps the existing
	// one and does not report an error.
	private final EntityInsertionAdapter<VisitorBean> __insertionAdapterOfVisitorBean;

	// Second insert adapter for the same table and column list. It differs from the one above only
	// in using INSERT OR ABORT, so a conflicting row raises a constraint error instead of being
	// skipped.
	private final EntityInsertionAdapter<VisitorBean> __insertionAdapterOfVisitorBean_1;

	// Deletes the row matched by the bean's id. Every other field of the bean is ignored when
	// binding.
	private final EntityDeletionOrUpdateAdapter<VisitorBean> __deletionAdapterOfVisitorBean;

	// Overwrites every column of the row whose id equals the bean's id, and aborts the statement
	// on a constraint conflict.
	private final EntityDeletionOrUpdateAdapter<VisitorBean> __updateAdapterOfVisitorBean;

	// Holds the one-argument DELETE by id that deleteById uses. Each acquire has to be paired with
	// a release so that the compiled statement can be reused by later calls.
	private final SharedSQLiteStatement __preparedStmtOfDeleteById;

	// Holds the argument-free DELETE of all rows that deleteAll uses, with the same acquire and
	// release pairing.
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	// Only sets the SQL text and the binding logic of each adapter and shared statement. A shared
	// statement is compiled when it is first acquired, so constructing the DAO does not itself run
	// anything against the database.
	public VisitorRecordDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfVisitorBean = new EntityInsertionAdapter<VisitorBean>(__db) {
			@Override
			public String createQuery() {
				// Lists 55 columns and 55 placeholders, and the n-th placeholder takes the value
				// bound at index n in bind below. Adding, removing or reordering a column
				// therefore means changing this string and every bind index together. The first
				// value goes through nullif(?, 0), so an id of 0 becomes NULL while any other id
				// is stored as given. For an INTEGER PRIMARY KEY column, that NULL lets SQLite
				// choose the key.
				return "INSERT OR IGNORE INTO `visitor_record` (`id`,`visitorName`,`visitorSex`,`visitorNation`,`visitorBorn`,`visitorDept`,`visitorPhone`,`visitorAddress`,`visitorIdCard`,`visitorLimitTime`,`visitorPolice`,`visitorCardType`,`visitorReason`,`visitorPeopleNum`,`visitorCarNum`,`visitorBelong`,`visitorCardNumber`,`visitorStatus`,`inviteCode`,`visitorType`,`signType`,`isvId`,`isvName`,`isvCode`,`isvLocation`,`isvDept`,`isvDeptId`,`isvPhone`,`isvSex`,`isvCompany`,`isvBox`,`isvDuration`,`isvTime`,`isvRVTime`,`isvVLVTime`,`isvRVLVTime`,`capturePic`,`certificatePic`,`certificateHead`,`uid`,`areaIdList`,`areaNameList`,`secondVisitorType`,`upload`,`faceResult`,`faceScore`,`visitorId`,`visitorUserId`,`visitorCode`,`readNote`,`areaTest`,`testEx`,`org`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Fills the placeholders from the bean's getters, starting at index 1 because SQLite
			// parameter indexes are 1-based.
			@Override
			public void bind(SupportSQLiteStatement stmt, VisitorBean value) {
				// The id is bound as a plain long with no null check, and the nullif in the SQL is
				// what turns 0 into NULL. Example: a new bean with id 0 gets a key chosen by
				// SQLite (given an INTEGER PRIMARY KEY), while a bean with id 12 is stored under
				// 12. If 12 already exists, the OR IGNORE clause decides what happens.
				stmt.bindLong(1, value.getId());
				// Each nullable text field is bound with bindNull when its getter returns null and
				// with bindString otherwise. A null value is stored as SQL NULL, and bindString
				// only ever receives non-null text. The same pattern repeats for every String
				// field up to index 55.
				if (value.getVisitorName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getVisitorName());
				}
				if (value.getVisitorSex() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getVisitorSex());
				}
				if (value.getVisitorNation() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getVisitorNation());
				}
				if (value.getVisitorBorn() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getVisitorBorn());
				}
				if (value.getVisitorDept() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getVisitorDept());
				}
				if (value.getVisitorPhone() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getVisitorPhone());
				}
				if (value.getVisitorAddress() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getVisitorAddress());
				}
				if (value.getVisitorIdCard() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getVisitorIdCard());
				}
				if (value.getVisitorLimitTime() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getVisitorLimitTime());
				}
				if (value.getVisitorPolice() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getVisitorPolice());
				}
				if (value.getVisitorCardType() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getVisitorCardType());
				}
				if (value.getVisitorReason() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getVisitorReason());
				}
				if (value.getVisitorPeopleNum() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getVisitorPeopleNum());
				}
				if (value.getVisitorCarNum() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getVisitorCarNum());
				}
				if (value.getVisitorBelong() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, value.getVisitorBelong());
				}
				if (value.getVisitorCardNumber() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getVisitorCardNumber());
				}
				// visitorStatus is bound with bindLong and no null branch. So are visitorType and
				// signType at 20 and 21, and upload and faceResult at 44 and 45. These five
				// columns always receive a number from this adapter, never NULL.
				stmt.bindLong(18, value.getVisitorStatus());
				if (value.getInviteCode() == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindString(19, value.getInviteCode());
				}
				stmt.bindLong(20, value.getVisitorType());
				stmt.bindLong(21, value.getSignType());
				if (value.getIsvId() == null) {
					stmt.bindNull(22);
				} else {
					stmt.bindString(22, value.getIsvId());
				}
				if (value.getIsvName() == null) {
					stmt.bindNull(23);
				} else {
					stmt.bindString(23, value.getIsvName());
				}
				if (value.getIsvCode() == null) {
					stmt.bindNull(24);
				} else {
					stmt.bindString(24, value.getIsvCode());
				}
				if (value.getIsvLocation() == null) {
					stmt.bindNull(25);
				} else {
					stmt.bindString(25, value.getIsvLocation());
				}
				if (value.getIsvDept() == null) {
					stmt.bindNull(26);
				} else {
					stmt.bindString(26, value.getIsvDept());
				}
				if (value.getIsvDeptId() == null) {
					stmt.bindNull(27);
				} else {
					stmt.bindString(27, value.getIsvDeptId());
				}
				if (value.getIsvPhone() == null) {
					stmt.bindNull(28);
				} else {
					stmt.bindString(28, value.getIsvPhone());
				}
				if (value.getIsvSex() == null) {
					stmt.bindNull(29);
				} else {
					stmt.bindString(29, value.getIsvSex());
				}
				if (value.getIsvCompany() == null) {
					stmt.bindNull(30);
				} else {
					stmt.bindString(30, value.getIsvCompany());
				}
				if (value.getIsvBox() == null) {
					stmt.bindNull(31);
				} else {
					stmt.bindString(31, value.getIsvBox());
				}
				if (value.getIsvDuration() == null) {
					stmt.bindNull(32);
				} else {
					stmt.bindString(32, value.getIsvDuration());
				}
				if (value.getIsvTime() == null) {
					stmt.bindNull(33);
				} else {
					stmt.bindString(33, value.getIsvTime());
				}
				if (value.getIsvRVTime() == null) {
					stmt.bindNull(34);
				} else {
					stmt.bindString(34, value.getIsvRVTime());
				}
				if (value.getIsvVLVTime() == null) {
					stmt.bindNull(35);
				} else {
					stmt.bindString(35, value.getIsvVLVTime());
				}
				if (value.getIsvRVLVTime() == null) {
					stmt.bindNull(36);
				} else {
					stmt.bindString(36, value.getIsvRVLVTime());
				}
				if (value.getCapturePic() == null) {
					stmt.bindNull(37);
				} else {
					stmt.bindString(37, value.getCapturePic());
				}
				if (value.getCertificatePic() == null) {
					stmt.bindNull(38);
				} else {
					stmt.bindString(38, value.getCertificatePic());
				}
				if (value.getCertificateHead() == null) {
					stmt.bindNull(39);
				} else {
					stmt.bindString(39, value.getCertificateHead());
				}
				if (value.getUid() == null) {
					stmt.bindNull(40);
				} else {
					stmt.bindString(40, value.getUid());
				}
				// areaIdList and areaNameList are each stored as one text value. The bean already
				// supplies them as strings, so no type converter takes part.
				if (value.getAreaIdList() == null) {
					stmt.bindNull(41);
				} else {
					stmt.bindString(41, value.getAreaIdList());
				}
				if (value.getAreaNameList() == null) {
					stmt.bindNull(42);
				} else {
					stmt.bindString(42, value.getAreaNameList());
				}
				if (value.getSecondVisitorType() == null) {
					stmt.bindNull(43);
				} else {
					stmt.bindString(43, value.getSecondVisitorType());
				}
				stmt.bindLong(44, value.getUpload());
				stmt.bindLong(45, value.getFaceResult());
				if (value.getFaceScore() == null) {
					stmt.bindNull(46);
				} else {
					stmt.bindString(46, value.getFaceScore());
				}
				if (value.getVisitorId() == null) {
					stmt.bindNull(47);
				} else {
					stmt.bindString(47, value.getVisitorId());
				}
				if (value.getVisitorUserId() == null) {
					stmt.bindNull(48);
				} else {
					stmt.bindString(48, value.getVisitorUserId());
				}
				if (value.getVisitorCode() == null) {
					stmt.bindNull(49);
				} else {
					stmt.bindString(49, value.getVisitorCode());
				}
				if (value.getReadNote() == null) {
					stmt.bindNull(50);
				} else {
					stmt.bindString(50, value.getReadNote());
				}
				if (value.getAreaTest() == null) {
					stmt.bindNull(51);
				} else {
					stmt.bindString(51, value.getAreaTest());
				}
				if (value.getTestEx() == null) {
					stmt.bindNull(52);
				} else {
					stmt.bindString(52, value.getTestEx());
				}
				if (value.getOrg() == null) {
					stmt.bindNull(53);
				} else {
					stmt.bindString(53, value.getOrg());
				}
				if (value.getUpdateTime() == null) {
					stmt.bindNull(54);
				} else {
					stmt.bindString(54, value.getUpdateTime());
				}
				// createTime is the last of the 55 values and, like the other time-like fields
				// here, is written as text. getPage and searchByKeyword order their results by
				// this stored value.
				if (value.getCreateTime() == null) {
					stmt.bindNull(55);
				} else {
					stmt.bindString(55, value.getCreateTime());
				}
			}
		};
		// Built the same way as the OR IGNORE adapter, with the same column list and binding
		// order. Only the conflict clause in its SQL differs.
		this.__insertionAdapterOfVisitorBean_1 = new EntityInsertionAdapter<VisitorBean>(__db) {
			@Override
			public String createQuery() {
				// With OR ABORT, a uniqueness conflict, such as an explicit id that already
				// exists, makes SQLite abort this statement, undo its change and report a
				// constraint error to the caller. nullif(?, 0) still maps an id of 0 to NULL.
				return "INSERT OR ABORT INTO `visitor_record` (`id`,`visitorName`,`visitorSex`,`visitorNation`,`visitorBorn`,`visitorDept`,`visitorPhone`,`visitorAddress`,`visitorIdCard`,`visitorLimitTime`,`visitorPolice`,`visitorCardType`,`visitorReason`,`visitorPeopleNum`,`visitorCarNum`,`visitorBelong`,`visitorCardNumber`,`visitorStatus`,`inviteCode`,`visitorType`,`signType`,`isvId`,`isvName`,`isvCode`,`isvLocation`,`isvDept`,`isvDeptId`,`isvPhone`,`isvSex`,`isvCompany`,`isvBox`,`isvDuration`,`isvTime`,`isvRVTime`,`isvVLVTime`,`isvRVLVTime`,`capturePic`,`certificatePic`,`certificateHead`,`uid`,`areaIdList`,`areaNameList`,`secondVisitorType`,`upload`,`faceResult`,`faceScore`,`visitorId`,`visitorUserId`,`visitorCode`,`readNote`,`areaTest`,`testEx`,`org`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, VisitorBean value) {
				// The bind order matches the OR IGNORE adapter index for index. A change to one
				// adapter's column list has to be mirrored here and in the update adapter's SET
				// list.
				stmt.bindLong(1, value.getId());
				if (value.getVisitorName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getVisitorName());
				}
				if (value.getVisitorSex() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getVisitorSex());
				}
				if (value.getVisitorNation() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getVisitorNation());
				}
				if (value.getVisitorBorn() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getVisitorBorn());
				}
				if (value.getVisitorDept() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getVisitorDept());
				}
				if (value.getVisitorPhone() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getVisitorPhone());
				}
				if (value.getVisitorAddress() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getVisitorAddress());
				}
				if (value.getVisitorIdCard() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getVisitorIdCard());
				}
				if (value.getVisitorLimitTime() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getVisitorLimitTime());
				}
				if (value.getVisitorPolice() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getVisitorPolice());
				}
				if (value.getVisitorCardType() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getVisitorCardType());
				}
				if (value.getVisitorReason() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getVisitorReason());
				}
				if (value.getVisitorPeopleNum() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getVisitorPeopleNum());
				}
				if (value.getVisitorCarNum() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getVisitorCarNum());
				}
				if (value.getVisitorBelong() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, value.getVisitorBelong());
				}
				if (value.getVisitorCardNumber() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getVisitorCardNumber());
				}
				stmt.bindLong(18, value.getVisitorStatus());
				if (value.getInviteCode() == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindString(19, value.getInviteCode());
				}
				stmt.bindLong(20, value.getVisitorType());
				stmt.bindLong(21, value.getSignType());
				if (value.getIsvId() == null) {
					stmt.bindNull(22);
				} else {
					stmt.bindString(22, value.getIsvId());
				}
				if (value.getIsvName() == null) {
					stmt.bindNull(23);
				} else {
					stmt.bindString(23, value.getIsvName());
				}
				if (value.getIsvCode() == null) {
					stmt.bindNull(24);
				} else {
					stmt.bindString(24, value.getIsvCode());
				}
				if (value.getIsvLocation() == null) {
					stmt.bindNull(25);
				} else {
					stmt.bindString(25, value.getIsvLocation());
				}
				if (value.getIsvDept() == null) {
					stmt.bindNull(26);
				} else {
					stmt.bindString(26, value.getIsvDept());
				}
				if (value.getIsvDeptId() == null) {
					stmt.bindNull(27);
				} else {
					stmt.bindString(27, value.getIsvDeptId());
				}
				if (value.getIsvPhone() == null) {
					stmt.bindNull(28);
				} else {
					stmt.bindString(28, value.getIsvPhone());
				}
				if (value.getIsvSex() == null) {
					stmt.bindNull(29);
				} else {
					stmt.bindString(29, value.getIsvSex());
				}
				if (value.getIsvCompany() == null) {
					stmt.bindNull(30);
				} else {
					stmt.bindString(30, value.getIsvCompany());
				}
				if (value.getIsvBox() == null) {
					stmt.bindNull(31);
				} else {
					stmt.bindString(31, value.getIsvBox());
				}
				if (value.getIsvDuration() == null) {
					stmt.bindNull(32);
				} else {
					stmt.bindString(32, value.getIsvDuration());
				}
				if (value.getIsvTime() == null) {
					stmt.bindNull(33);
				} else {
					stmt.bindString(33, value.getIsvTime());
				}
				if (value.getIsvRVTime() == null) {
					stmt.bindNull(34);
				} else {
					stmt.bindString(34, value.getIsvRVTime());
				}
				if (value.getIsvVLVTime() == null) {
					stmt.bindNull(35);
				} else {
					stmt.bindString(35, value.getIsvVLVTime());
				}
				if (value.getIsvRVLVTime() == null) {
					stmt.bindNull(36);
				} else {
					stmt.bindString(36, value.getIsvRVLVTime());
				}
				if (value.getCapturePic() == null) {
					stmt.bindNull(37);
				} else {
					stmt.bindString(37, value.getCapturePic());
				}
				if (value.getCertificatePic() == null) {
					stmt.bindNull(38);
				} else {
					stmt.bindString(38, value.getCertificatePic());
				}
				if (value.getCertificateHead() == null) {
					stmt.bindNull(39);
				} else {
					stmt.bindString(39, value.getCertificateHead());
				}
				if (value.getUid() == null) {
					stmt.bindNull(40);
				} else {
					stmt.bindString(40, value.getUid());
				}
				if (value.getAreaIdList() == null) {
					stmt.bindNull(41);
				} else {
					stmt.bindString(41, value.getAreaIdList());
				}
				if (value.getAreaNameList() == null) {
					stmt.bindNull(42);
				} else {
					stmt.bindString(42, value.getAreaNameList());
				}
				if (value.getSecondVisitorType() == null) {
					stmt.bindNull(43);
				} else {
					stmt.bindString(43, value.getSecondVisitorType());
				}
				stmt.bindLong(44, value.getUpload());
				stmt.bindLong(45, value.getFaceResult());
				if (value.getFaceScore() == null) {
					stmt.bindNull(46);
				} else {
					stmt.bindString(46, value.getFaceScore());
				}
				if (value.getVisitorId() == null) {
					stmt.bindNull(47);
				} else {
					stmt.bindString(47, value.getVisitorId());
				}
				if (value.getVisitorUserId() == null) {
					stmt.bindNull(48);
				} else {
					stmt.bindString(48, value.getVisitorUserId());
				}
				if (value.getVisitorCode() == null) {
					stmt.bindNull(49);
				} else {
					stmt.bindString(49, value.getVisitorCode());
				}
				if (value.getReadNote() == null) {
					stmt.bindNull(50);
				} else {
					stmt.bindString(50, value.getReadNote());
				}
				if (value.getAreaTest() == null) {
					stmt.bindNull(51);
				} else {
					stmt.bindString(51, value.getAreaTest());
				}
				if (value.getTestEx() == null) {
					stmt.bindNull(52);
				} else {
					stmt.bindString(52, value.getTestEx());
				}
				if (value.getOrg() == null) {
					stmt.bindNull(53);
				} else {
					stmt.bindString(53, value.getOrg());
				}
				if (value.getUpdateTime() == null) {
					stmt.bindNull(54);
				} else {
					stmt.bindString(54, value.getUpdateTime());
				}
				if (value.getCreateTime() == null) {
					stmt.bindNull(55);
				} else {
					stmt.bindString(55, value.getCreateTime());
				}
			}
		};
		// Matches rows by id only. If the id is in no row, the DELETE affects zero rows and raises
		// no error.
		this.__deletionAdapterOfVisitorBean = new EntityDeletionOrUpdateAdapter<VisitorBean>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `visitor_record` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, VisitorBean value) {
				// The DELETE has only parameter 1, so only the id is bound. nullif is not applied
				// here, so a bean whose id is 0 matches only a row stored with id 0.
				stmt.bindLong(1, value.getId());
			}
		};
		// Reuses the 55-value bind layout of the inserts for the SET list and adds a 56th
		// parameter for the WHERE clause.
		this.__updateAdapterOfVisitorBean = new EntityDeletionOrUpdateAdapter<VisitorBean>(__db) {
			@Override
			public String createQuery() {
				// Sets all 55 columns, including id itself, and selects the target row with WHERE
				// `id` = ?. Parameters 1 and 56 both receive the same getId value, so the key is
				// rewritten to its current value and does not change. A bean whose id matches no
				// row updates nothing. OR ABORT makes a constraint violation fail the statement.
				return "UPDATE OR ABORT `visitor_record` SET `id` = ?,`visitorName` = ?,`visitorSex` = ?,`visitorNation` = ?,`visitorBorn` = ?,`visitorDept` = ?,`visitorPhone` = ?,`visitorAddress` = ?,`visitorIdCard` = ?,`visitorLimitTime` = ?,`visitorPolice` = ?,`visitorCardType` = ?,`visitorReason` = ?,`visitorPeopleNum` = ?,`visitorCarNum` = ?,`visitorBelong` = ?,`visitorCardNumber` = ?,`visitorStatus` = ?,`inviteCode` = ?,`visitorType` = ?,`signType` = ?,`isvId` = ?,`isvName` = ?,`isvCode` = ?,`isvLocation` = ?,`isvDept` = ?,`isvDeptId` = ?,`isvPhone` = ?,`isvSex` = ?,`isvCompany` = ?,`isvBox` = ?,`isvDuration` = ?,`isvTime` = ?,`isvRVTime` = ?,`isvVLVTime` = ?,`isvRVLVTime` = ?,`capturePic` = ?,`certificatePic` = ?,`certificateHead` = ?,`uid` = ?,`areaIdList` = ?,`areaNameList` = ?,`secondVisitorType` = ?,`upload` = ?,`faceResult` = ?,`faceScore` = ?,`visitorId` = ?,`visitorUserId` = ?,`visitorCode` = ?,`readNote` = ?,`areaTest` = ?,`testEx` = ?,`org` = ?,`updateTime` = ?,`createTime` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, VisitorBean value) {
				// Unlike the inserts, the id goes straight into the SET list with no nullif, so an
				// id of 0 is written as 0.
				stmt.bindLong(1, value.getId());
				if (value.getVisitorName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getVisitorName());
				}
				if (value.getVisitorSex() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getVisitorSex());
				}
				if (value.getVisitorNation() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getVisitorNation());
				}
				if (value.getVisitorBorn() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getVisitorBorn());
				}
				if (value.getVisitorDept() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getVisitorDept());
				}
				if (value.getVisitorPhone() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getVisitorPhone());
				}
				if (value.getVisitorAddress() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getVisitorAddress());
				}
				if (value.getVisitorIdCard() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getVisitorIdCard());
				}
				if (value.getVisitorLimitTime() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getVisitorLimitTime());
				}
				if (value.getVisitorPolice() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getVisitorPolice());
				}
				if (value.getVisitorCardType() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getVisitorCardType());
				}
				if (value.getVisitorReason() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getVisitorReason());
				}
				if (value.getVisitorPeopleNum() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getVisitorPeopleNum());
				}
				if (value.getVisitorCarNum() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getVisitorCarNum());
				}
				if (value.getVisitorBelong() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, value.getVisitorBelong());
				}
				if (value.getVisitorCardNumber() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getVisitorCardNumber());
				}
				stmt.bindLong(18, value.getVisitorStatus());
				if (value.getInviteCode() == null) {
					stmt.bindNull(19);
				} else {
					stmt.bindString(19, value.getInviteCode());
				}
				stmt.bindLong(20, value.getVisitorType());
				stmt.bindLong(21, value.getSignType());
				if (value.getIsvId() == null) {
					stmt.bindNull(22);
				} else {
					stmt.bindString(22, value.getIsvId());
				}
				if (value.getIsvName() == null) {
					stmt.bindNull(23);
				} else {
					stmt.bindString(23, value.getIsvName());
				}
				if (value.getIsvCode() == null) {
					stmt.bindNull(24);
				} else {
					stmt.bindString(24, value.getIsvCode());
				}
				if (value.getIsvLocation() == null) {
					stmt.bindNull(25);
				} else {
					stmt.bindString(25, value.getIsvLocation());
				}
				if (value.getIsvDept() == null) {
					stmt.bindNull(26);
				} else {
					stmt.bindString(26, value.getIsvDept());
				}
				if (value.getIsvDeptId() == null) {
					stmt.bindNull(27);
				} else {
					stmt.bindString(27, value.getIsvDeptId());
				}
				if (value.getIsvPhone() == null) {
					stmt.bindNull(28);
				} else {
					stmt.bindString(28, value.getIsvPhone());
				}
				if (value.getIsvSex() == null) {
					stmt.bindNull(29);
				} else {
					stmt.bindString(29, value.getIsvSex());
				}
				if (value.getIsvCompany() == null) {
					stmt.bindNull(30);
				} else {
					stmt.bindString(30, value.getIsvCompany());
				}
				if (value.getIsvBox() == null) {
					stmt.bindNull(31);
				} else {
					stmt.bindString(31, value.getIsvBox());
				}
				if (value.getIsvDuration() == null) {
					stmt.bindNull(32);
				} else {
					stmt.bindString(32, value.getIsvDuration());
				}
				if (value.getIsvTime() == null) {
					stmt.bindNull(33);
				} else {
					stmt.bindString(33, value.getIsvTime());
				}
				if (value.getIsvRVTime() == null) {
					stmt.bindNull(34);
				} else {
					stmt.bindString(34, value.getIsvRVTime());
				}
				if (value.getIsvVLVTime() == null) {
					stmt.bindNull(35);
				} else {
					stmt.bindString(35, value.getIsvVLVTime());
				}
				if (value.getIsvRVLVTime() == null) {
					stmt.bindNull(36);
				} else {
					stmt.bindString(36, value.getIsvRVLVTime());
				}
				if (value.getCapturePic() == null) {
					stmt.bindNull(37);
				} else {
					stmt.bindString(37, value.getCapturePic());
				}
				if (value.getCertificatePic() == null) {
					stmt.bindNull(38);
				} else {
					stmt.bindString(38, value.getCertificatePic());
				}
				if (value.getCertificateHead() == null) {
					stmt.bindNull(39);
				} else {
					stmt.bindString(39, value.getCertificateHead());
				}
				if (value.getUid() == null) {
					stmt.bindNull(40);
				} else {
					stmt.bindString(40, value.getUid());
				}
				if (value.getAreaIdList() == null) {
					stmt.bindNull(41);
				} else {
					stmt.bindString(41, value.getAreaIdList());
				}
				if (value.getAreaNameList() == null) {
					stmt.bindNull(42);
				} else {
					stmt.bindString(42, value.getAreaNameList());
				}
				if (value.getSecondVisitorType() == null) {
					stmt.bindNull(43);
				} else {
					stmt.bindString(43, value.getSecondVisitorType());
				}
				stmt.bindLong(44, value.getUpload());
				stmt.bindLong(45, value.getFaceResult());
				if (value.getFaceScore() == null) {
					stmt.bindNull(46);
				} else {
					stmt.bindString(46, value.getFaceScore());
				}
				if (value.getVisitorId() == null) {
					stmt.bindNull(47);
				} else {
					stmt.bindString(47, value.getVisitorId());
				}
				if (value.getVisitorUserId() == null) {
					stmt.bindNull(48);
				} else {
					stmt.bindString(48, value.getVisitorUserId());
				}
				if (value.getVisitorCode() == null) {
					stmt.bindNull(49);
				} else {
					stmt.bindString(49, value.getVisitorCode());
				}
				if (value.getReadNote() == null) {
					stmt.bindNull(50);
				} else {
					stmt.bindString(50, value.getReadNote());
				}
				if (value.getAreaTest() == null) {
					stmt.bindNull(51);
				} else {
					stmt.bindString(51, value.getAreaTest());
				}
				if (value.getTestEx() == null) {
					stmt.bindNull(52);
				} else {
					stmt.bindString(52, value.getTestEx());
				}
				if (value.getOrg() == null) {
					stmt.bindNull(53);
				} else {
					stmt.bindString(53, value.getOrg());
				}
				if (value.getUpdateTime() == null) {
					stmt.bindNull(54);
				} else {
					stmt.bindString(54, value.getUpdateTime());
				}
				if (value.getCreateTime() == null) {
					stmt.bindNull(55);
				} else {
					stmt.bindString(55, value.getCreateTime());
				}
				// Parameter 56 is the WHERE id, read from the same getter as parameter 1. For a
				// bean with id 7 this runs SET `id` = 7, … WHERE `id` = 7, so only row 7 changes.
				stmt.bindLong(56, value.getId());
			}
		};
		// The DELETE has one placeholder, which deleteById fills on each call. The statement
		// object is shared, so a caller has to release it before a later acquire can reuse it.
		this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "delete from visitor_record where id= ?";
				return _query;
			}
		};
		// No placeholders, so deleteAll binds nothing. With no WHERE clause, every row of
		// visitor_record is removed.
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "delete from visitor_record ";
				return _query;
			}
		};
	}

	// Removes the row with the given id in its own transaction. The statement is acquired and
	// bound before beginTransaction, and executeUpdateDelete runs it. The affected-row count it
	// returns is discarded, so the caller cannot tell whether a row existed. An id that matches no
	// row changes nothing and raises no error.
	@Override
	public void deleteById(final long id) {
		// Throws if called while a suspending transaction is active on this database, before any
		// statement is acquired or any transaction is opened.
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, id);
		// beginTransaction is called outside the try, so endTransaction in the finally block only
		// runs for a transaction that was actually opened.
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			// Marking success after the delete makes endTransaction commit it. If
			// executeUpdateDelete throws, this line is skipped and endTransaction rolls the change
			// back.
			__db.setTransactionSuccessful();
		} finally {
			// endTransaction runs before release, so the transaction is closed before the
			// statement goes back to the shared slot. Both steps run on success and on failure.
			__db.endTransaction();
			__preparedStmtOfDeleteById.release(_stmt);
		}
	}

	// Empties visitor_record in one transaction and returns how many rows were removed, 0 for a
	// table that is already empty. It follows the same acquire, transaction and finally order as
	// deleteById but returns the executeUpdateDelete result.
	@Override
	public int deleteAll() {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			// The return is reached only after setTransactionSuccessful. The finally block still
			// runs, committing the transaction and releasing the statement before the count
			// reaches the caller.
			return _result;
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	// Looks up one record by id and returns it as a new VisitorBean, or null when no row matches.
	// The id arrives as a String and is bound as text, so the match follows SQLite's comparison
	// rules for the id column. A null id is bound as NULL, and because id=NULL is never true, the
	// method then returns null.
	@Override
	public VisitorBean findVisitor(final String id) {
		final String _sql = "SELECT * FROM visitor_record where id=?";
		// Takes a pooled query object sized for one argument. The finally block hands it back
		// through release after the cursor is closed.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (id == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, id);
		}
		// Throws if a suspending transaction is active, before the cursor is opened.
		__db.assertNotSuspendingTransaction();
		// Runs the query outside any explicit transaction. The false and null arguments ask DBUtil
		// for no cursor copy and no cancellation signal.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are resolved by name once, before any row is read.
			// getColumnIndexOrThrow throws if the cursor lacks one of these columns, so a column
			// renamed in the table breaks this method at this point rather than while filling
			// fields.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfVisitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorName");
			final int _cursorIndexOfVisitorSex = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorSex");
			final int _cursorIndexOfVisitorNation = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNation");
			final int _cursorIndexOfVisitorBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorBorn");
			final int _cursorIndexOfVisitorDept = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorDept");
			final int _cursorIndexOfVisitorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPhone");
			final int _cursorIndexOfVisitorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorAddress");
			final int _cursorIndexOfVisitorIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorIdCard");
			final int _cursorIndexOfVisitorLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorLimitTime");
			final int _cursorIndexOfVisitorPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPolice");
			final int _cursorIndexOfVisitorCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCardType");
			final int _cursorIndexOfVisitorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorReason");
			final int _cursorIndexOfVisitorPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPeopleNum");
			final int _cursorIndexOfVisitorCarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCarNum");
			final int _cursorIndexOfVisitorBelong = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorBelong");
			final int _cursorIndexOfVisitorCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCardNumber");
			final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
			final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
			final int _cursorIndexOfVisitorType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorType");
			final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
			final int _cursorIndexOfIsvId = CursorUtil.getColumnIndexOrThrow(_cursor, "isvId");
			final int _cursorIndexOfIsvName = CursorUtil.getColumnIndexOrThrow(_cursor, "isvName");
			final int _cursorIndexOfIsvCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isvCode");
			final int _cursorIndexOfIsvLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isvLocation");
			final int _cursorIndexOfIsvDept = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDept");
			final int _cursorIndexOfIsvDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDeptId");
			final int _cursorIndexOfIsvPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isvPhone");
			final int _cursorIndexOfIsvSex = CursorUtil.getColumnIndexOrThrow(_cursor, "isvSex");
			final int _cursorIndexOfIsvCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isvCompany");
			final int _cursorIndexOfIsvBox = CursorUtil.getColumnIndexOrThrow(_cursor, "isvBox");
			final int _cursorIndexOfIsvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDuration");
			final int _cursorIndexOfIsvTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvTime");
			final int _cursorIndexOfIsvRVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvRVTime");
			final int _cursorIndexOfIsvVLVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvVLVTime");
			final int _cursorIndexOfIsvRVLVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvRVLVTime");
			final int _cursorIndexOfCapturePic = CursorUtil.getColumnIndexOrThrow(_cursor, "capturePic");
			final int _cursorIndexOfCertificatePic = CursorUtil.getColumnIndexOrThrow(_cursor, "certificatePic");
			final int _cursorIndexOfCertificateHead = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateHead");
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final int _cursorIndexOfAreaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaIdList");
			final int _cursorIndexOfAreaNameList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNameList");
			final int _cursorIndexOfSecondVisitorType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondVisitorType");
			final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
			final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
			final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
			final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorId");
			final int _cursorIndexOfVisitorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorUserId");
			final int _cursorIndexOfVisitorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCode");
			final int _cursorIndexOfReadNote = CursorUtil.getColumnIndexOrThrow(_cursor, "readNote");
			final int _cursorIndexOfAreaTest = CursorUtil.getColumnIndexOrThrow(_cursor, "areaTest");
			final int _cursorIndexOfTestEx = CursorUtil.getColumnIndexOrThrow(_cursor, "testEx");
			final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
			final VisitorBean _result;
			// Only the first row is read, so if several rows shared an id, the others would be
			// ignored. When there is no row, _result stays null.
			if(_cursor.moveToFirst()) {
				_result = new VisitorBean();
				// Text columns go through isNull so that SQL NULL becomes null in the bean. id and
				// the int columns are read directly, so a stored NULL there reaches the bean as
				// the number the cursor returns, which is 0 on Android's SQLite cursor.
				_result.setId(_cursor.getLong(_cursorIndexOfId));
				_result.setVisitorName(_cursor.isNull(_cursorIndexOfVisitorName) ? null : _cursor.getString(_cursorIndexOfVisitorName));
				_result.setVisitorSex(_cursor.isNull(_cursorIndexOfVisitorSex) ? null : _cursor.getString(_cursorIndexOfVisitorSex));
				_result.setVisitorNation(_cursor.isNull(_cursorIndexOfVisitorNation) ? null : _cursor.getString(_cursorIndexOfVisitorNation));
				_result.setVisitorBorn(_cursor.isNull(_cursorIndexOfVisitorBorn) ? null : _cursor.getString(_cursorIndexOfVisitorBorn));
				_result.setVisitorDept(_cursor.isNull(_cursorIndexOfVisitorDept) ? null : _cursor.getString(_cursorIndexOfVisitorDept));
				_result.setVisitorPhone(_cursor.isNull(_cursorIndexOfVisitorPhone) ? null : _cursor.getString(_cursorIndexOfVisitorPhone));
				_result.setVisitorAddress(_cursor.isNull(_cursorIndexOfVisitorAddress) ? null : _cursor.getString(_cursorIndexOfVisitorAddress));
				_result.setVisitorIdCard(_cursor.isNull(_cursorIndexOfVisitorIdCard) ? null : _cursor.getString(_cursorIndexOfVisitorIdCard));
				_result.setVisitorLimitTime(_cursor.isNull(_cursorIndexOfVisitorLimitTime) ? null : _cursor.getString(_cursorIndexOfVisitorLimitTime));
				_result.setVisitorPolice(_cursor.isNull(_cursorIndexOfVisitorPolice) ? null : _cursor.getString(_cursorIndexOfVisitorPolice));
				_result.setVisitorCardType(_cursor.isNull(_cursorIndexOfVisitorCardType) ? null : _cursor.getString(_cursorIndexOfVisitorCardType));
				_result.setVisitorReason(_cursor.isNull(_cursorIndexOfVisitorReason) ? null : _cursor.getString(_cursorIndexOfVisitorReason));
				_result.setVisitorPeopleNum(_cursor.isNull(_cursorIndexOfVisitorPeopleNum) ? null : _cursor.getString(_cursorIndexOfVisitorPeopleNum));
				_result.setVisitorCarNum(_cursor.isNull(_cursorIndexOfVisitorCarNum) ? null : _cursor.getString(_cursorIndexOfVisitorCarNum));
				_result.setVisitorBelong(_cursor.isNull(_cursorIndexOfVisitorBelong) ? null : _cursor.getString(_cursorIndexOfVisitorBelong));
				_result.setVisitorCardNumber(_cursor.isNull(_cursorIndexOfVisitorCardNumber) ? null : _cursor.getString(_cursorIndexOfVisitorCardNumber));
				// visitorStatus, visitorType, signType, upload and faceResult are read with
				// getInt. This matches how the adapters write them, with bindLong and never NULL.
				_result.setVisitorStatus(_cursor.getInt(_cursorIndexOfVisitorStatus));
				_result.setInviteCode(_cursor.isNull(_cursorIndexOfInviteCode) ? null : _cursor.getString(_cursorIndexOfInviteCode));
				_result.setVisitorType(_cursor.getInt(_cursorIndexOfVisitorType));
				_result.setSignType(_cursor.getInt(_cursorIndexOfSignType));
				_result.setIsvId(_cursor.isNull(_cursorIndexOfIsvId) ? null : _cursor.getString(_cursorIndexOfIsvId));
				_result.setIsvName(_cursor.isNull(_cursorIndexOfIsvName) ? null : _cursor.getString(_cursorIndexOfIsvName));
				_result.setIsvCode(_cursor.isNull(_cursorIndexOfIsvCode) ? null : _cursor.getString(_cursorIndexOfIsvCode));
				_result.setIsvLocation(_cursor.isNull(_cursorIndexOfIsvLocation) ? null : _cursor.getString(_cursorIndexOfIsvLocation));
				_result.setIsvDept(_cursor.isNull(_cursorIndexOfIsvDept) ? null : _cursor.getString(_cursorIndexOfIsvDept));
				_result.setIsvDeptId(_cursor.isNull(_cursorIndexOfIsvDeptId) ? null : _cursor.getString(_cursorIndexOfIsvDeptId));
				_result.setIsvPhone(_cursor.isNull(_cursorIndexOfIsvPhone) ? null : _cursor.getString(_cursorIndexOfIsvPhone));
				_result.setIsvSex(_cursor.isNull(_cursorIndexOfIsvSex) ? null : _cursor.getString(_cursorIndexOfIsvSex));
				_result.setIsvCompany(_cursor.isNull(_cursorIndexOfIsvCompany) ? null : _cursor.getString(_cursorIndexOfIsvCompany));
				_result.setIsvBox(_cursor.isNull(_cursorIndexOfIsvBox) ? null : _cursor.getString(_cursorIndexOfIsvBox));
				_result.setIsvDuration(_cursor.isNull(_cursorIndexOfIsvDuration) ? null : _cursor.getString(_cursorIndexOfIsvDuration));
				_result.setIsvTime(_cursor.isNull(_cursorIndexOfIsvTime) ? null : _cursor.getString(_cursorIndexOfIsvTime));
				_result.setIsvRVTime(_cursor.isNull(_cursorIndexOfIsvRVTime) ? null : _cursor.getString(_cursorIndexOfIsvRVTime));
				_result.setIsvVLVTime(_cursor.isNull(_cursorIndexOfIsvVLVTime) ? null : _cursor.getString(_cursorIndexOfIsvVLVTime));
				_result.setIsvRVLVTime(_cursor.isNull(_cursorIndexOfIsvRVLVTime) ? null : _cursor.getString(_cursorIndexOfIsvRVLVTime));
				_result.setCapturePic(_cursor.isNull(_cursorIndexOfCapturePic) ? null : _cursor.getString(_cursorIndexOfCapturePic));
				_result.setCertificatePic(_cursor.isNull(_cursorIndexOfCertificatePic) ? null : _cursor.getString(_cursorIndexOfCertificatePic));
				_result.setCertificateHead(_cursor.isNull(_cursorIndexOfCertificateHead) ? null : _cursor.getString(_cursorIndexOfCertificateHead));
				_result.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
				_result.setAreaIdList(_cursor.isNull(_cursorIndexOfAreaIdList) ? null : _cursor.getString(_cursorIndexOfAreaIdList));
				_result.setAreaNameList(_cursor.isNull(_cursorIndexOfAreaNameList) ? null : _cursor.getString(_cursorIndexOfAreaNameList));
				_result.setSecondVisitorType(_cursor.isNull(_cursorIndexOfSecondVisitorType) ? null : _cursor.getString(_cursorIndexOfSecondVisitorType));
				_result.setUpload(_cursor.getInt(_cursorIndexOfUpload));
				_result.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
				_result.setFaceScore(_cursor.isNull(_cursorIndexOfFaceScore) ? null : _cursor.getString(_cursorIndexOfFaceScore));
				_result.setVisitorId(_cursor.isNull(_cursorIndexOfVisitorId) ? null : _cursor.getString(_cursorIndexOfVisitorId));
				_result.setVisitorUserId(_cursor.isNull(_cursorIndexOfVisitorUserId) ? null : _cursor.getString(_cursorIndexOfVisitorUserId));
				_result.setVisitorCode(_cursor.isNull(_cursorIndexOfVisitorCode) ? null : _cursor.getString(_cursorIndexOfVisitorCode));
				_result.setReadNote(_cursor.isNull(_cursorIndexOfReadNote) ? null : _cursor.getString(_cursorIndexOfReadNote));
				_result.setAreaTest(_cursor.isNull(_cursorIndexOfAreaTest) ? null : _cursor.getString(_cursorIndexOfAreaTest));
				_result.setTestEx(_cursor.isNull(_cursorIndexOfTestEx) ? null : _cursor.getString(_cursorIndexOfTestEx));
				_result.setOrg(_cursor.isNull(_cursorIndexOfOrg) ? null : _cursor.getString(_cursorIndexOfOrg));
				_result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
				_result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// The cursor is closed before the query is released, on return and on exception alike,
			// so the pooled query object is never reused while its cursor is still open.
			_cursor.close();
			_statement.release();
		}
	}

	// Returns one page of records, newest createTime first. SQLite reads LIMIT ?,? as offset then
	// count, so start is the number of rows skipped and limit is the page size. For example, start
	// 20 with limit 10 returns rows 21 to 30 in that order. A start past the end gives an empty
	// list, and in SQLite a negative limit means no upper bound.
	@Override
	public List<VisitorBean> getPage(final int start, final int limit) {
		// Rows are ordered by createTime as stored, and under desc SQLite places rows with NULL
		// createTime last. Rows with equal createTime have no relative order fixed by this SQL, so
		// where such a group falls across a page boundary, which page holds each of them is not
		// determined.
		final String _sql = "select * from visitor_record order by createTime desc limit ?,?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// start and limit are ints, widened to long for binding. They fill the two placeholders in
		// the order offset, count.
		_statement.bindLong(_argIndex, start);
		_argIndex = 2;
		_statement.bindLong(_argIndex, limit);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfVisitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorName");
			final int _cursorIndexOfVisitorSex = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorSex");
			final int _cursorIndexOfVisitorNation = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNation");
			final int _cursorIndexOfVisitorBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorBorn");
			final int _cursorIndexOfVisitorDept = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorDept");
			final int _cursorIndexOfVisitorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPhone");
			final int _cursorIndexOfVisitorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorAddress");
			final int _cursorIndexOfVisitorIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorIdCard");
			final int _cursorIndexOfVisitorLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorLimitTime");
			final int _cursorIndexOfVisitorPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPolice");
			final int _cursorIndexOfVisitorCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCardType");
			final int _cursorIndexOfVisitorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorReason");
			final int _cursorIndexOfVisitorPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPeopleNum");
			final int _cursorIndexOfVisitorCarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCarNum");
			final int _cursorIndexOfVisitorBelong = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorBelong");
			final int _cursorIndexOfVisitorCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCardNumber");
			final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
			final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
			final int _cursorIndexOfVisitorType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorType");
			final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
			final int _cursorIndexOfIsvId = CursorUtil.getColumnIndexOrThrow(_cursor, "isvId");
			final int _cursorIndexOfIsvName = CursorUtil.getColumnIndexOrThrow(_cursor, "isvName");
			final int _cursorIndexOfIsvCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isvCode");
			final int _cursorIndexOfIsvLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isvLocation");
			final int _cursorIndexOfIsvDept = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDept");
			final int _cursorIndexOfIsvDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDeptId");
			final int _cursorIndexOfIsvPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isvPhone");
			final int _cursorIndexOfIsvSex = CursorUtil.getColumnIndexOrThrow(_cursor, "isvSex");
			final int _cursorIndexOfIsvCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isvCompany");
			final int _cursorIndexOfIsvBox = CursorUtil.getColumnIndexOrThrow(_cursor, "isvBox");
			final int _cursorIndexOfIsvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDuration");
			final int _cursorIndexOfIsvTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvTime");
			final int _cursorIndexOfIsvRVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvRVTime");
			final int _cursorIndexOfIsvVLVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvVLVTime");
			final int _cursorIndexOfIsvRVLVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvRVLVTime");
			final int _cursorIndexOfCapturePic = CursorUtil.getColumnIndexOrThrow(_cursor, "capturePic");
			final int _cursorIndexOfCertificatePic = CursorUtil.getColumnIndexOrThrow(_cursor, "certificatePic");
			final int _cursorIndexOfCertificateHead = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateHead");
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final int _cursorIndexOfAreaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaIdList");
			final int _cursorIndexOfAreaNameList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNameList");
			final int _cursorIndexOfSecondVisitorType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondVisitorType");
			final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
			final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
			final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
			final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorId");
			final int _cursorIndexOfVisitorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorUserId");
			final int _cursorIndexOfVisitorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCode");
			final int _cursorIndexOfReadNote = CursorUtil.getColumnIndexOrThrow(_cursor, "readNote");
			final int _cursorIndexOfAreaTest = CursorUtil.getColumnIndexOrThrow(_cursor, "areaTest");
			final int _cursorIndexOfTestEx = CursorUtil.getColumnIndexOrThrow(_cursor, "testEx");
			final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
			// The list is presized from the cursor's row count, which is at most limit when limit
			// is non-negative.
			final List<VisitorBean> _result = new ArrayList<VisitorBean>(_cursor.getCount());
			// moveToNext starts from the position before the first row, so each row is visited
			// once. An empty result skips the loop and returns an empty list, never null.
			while(_cursor.moveToNext()) {
				final VisitorBean _item;
				_item = new VisitorBean();
				_item.setId(_cursor.getLong(_cursorIndexOfId));
				_item.setVisitorName(_cursor.isNull(_cursorIndexOfVisitorName) ? null : _cursor.getString(_cursorIndexOfVisitorName));
				_item.setVisitorSex(_cursor.isNull(_cursorIndexOfVisitorSex) ? null : _cursor.getString(_cursorIndexOfVisitorSex));
				_item.setVisitorNation(_cursor.isNull(_cursorIndexOfVisitorNation) ? null : _cursor.getString(_cursorIndexOfVisitorNation));
				_item.setVisitorBorn(_cursor.isNull(_cursorIndexOfVisitorBorn) ? null : _cursor.getString(_cursorIndexOfVisitorBorn));
				_item.setVisitorDept(_cursor.isNull(_cursorIndexOfVisitorDept) ? null : _cursor.getString(_cursorIndexOfVisitorDept));
				_item.setVisitorPhone(_cursor.isNull(_cursorIndexOfVisitorPhone) ? null : _cursor.getString(_cursorIndexOfVisitorPhone));
				_item.setVisitorAddress(_cursor.isNull(_cursorIndexOfVisitorAddress) ? null : _cursor.getString(_cursorIndexOfVisitorAddress));
				_item.setVisitorIdCard(_cursor.isNull(_cursorIndexOfVisitorIdCard) ? null : _cursor.getString(_cursorIndexOfVisitorIdCard));
				_item.setVisitorLimitTime(_cursor.isNull(_cursorIndexOfVisitorLimitTime) ? null : _cursor.getString(_cursorIndexOfVisitorLimitTime));
				_item.setVisitorPolice(_cursor.isNull(_cursorIndexOfVisitorPolice) ? null : _cursor.getString(_cursorIndexOfVisitorPolice));
				_item.setVisitorCardType(_cursor.isNull(_cursorIndexOfVisitorCardType) ? null : _cursor.getString(_cursorIndexOfVisitorCardType));
				_item.setVisitorReason(_cursor.isNull(_cursorIndexOfVisitorReason) ? null : _cursor.getString(_cursorIndexOfVisitorReason));
				_item.setVisitorPeopleNum(_cursor.isNull(_cursorIndexOfVisitorPeopleNum) ? null : _cursor.getString(_cursorIndexOfVisitorPeopleNum));
				_item.setVisitorCarNum(_cursor.isNull(_cursorIndexOfVisitorCarNum) ? null : _cursor.getString(_cursorIndexOfVisitorCarNum));
				_item.setVisitorBelong(_cursor.isNull(_cursorIndexOfVisitorBelong) ? null : _cursor.getString(_cursorIndexOfVisitorBelong));
				_item.setVisitorCardNumber(_cursor.isNull(_cursorIndexOfVisitorCardNumber) ? null : _cursor.getString(_cursorIndexOfVisitorCardNumber));
				_item.setVisitorStatus(_cursor.getInt(_cursorIndexOfVisitorStatus));
				_item.setInviteCode(_cursor.isNull(_cursorIndexOfInviteCode) ? null : _cursor.getString(_cursorIndexOfInviteCode));
				_item.setVisitorType(_cursor.getInt(_cursorIndexOfVisitorType));
				_item.setSignType(_cursor.getInt(_cursorIndexOfSignType));
				_item.setIsvId(_cursor.isNull(_cursorIndexOfIsvId) ? null : _cursor.getString(_cursorIndexOfIsvId));
				_item.setIsvName(_cursor.isNull(_cursorIndexOfIsvName) ? null : _cursor.getString(_cursorIndexOfIsvName));
				_item.setIsvCode(_cursor.isNull(_cursorIndexOfIsvCode) ? null : _cursor.getString(_cursorIndexOfIsvCode));
				_item.setIsvLocation(_cursor.isNull(_cursorIndexOfIsvLocation) ? null : _cursor.getString(_cursorIndexOfIsvLocation));
				_item.setIsvDept(_cursor.isNull(_cursorIndexOfIsvDept) ? null : _cursor.getString(_cursorIndexOfIsvDept));
				_item.setIsvDeptId(_cursor.isNull(_cursorIndexOfIsvDeptId) ? null : _cursor.getString(_cursorIndexOfIsvDeptId));
				_item.setIsvPhone(_cursor.isNull(_cursorIndexOfIsvPhone) ? null : _cursor.getString(_cursorIndexOfIsvPhone));
				_item.setIsvSex(_cursor.isNull(_cursorIndexOfIsvSex) ? null : _cursor.getString(_cursorIndexOfIsvSex));
				_item.setIsvCompany(_cursor.isNull(_cursorIndexOfIsvCompany) ? null : _cursor.getString(_cursorIndexOfIsvCompany));
				_item.setIsvBox(_cursor.isNull(_cursorIndexOfIsvBox) ? null : _cursor.getString(_cursorIndexOfIsvBox));
				_item.setIsvDuration(_cursor.isNull(_cursorIndexOfIsvDuration) ? null : _cursor.getString(_cursorIndexOfIsvDuration));
				_item.setIsvTime(_cursor.isNull(_cursorIndexOfIsvTime) ? null : _cursor.getString(_cursorIndexOfIsvTime));
				_item.setIsvRVTime(_cursor.isNull(_cursorIndexOfIsvRVTime) ? null : _cursor.getString(_cursorIndexOfIsvRVTime));
				_item.setIsvVLVTime(_cursor.isNull(_cursorIndexOfIsvVLVTime) ? null : _cursor.getString(_cursorIndexOfIsvVLVTime));
				_item.setIsvRVLVTime(_cursor.isNull(_cursorIndexOfIsvRVLVTime) ? null : _cursor.getString(_cursorIndexOfIsvRVLVTime));
				_item.setCapturePic(_cursor.isNull(_cursorIndexOfCapturePic) ? null : _cursor.getString(_cursorIndexOfCapturePic));
				_item.setCertificatePic(_cursor.isNull(_cursorIndexOfCertificatePic) ? null : _cursor.getString(_cursorIndexOfCertificatePic));
				_item.setCertificateHead(_cursor.isNull(_cursorIndexOfCertificateHead) ? null : _cursor.getString(_cursorIndexOfCertificateHead));
				_item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
				_item.setAreaIdList(_cursor.isNull(_cursorIndexOfAreaIdList) ? null : _cursor.getString(_cursorIndexOfAreaIdList));
				_item.setAreaNameList(_cursor.isNull(_cursorIndexOfAreaNameList) ? null : _cursor.getString(_cursorIndexOfAreaNameList));
				_item.setSecondVisitorType(_cursor.isNull(_cursorIndexOfSecondVisitorType) ? null : _cursor.getString(_cursorIndexOfSecondVisitorType));
				_item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
				_item.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
				_item.setFaceScore(_cursor.isNull(_cursorIndexOfFaceScore) ? null : _cursor.getString(_cursorIndexOfFaceScore));
				_item.setVisitorId(_cursor.isNull(_cursorIndexOfVisitorId) ? null : _cursor.getString(_cursorIndexOfVisitorId));
				_item.setVisitorUserId(_cursor.isNull(_cursorIndexOfVisitorUserId) ? null : _cursor.getString(_cursorIndexOfVisitorUserId));
				_item.setVisitorCode(_cursor.isNull(_cursorIndexOfVisitorCode) ? null : _cursor.getString(_cursorIndexOfVisitorCode));
				_item.setReadNote(_cursor.isNull(_cursorIndexOfReadNote) ? null : _cursor.getString(_cursorIndexOfReadNote));
				_item.setAreaTest(_cursor.isNull(_cursorIndexOfAreaTest) ? null : _cursor.getString(_cursorIndexOfAreaTest));
				_item.setTestEx(_cursor.isNull(_cursorIndexOfTestEx) ? null : _cursor.getString(_cursorIndexOfTestEx));
				_item.setOrg(_cursor.isNull(_cursorIndexOfOrg) ? null : _cursor.getString(_cursorIndexOfOrg));
				_item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
				_item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
				// Each row gets a new bean, and only its values are copied in, so the returned
				// list stays usable after the cursor is closed.
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// Returns every record whose visitorName or visitorIdCard contains keyword anywhere, oldest
	// createTime first, which is ascending, unlike getPage. The pattern is built in SQL as '%' ||
	// ? || '%', so keyword abc matches xabcy. An empty keyword gives '%%', which matches every row
	// where either column is non-null. A null keyword makes the whole pattern NULL, so no row
	// matches and the list is empty.
	@Override
	public List<VisitorBean> searchByKeyword(final String keyword) {
		// Percent and underscore characters inside keyword keep their LIKE meaning as wildcards,
		// because no ESCAPE clause is given. SQLite's LIKE ignores case only for ASCII letters by
		// default, so abc also matches ABC.
		final String _sql = "SELECT * FROM visitor_record WHERE    (visitorName LIKE '%' || ? || '%' or visitorIdCard LIKE '%' || ? || '%' ) order by createTime";
		// The query has two placeholders, one per LIKE pattern, so the same keyword is bound
		// twice.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (keyword == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, keyword);
		}
		// The second binding repeats the first, including the null case, and feeds the
		// visitorIdCard pattern.
		_argIndex = 2;
		if (keyword == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, keyword);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfVisitorName = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorName");
			final int _cursorIndexOfVisitorSex = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorSex");
			final int _cursorIndexOfVisitorNation = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorNation");
			final int _cursorIndexOfVisitorBorn = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorBorn");
			final int _cursorIndexOfVisitorDept = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorDept");
			final int _cursorIndexOfVisitorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPhone");
			final int _cursorIndexOfVisitorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorAddress");
			final int _cursorIndexOfVisitorIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorIdCard");
			final int _cursorIndexOfVisitorLimitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorLimitTime");
			final int _cursorIndexOfVisitorPolice = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPolice");
			final int _cursorIndexOfVisitorCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCardType");
			final int _cursorIndexOfVisitorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorReason");
			final int _cursorIndexOfVisitorPeopleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorPeopleNum");
			final int _cursorIndexOfVisitorCarNum = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCarNum");
			final int _cursorIndexOfVisitorBelong = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorBelong");
			final int _cursorIndexOfVisitorCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCardNumber");
			final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
			final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
			final int _cursorIndexOfVisitorType = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorType");
			final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "signType");
			final int _cursorIndexOfIsvId = CursorUtil.getColumnIndexOrThrow(_cursor, "isvId");
			final int _cursorIndexOfIsvName = CursorUtil.getColumnIndexOrThrow(_cursor, "isvName");
			final int _cursorIndexOfIsvCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isvCode");
			final int _cursorIndexOfIsvLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isvLocation");
			final int _cursorIndexOfIsvDept = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDept");
			final int _cursorIndexOfIsvDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDeptId");
			final int _cursorIndexOfIsvPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "isvPhone");
			final int _cursorIndexOfIsvSex = CursorUtil.getColumnIndexOrThrow(_cursor, "isvSex");
			final int _cursorIndexOfIsvCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isvCompany");
			final int _cursorIndexOfIsvBox = CursorUtil.getColumnIndexOrThrow(_cursor, "isvBox");
			final int _cursorIndexOfIsvDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "isvDuration");
			final int _cursorIndexOfIsvTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvTime");
			final int _cursorIndexOfIsvRVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvRVTime");
			final int _cursorIndexOfIsvVLVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvVLVTime");
			final int _cursorIndexOfIsvRVLVTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isvRVLVTime");
			final int _cursorIndexOfCapturePic = CursorUtil.getColumnIndexOrThrow(_cursor, "capturePic");
			final int _cursorIndexOfCertificatePic = CursorUtil.getColumnIndexOrThrow(_cursor, "certificatePic");
			final int _cursorIndexOfCertificateHead = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateHead");
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final int _cursorIndexOfAreaIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaIdList");
			final int _cursorIndexOfAreaNameList = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNameList");
			final int _cursorIndexOfSecondVisitorType = CursorUtil.getColumnIndexOrThrow(_cursor, "secondVisitorType");
			final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
			final int _cursorIndexOfFaceResult = CursorUtil.getColumnIndexOrThrow(_cursor, "faceResult");
			final int _cursorIndexOfFaceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "faceScore");
			final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorId");
			final int _cursorIndexOfVisitorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorUserId");
			final int _cursorIndexOfVisitorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCode");
			final int _cursorIndexOfReadNote = CursorUtil.getColumnIndexOrThrow(_cursor, "readNote");
			final int _cursorIndexOfAreaTest = CursorUtil.getColumnIndexOrThrow(_cursor, "areaTest");
			final int _cursorIndexOfTestEx = CursorUtil.getColumnIndexOrThrow(_cursor, "testEx");
			final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
			final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
			// There is no paging here: every matching row is loaded into the list at once, so the
			// list grows with the number of matches.
			final List<VisitorBean> _result = new ArrayList<VisitorBean>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final VisitorBean _item;
				_item = new VisitorBean();
				_item.setId(_cursor.getLong(_cursorIndexOfId));
				_item.setVisitorName(_cursor.isNull(_cursorIndexOfVisitorName) ? null : _cursor.getString(_cursorIndexOfVisitorName));
				_item.setVisitorSex(_cursor.isNull(_cursorIndexOfVisitorSex) ? null : _cursor.getString(_cursorIndexOfVisitorSex));
				_item.setVisitorNation(_cursor.isNull(_cursorIndexOfVisitorNation) ? null : _cursor.getString(_cursorIndexOfVisitorNation));
				_item.setVisitorBorn(_cursor.isNull(_cursorIndexOfVisitorBorn) ? null : _cursor.getString(_cursorIndexOfVisitorBorn));
				_item.setVisitorDept(_cursor.isNull(_cursorIndexOfVisitorDept) ? null : _cursor.getString(_cursorIndexOfVisitorDept));
				_item.setVisitorPhone(_cursor.isNull(_cursorIndexOfVisitorPhone) ? null : _cursor.getString(_cursorIndexOfVisitorPhone));
				_item.setVisitorAddress(_cursor.isNull(_cursorIndexOfVisitorAddress) ? null : _cursor.getString(_cursorIndexOfVisitorAddress));
				_item.setVisitorIdCard(_cursor.isNull(_cursorIndexOfVisitorIdCard) ? null : _cursor.getString(_cursorIndexOfVisitorIdCard));
				_item.setVisitorLimitTime(_cursor.isNull(_cursorIndexOfVisitorLimitTime) ? null : _cursor.getString(_cursorIndexOfVisitorLimitTime));
				_item.setVisitorPolice(_cursor.isNull(_cursorIndexOfVisitorPolice) ? null : _cursor.getString(_cursorIndexOfVisitorPolice));
				_item.setVisitorCardType(_cursor.isNull(_cursorIndexOfVisitorCardType) ? null : _cursor.getString(_cursorIndexOfVisitorCardType));
				_item.setVisitorReason(_cursor.isNull(_cursorIndexOfVisitorReason) ? null : _cursor.getString(_cursorIndexOfVisitorReason));
				_item.setVisitorPeopleNum(_cursor.isNull(_cursorIndexOfVisitorPeopleNum) ? null : _cursor.getString(_cursorIndexOfVisitorPeopleNum));
				_item.setVisitorCarNum(_cursor.isNull(_cursorIndexOfVisitorCarNum) ? null : _cursor.getString(_cursorIndexOfVisitorCarNum));
				_item.setVisitorBelong(_cursor.isNull(_cursorIndexOfVisitorBelong) ? null : _cursor.getString(_cursorIndexOfVisitorBelong));
				_item.setVisitorCardNumber(_cursor.isNull(_cursorIndexOfVisitorCardNumber) ? null : _cursor.getString(_cursorIndexOfVisitorCardNumber));
				_item.setVisitorStatus(_cursor.getInt(_cursorIndexOfVisitorStatus));
				_item.setInviteCode(_cursor.isNull(_cursorIndexOfInviteCode) ? null : _cursor.getString(_cursorIndexOfInviteCode));
				_item.setVisitorType(_cursor.getInt(_cursorIndexOfVisitorType));
				_item.setSignType(_cursor.getInt(_cursorIndexOfSignType));
				_item.setIsvId(_cursor.isNull(_cursorIndexOfIsvId) ? null : _cursor.getString(_cursorIndexOfIsvId));
				_item.setIsvName(_cursor.isNull(_cursorIndexOfIsvName) ? null : _cursor.getString(_cursorIndexOfIsvName));
				_item.setIsvCode(_cursor.isNull(_cursorIndexOfIsvCode) ? null : _cursor.getString(_cursorIndexOfIsvCode));
				_item.setIsvLocation(_cursor.isNull(_cursorIndexOfIsvLocation) ? null : _cursor.getString(_cursorIndexOfIsvLocation));
				_item.setIsvDept(_cursor.isNull(_cursorIndexOfIsvDept) ? null : _cursor.getString(_cursorIndexOfIsvDept));
				_item.setIsvDeptId(_cursor.isNull(_cursorIndexOfIsvDeptId) ? null : _cursor.getString(_cursorIndexOfIsvDeptId));
				_item.setIsvPhone(_cursor.isNull(_cursorIndexOfIsvPhone) ? null : _cursor.getString(_cursorIndexOfIsvPhone));
				_item.setIsvSex(_cursor.isNull(_cursorIndexOfIsvSex) ? null : _cursor.getString(_cursorIndexOfIsvSex));
				_item.setIsvCompany(_cursor.isNull(_cursorIndexOfIsvCompany) ? null : _cursor.getString(_cursorIndexOfIsvCompany));
				_item.setIsvBox(_cursor.isNull(_cursorIndexOfIsvBox) ? null : _cursor.getString(_cursorIndexOfIsvBox));
				_item.setIsvDuration(_cursor.isNull(_cursorIndexOfIsvDuration) ? null : _cursor.getString(_cursorIndexOfIsvDuration));
				_item.setIsvTime(_cursor.isNull(_cursorIndexOfIsvTime) ? null : _cursor.getString(_cursorIndexOfIsvTime));
				_item.setIsvRVTime(_cursor.isNull(_cursorIndexOfIsvRVTime) ? null : _cursor.getString(_cursorIndexOfIsvRVTime));
				_item.setIsvVLVTime(_cursor.isNull(_cursorIndexOfIsvVLVTime) ? null : _cursor.getString(_cursorIndexOfIsvVLVTime));
				_item.setIsvRVLVTime(_cursor.isNull(_cursorIndexOfIsvRVLVTime) ? null : _cursor.getString(_cursorIndexOfIsvRVLVTime));
				_item.setCapturePic(_cursor.isNull(_cursorIndexOfCapturePic) ? null : _cursor.getString(_cursorIndexOfCapturePic));
				_item.setCertificatePic(_cursor.isNull(_cursorIndexOfCertificatePic) ? null : _cursor.getString(_cursorIndexOfCertificatePic));
				_item.setCertificateHead(_cursor.isNull(_cursorIndexOfCertificateHead) ? null : _cursor.getString(_cursorIndexOfCertificateHead));
				_item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
				_item.setAreaIdList(_cursor.isNull(_cursorIndexOfAreaIdList) ? null : _cursor.getString(_cursorIndexOfAreaIdList));
				_item.setAreaNameList(_cursor.isNull(_cursorIndexOfAreaNameList) ? null : _cursor.getString(_cursorIndexOfAreaNameList));
				_item.setSecondVisitorType(_cursor.isNull(_cursorIndexOfSecondVisitorType) ? null : _cursor.getString(_cursorIndexOfSecondVisitorType));
				_item.setUpload(_cursor.getInt(_cursorIndexOfUpload));
				_item.setFaceResult(_cursor.getInt(_cursorIndexOfFaceResult));
				_item.setFaceScore(_cursor.isNull(_cursorIndexOfFaceScore) ? null : _cursor.getString(_cursorIndexOfFaceScore));
				_item.setVisitorId(_cursor.isNull(_cursorIndexOfVisitorId) ? null : _cursor.getString(_cursorIndexOfVisitorId));
				_item.setVisitorUserId(_cursor.isNull(_cursorIndexOfVisitorUserId) ? null : _cursor.getString(_cursorIndexOfVisitorUserId));
				_item.setVisitorCode(_cursor.isNull(_cursorIndexOfVisitorCode) ? null : _cursor.getString(_cursorIndexOfVisitorCode));
				_item.setReadNote(_cursor.isNull(_cursorIndexOfReadNote) ? null : _cursor.getString(_cursorIndexOfReadNote));
				_item.setAreaTest(_cursor.isNull(_cursorIndexOfAreaTest) ? null : _cursor.getString(_cursorIndexOfAreaTest));
				_item.setTestEx(_cursor.isNull(_cursorIndexOfTestEx) ? null : _cursor.getString(_cursorIndexOfTestEx));
				_item.setOrg(_cursor.isNull(_cursorIndexOfOrg) ? null : _cursor.getString(_cursorIndexOfOrg));
				_item.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
				_item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// Returns the number of rows in visitor_record as a boxed Integer. Without GROUP BY, count(*)
	// yields exactly one row, so its first column holds the count, and that count is 0 for an
	// empty table.
	@Override
	public Integer getCount() {
		final String _sql = "select count(*) from visitor_record ";
		// Zero arguments, so nothing is bound before the query runs.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		// Uses the same cursor handling as the other reads. An exception inside try still closes
		// the cursor and releases the query.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final Integer _result;
			if (_cursor.moveToFirst()) {
				if (_cursor.isNull(0)) {
					_result = null;
				} else {
					// Column 0 is the only column the count query returns.
					_result = _cursor.getInt(0);
				}
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	// Reports that no type converters are needed. Every field is written with bindLong, bindString
	// or bindNull and read back with getLong, getInt or getString.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
