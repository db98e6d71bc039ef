package app.sync.dao;

import com.pritator.face_dh.bean.SyncTime;

import java.util.List;

public interface SyncTimeDao {

    public Long insertSyncTime(SyncTime syncTime);


    public List<SyncTime> searchByKeyword(String keyword);

    List<SyncTime> findSyncPage(int page, int pageSize);

    public void deleteById(int id);

    public Integer getCount();


    /**
     * The one-off time (type 0) that falls in the same minute as the given millis.
     */
    public SyncTime findByTime(long time);

    /**
     * A daily time (type other than 0) whose time of day, stored as startDate, equals the given
     * millis.
     */
    public SyncTime getByTime(long timeOfDay);

    public int deleteAll();

    /**
     * Deletes the one-off times (type 0) that lie more than the given number of days before now.
     */
    public int deleteExpired(long now, int days);
}
