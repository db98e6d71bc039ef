/*
 * Declares access to the cause table: insert, lookup by name, paging, count, substring search and
 * deletes.
 */
package app.sync.dao;

import com.pritator.face_dh.bean.CauseBean;

import java.util.List;

public interface CauseDao {

    Long insert(CauseBean cause);

    CauseBean getByName(String causeName);

    List<CauseBean> getPageList(int offset, int limit);

    Integer getCount();

    List<CauseBean> getListByKey(String key);

    int delete(CauseBean cause);

    int deleteAll();
}
