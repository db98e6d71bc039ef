package app.sync.dao;

import com.pritator.face_dh.bean.DeviceUserBean;

public interface DeviceUserDao {

    long insert(Object entity);

    int update(Object entity);

    DeviceUserBean findByUsername(String userName);

    Integer getCount();

    DeviceUserBean findByDeviceCode(String deviceCode);
}
