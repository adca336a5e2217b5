/*
 * Implements IBaseDB for DownloadBean on top of BaseDB and passes inserts and lookups to the
 * inherited template field.
 */
package com.lorlaro.healtht.modules.practice.db;

import android.content.Context;

import com.lorlaro.healtht.base.BaseDB;
import com.lorlaro.healtht.base.IBaseDB;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.snappydb.SnappydbException;

import java.util.List;

public class PracticeDownloadDBImpl extends BaseDB implements IBaseDB<DownloadBean> {
    /**
     * Any SnappydbException from the BaseDB constructor propagates to the caller, so construction
     * itself can fail.
     */
    public PracticeDownloadDBImpl(Context mContext) throws SnappydbException {
        super(mContext);
    }

    @Override
	public void insert(DownloadBean downloadBean) throws SnappydbException {
		// Hands the bean to the template unchanged; any failure reaches the caller as a
		// SnappydbException.
		template.insert(downloadBean);
	}

	@Override
	public void insertArray(String key, List<DownloadBean> list) throws SnappydbException {

	}

	@Override
    public void update(DownloadBean downloadBean) throws SnappydbException {
    }

    @Override
    public void delete(DownloadBean downloadBean) throws SnappydbException {
    }

	@Override
	public void close() throws SnappydbException {

	}

	@Override
	public DownloadBean query(DownloadBean downloadBean) throws SnappydbException {
		// Passes DownloadBean.class as the expected result type together with the bean used for
		// the lookup.
		return template.query(downloadBean, DownloadBean.class);
	}

	@Override
	public List<DownloadBean> queryListByCondition(DownloadBean downloadBean) throws SnappydbException {
		return null;
	}
}
