/*
 * Each test gets a greenDAO session over a Robolectric SQLite file, opened before the test and
 * closed after it. The tests write entities, clear the session cache and read them back through
 * query builders. Clearing the cache means each assertion sees rows loaded from the database, not
 * cached objects.
 */
package com.lorlaro.healtht.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorlaro.healtht.db.entity.DialogJizhucepingShowEntity;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.db.greendao.DaoMaster;
import com.lorlaro.healtht.db.greendao.DaoSession;
import com.lorlaro.healtht.db.greendao.DialogJizhucepingShowEntityDao;
import com.lorlaro.healtht.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.healtht.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The push receiver's zone messages and the home screen's spine-dialog flag survive a round trip through greenDAO. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GreenDaoEntitiesTest {

    private DaoMaster.DevOpenHelper helper;
    private DaoSession session;

    @Before
    public void openDatabase() {
        // DevOpenHelper opens the named database file in the Robolectric application, and the
        // session is built on its writable database.
        helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "greendao-test.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    @After
    public void closeDatabase() {
        // Closing the helper releases the database so the next test opens it again.
        helper.close();
    }

    @Test
    public void zoneMessageIsStoredAndMarkedRead() {
        // What MyReceiver does with a push: parse, tag with the user, insertOrReplace.
        ZoneMsgEntity received = JsonUtils.deserialize("{\"type\":\"1\",\"teacher_name\":\"王老师\","
                + "\"content\":\"很棒\",\"evaluation_id\":\"42\",\"time\":\"1700000000\"}", ZoneMsgEntity.class);
        // The JSON payload carries no uid, so it is set before storing; otherwise the per-user
        // queries below would not find the row.
        received.setUid("7");
        session.getZoneMsgEntityDao().insertOrReplace(received);
        // clear() empties greenDAO's identity scope, so later queries build fresh entities from
        // the stored rows instead of returning this same object.
        session.clear();

        // What ZoneFragment counts as new messages.
        List<ZoneMsgEntity> unread = session.getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq("7"),
                        ZoneMsgEntityDao.Properties.IsRead.eq(false),
                        ZoneMsgEntityDao.Properties.IsActivity.eq(false)).list();
        // The test expects the parsed message to be stored with IsRead and IsActivity false,
        // making it the one unread row for uid 7.
        assertEquals(1, unread.size());
        ZoneMsgEntity stored = unread.get(0);
        assertEquals("1", stored.getType());
        assertEquals("王老师", stored.getTeacher_name());
        assertEquals("很棒", stored.getContent());
        assertEquals("42", stored.getEvaluation_id());
        assertEquals("1700000000", stored.getTime());

        // The fetched object is marked read, and the whole queried list is written back in one
        // transaction.
        stored.setRead(true);
        session.getZoneMsgEntityDao().insertOrReplaceInTx(unread);
        session.clear();

        // No unread row is left for the user. The total count of 1 shows that insertOrReplace
        // updated the row in place rather than adding a second one.
        assertTrue(session.getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq("7"), ZoneMsgEntityDao.Properties.IsRead.eq(false))
                .list().isEmpty());
        assertEquals(1, session.getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq("7")).count());
    }

    @Test
    public void spineDialogFlagIsKeptPerUser() {
        // What MainFragment does: a new user gets showed 0, and 1 is stored once the dialog opened.
        DialogJizhucepingShowEntity showBean = new DialogJizhucepingShowEntity();
        showBean.uid = 7;
        showBean.showed = 0;
        // The same object is stored twice; the second insertOrReplace is expected to replace the
        // first, so the stored flag ends at 1.
        session.getDialogJizhucepingShowEntityDao().insertOrReplace(showBean);
        showBean.showed = 1;
        session.getDialogJizhucepingShowEntityDao().insertOrReplace(showBean);
        session.clear();

        DialogJizhucepingShowEntity stored = session.getDialogJizhucepingShowEntityDao().queryBuilder()
                .where(DialogJizhucepingShowEntityDao.Properties.Uid.eq(7)).limit(1).unique();
        assertNotNull(stored);
        assertEquals(1, stored.showed);
        // uid 8 was never written, so its query is empty; this shows the flag is kept per user.
        assertFalse(session.getDialogJizhucepingShowEntityDao().queryBuilder()
                .where(DialogJizhucepingShowEntityDao.Properties.Uid.eq(8)).limit(1).list().size() > 0);
    }
}
