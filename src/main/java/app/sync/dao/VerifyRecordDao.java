/*
 * Declares data access for verification records: writing and deleting them, reading the latest or
 * first, listing, searching, paging and counting.
 */
package app.sync.dao;

import com.pritator.face_dh.bean.VerifyRecord;

import java.util.List;

public interface VerifyRecordDao {

    Long insertRecord(VerifyRecord verifyRecord);

    int deleteRecord(VerifyRecord verifyRecord);

    int updateRecord(VerifyRecord verifyRecord);

    int deleteAll();


    public VerifyRecord findLatest();

    public VerifyRecord findFirst();


    public List<VerifyRecord> findAllRecords();


    public List<VerifyRecord> searchByKeyword(String keyword);
    List<VerifyRecord> findRecordPage(int page, int pageSize);

    public void deleteById(int id);

    /**
     * The boxed Integer here differs from the plain int that countRecords returns.
     */
    public Integer countAll();


    VerifyRecord findRecordById(int id);

    int countRecords();
}
