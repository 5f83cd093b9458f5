/*
 * Downloads the region database through UpLoadHelper, using a cached db_version entry, then opens
 * it and queries three levels: provinces, cities in one province, and districts in one city. Each
 * query posts its list to a main-looper Handler, which appends it to lists. Each level is queried
 * with the id of an item from the previous list, so the calls must run in this order, waiting for
 * each list to arrive first.
 */
package com.peltelor.highup.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.peltelor.highup.AppTest;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.sql.ConnectionProvider;
import com.peltelor.highup.sql.SQLiteProcessor;
import com.peltelor.highup.ui.my.location.ItemBean;
import com.peltelor.highup.utils.UpLoadHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The region database: downloaded from the server like MainAct.loadDb, then read by sql/. */
public class RegionTest extends AppTest {
    /**
     * Lists are kept in arrival order; index 0 is provinces, 1 is cities and 2 is districts.
     */
    final List<List<ItemBean>> lists = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The cast is unchecked; each query's msg.obj is taken to be a list of ItemBean.
            lists.add((List<ItemBean>) msg.obj);
        }
    };

    /**
     * This joins the names with commas and no leading comma, so [北京市, 广东省] gives "北京市,广东省".
     */
    static String names(List<ItemBean> l) {
        StringBuilder b = new StringBuilder();
        for (ItemBean i : l) b.append(b.length() == 0 ? "" : ",").append(i.getName());
        return b.toString();
    }

    @Test
    public void downloadsAndReadsRegions() throws Exception {
        // External storage is reported as mounted before the download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as MainAct.checkVersion stores the reply's db_version, db_url and db_name
        CaCheHelper.put("db_version", "20170612.db " + server.baseUrl() + "document/ highsqlite.db");
        // A one-element array lets the anonymous listener hand the file back to the test.
        final File[] file = new File[1];
        UpLoadHelper.instance().load(new UpLoadHelper.OnProgressListener() {
            @Override
            public void OnProgress(long read, long total) {
            }

            @Override
            public void complete(File f) {
                file[0] = f;
            }
        });
        waitUntil(() -> file[0] != null);
        assertEquals("20170612.db", file[0].getName());

        // The provider is initialised only after the file is on disk.
        ConnectionProvider.instance().init(RuntimeEnvironment.getApplication());
        SQLiteProcessor.instance().getProvice(handler, 1);
        waitUntil(() -> lists.size() == 1);
        assertEquals("北京市,广东省", names(lists.get(0)));   // 香港 is left out
        // Index 1 of the province list is 广东省; its id selects the cities.
        SQLiteProcessor.instance().getZone(lists.get(0).get(1).getId(), handler, 2);
        waitUntil(() -> lists.size() == 2);
        assertEquals("广州市,深圳市", names(lists.get(1)));
        // Index 1 of the city list is 深圳市; its id selects the districts.
        SQLiteProcessor.instance().getDistric(lists.get(1).get(1).getId(), handler, 3);
        waitUntil(() -> lists.size() == 3);
        assertEquals("南山区,福田区", names(lists.get(2)));
    }
}
