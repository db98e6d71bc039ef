package app.sync.dao;

import com.pritator.face_dh.bean.SyncTime;

import java.util.List;

public interface SyncTimeDao {

    public Long insertSyncTime(SyncTime syncTime);


    /**
     * The id is a long here but an int in countSince.
     */
    public SyncTime findLatest(long userId);

    public List<SyncTime> findAllByUserId(String deviceCode);

    List<SyncTime> findSyncPage(int page, int pageSize);

    /**
     * The parameter is named period although the method deletes by id.
     */
    public void deleteById(int period);

    public int count3();


    public Integer getCount();


    public Integer countSince(long version, int userId);


    public SyncTime findByTime(long time);
}
