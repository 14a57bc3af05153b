package com.brivevex.app.ui.feature.tabstores.liststores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.ListStoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreContract;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StorePresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.StandIn;

/**
 * Store directory (job 1): StorePresenter loads the selected mall's stores and categories from
 * /api/malls/{mall}/store, addressed by the mall's web_url; a guest gets no favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDirectoryTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void theSelectedMallsStoresComeWithTheirCategories() throws Exception {
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        AtomicReference<Object> answer = new AtomicReference<>();
        new StorePresenter(new StoreContract.Store_View() {
            @Override
            public void onLoadStoreSuccess(ListStoreObj listStore) {
                answer.set(listStore);
            }

            @Override
            public void onLoadStoreFailed(Object object) {
                answer.set(object);
            }
        }).loadStore();

        long deadline = System.currentTimeMillis() + 15_000;
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(answer.get());
        ListStoreObj list = (ListStoreObj) answer.get();
        assertEquals(3, list.getCategoryObjList().size());
        assertEquals("Fashion", list.getCategoryObjList().get(0).getName());
        assertEquals(5, list.getStoreObjList().size());
        StoreObj first = list.getStoreObjList().get(0);
        assertEquals("Blue Jeans Co.", first.getTitle());
        assertEquals(1, first.getCatId());
        assertTrue(list.getFavouritesList().isEmpty());
    }
}
