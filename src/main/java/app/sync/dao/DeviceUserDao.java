/*
 * Declares untyped insert and update, lookups by id or user name, and a row count.
 */
package app.sync.dao;

import com.pritator.face_dh.bean.DeviceUserBean;

public interface DeviceUserDao {

    long insert(Object entity);

    int update(Object entity);

    DeviceUserBean findById(String id);

    Integer getCount();

    DeviceUserBean findByUserName(String userName);
}
