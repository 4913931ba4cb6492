package com.example.fangai.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.fangai.bean.db.OfflineCattle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflineCattleDaoTest {
    private OfflineCattleDao dao;

    @Before
    public void setUp() {
        dao = new OfflineCattleDao(RuntimeEnvironment.getApplication());
    }

    private static OfflineCattle row(String serialNumber, String type, String cattleId) {
        return OfflineCattle.build("{\"serialNumber\":\"" + serialNumber + "\",\"type\":\"" + type
                + "\",\"cattleId\":\"" + cattleId + "\",\"weight\":\"320\",\"labelImg\":\"/sdcard/a.jpg\"}");
    }

    @Test
    public void savedFormIsStoredUpdatedAndDeleted() {
        dao.add(row("JL001", OfflineCattle.TYPE_CATTLE_REGISTERED, "c1"));

        OfflineCattle stored = dao.getSingleOfflineCattleByCattleId("c1");
        assertEquals("JL001", stored.getSerialNumber());
        assertEquals("320", stored.getWeight());
        assertEquals("/sdcard/a.jpg", stored.getLabelImg());
        assertEquals(OfflineCattle.TYPE_CATTLE_REGISTERED_DESC, stored.getTypeDesc());

        stored.setWeight("335");
        dao.update(stored);
        assertEquals("335", dao.getSingleOfflineCattleById(stored.getId()).getWeight());

        dao.delete(stored.getId());
        assertNull(dao.getSingleOfflineCattleById(stored.getId()));
    }

    @Test
    public void listFiltersByTabAndSerialNumberNewestFirst() {
        dao.add(row("JL001", OfflineCattle.TYPE_NODE_COLLECTION_MAIN, "c1"));
        dao.add(row("JL002", OfflineCattle.TYPE_NODE_COLLECTION_NEED, "c2"));
        dao.add(row("JL003", OfflineCattle.TYPE_CATTLE_REGISTERED, "c3"));

        List<OfflineCattle> measurements = dao.getAllOfflineCattle("", "1");
        assertEquals(2, measurements.size());
        assertEquals("JL002", measurements.get(0).getSerialNumber());
        assertEquals(1, dao.getAllOfflineCattle(null, "2").size());
        assertEquals("c3", dao.getAllOfflineCattle("003", "").get(0).getCattleId());
        assertEquals(0, dao.getAllOfflineCattle("003", "1").size());
    }
}
