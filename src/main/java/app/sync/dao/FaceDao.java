/*
 * Declares data access for face records: adding, changing and removing FaceBean rows, lookup by
 * numeric id, user name or person id, keyword search, sorted or paged listing, and counts.
 */
package app.sync.dao;

import com.pritator.face_dh.bean.FaceBean;

import java.util.List;

public abstract interface FaceDao
{
  public abstract Long insertFace(FaceBean face);

  public abstract int deleteFace(FaceBean face);

  public abstract int updateFace(FaceBean face);

  public abstract int deleteAll();

  public abstract List<FaceBean> findAllFaces();

  public abstract FaceBean findFaceById(int id);

  /**
   * Unlike deleteFace, this returns no count of removed rows.
   */
  public abstract void deleteFaceById(int id);

  public abstract FaceBean findByUserName(String userName);

  public abstract List<FaceBean> searchByKeyword(String keyword);

  public abstract FaceBean findByPersonId(String personId);

  public abstract List<FaceBean> findAllSorted();

  public abstract int countAllFaces();

  public abstract Integer countFaces();

  public abstract Integer countValidFaces();

  public abstract List<FaceBean> findFacePage(int page, int pageSize);
}
