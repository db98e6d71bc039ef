/*
 * Contract for visitor rows: deletion takes a long id while the single-row lookup takes a String
 * id, plus offset paging, keyword search and a total count.
 */
package app.sync.dao;

import com.pritator.face_dh.bean.VisitorBean;

import java.util.List;

public interface VisitorDao {

    void deleteById(long id);

    int deleteAll();

    VisitorBean findVisitor(String id);

    List<VisitorBean> getPage(int start, int limit);

    List<VisitorBean> searchByKeyword(String keyword);

    Integer getCount();
}
