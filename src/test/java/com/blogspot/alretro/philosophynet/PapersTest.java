/*
 * Robolectric tests of the paper lists and of the PDF viewer PHILODES, which is opened with the
 * paper title in the extra "deba". Bundled titles must show at once without any request. Download
 * titles are fetched, kept in the app's files directory and reused. The download tests wait with
 * Support.await and read the requested paths from Support.requests.
 */
package com.blogspot.alretro.philosophynet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PapersTest {

    /**
     * Called before every test, ahead of any screen that fetches a document.
     */
    @Before
    public void setUp() throws Exception {
        Support.serveDownloads();
    }

    @After
    public void tearDown() {
        Support.reset();
    }

    /** Taps the title at this position of a paper list and returns the intent that the tap starts. */
    private static Intent tap(Activity list, int listId, int position) {
        // A fresh holder is bound to the position and its tText view clicked, so any position can
        // be tapped without scrolling; the result is null if the tap starts nothing.
        RecyclerView recyclerView = list.findViewById(listId);
        RecyclerView.ViewHolder row = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().bindViewHolder(row, position);
        row.itemView.findViewById(R.id.tText).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static PHILODES open(String title) {
        return Robolectric.buildActivity(PHILODES.class, new Intent().putExtra("deba", title)).setup().get();
    }

    private static PDFView viewer(Activity activity) {
        return activity.findViewById(R.id.pdf1);
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.englishPapers, R.id.hindiPapers, R.id.setPapers, R.id.cutOffs, R.id.syllabus,
                R.id.syllabusHindi, R.id.mockTest};
        Class<?>[] screens = {PHOLIENGLISH.class, hindi.class, OTHER.class, PHILOHOWTO.class, PHILOSYLLA.class,
                PHILOSYLLAHINDI.class, startQuiz.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Support.started(main));
        }
        Support.signIn("u1", "Asha");
        main.findViewById(R.id.mockTest).performClick();
        assertEquals(categories_act.class.getName(), Support.started(main));
    }

    @Test
    public void bundledDocumentsAreShown() {
        Class<?>[] screens = {PHILOABOUT.class, PHILOSYLLA.class, PHILOSYLLAHINDI.class};
        int[] viewers = {R.id.pdf, R.id.pdf3, R.id.pdf4};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(1, ((PDFView) screen.findViewById(viewers[i])).getPageCount());
        }
    }

    @Test
    public void tappedTitleOpensTheViewerWithThatTitle() {
        PHOLIENGLISH list = Robolectric.buildActivity(PHOLIENGLISH.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.adView5).getVisibility());
        Intent intent = tap(list, R.id.ryc22, 2);
        assertEquals(PHILODES.class.getName(), intent.getComponent().getClassName());
        assertEquals("PHILOSOPHY 2012 DECEMBER P II", intent.getStringExtra("deba"));
        PHILODES viewer = Robolectric.buildActivity(PHILODES.class, intent).setup().get();
        assertEquals("PHILOSOPHY 2012 DECEMBER P II", viewer.getSupportActionBar().getTitle());
        assertEquals(1, viewer(viewer).getPageCount());
        assertEquals(View.GONE, viewer.findViewById(R.id.seekBar1).getVisibility());
        assertTrue(Support.requests.isEmpty());
    }

    @Test
    public void everyTitleOfEveryListOpensADocument() throws Exception {
        Class<?>[] lists = {PHOLIENGLISH.class, hindi.class, OTHER.class, PHILOHOWTO.class};
        int[] ids = {R.id.ryc22, R.id.rcyccc, R.id.recycleView3, R.id.recycleView2};
        int[] sizes = {48, 48, 14, 7};
        for (int l = 0; l < lists.length; l++) {
            AppCompatActivity list = Robolectric.buildActivity(lists[l].asSubclass(AppCompatActivity.class)).setup().get();
            RecyclerView recyclerView = list.findViewById(ids[l]);
            assertEquals(sizes[l], recyclerView.getAdapter().getItemCount());
            for (int position = 0; position < sizes[l]; position++) {
                final PHILODES viewer = Robolectric.buildActivity(PHILODES.class, tap(list, ids[l], position)).setup().get();
                String title = viewer.getIntent().getStringExtra("deba");
                // Waiting is needed because download titles load in the background, while bundled
                // ones are ready at once.
                Support.await(() -> viewer(viewer).getPageCount() == 1);
                assertEquals(title, View.VISIBLE, viewer(viewer).getVisibility());
            }
        }
    }

    @Test
    public void downloadTitleIsFetchedOnceThenShownFromTheCache() throws Exception {
        final PHILODES first = open("2020 NTA UGC NET JUNE CUT-OFF");
        Support.await(() -> viewer(first).getPageCount() == 1);
        int requests = Support.requests.size();
        assertTrue(requests > 0);
        assertEquals("/PI/C/2020 CUTOFF.pdf", Support.requests.get(0));
        // The cached copy sits in the app's files directory, named after the last part of the
        // request path.
        assertTrue(first.getFileStreamPath("2020 CUTOFF.pdf").exists());
        assertEquals(View.GONE, first.findViewById(R.id.seekBar1).getVisibility());

        PHILODES again = open("2020 NTA UGC NET JUNE CUT-OFF");
        assertEquals(1, viewer(again).getPageCount());
        assertEquals(requests, Support.requests.size());
    }

    @Test
    public void rotationDuringADownloadLeavesOneDownloadForTheNewScreen() throws Exception {
        final List<Runnable> downloads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        ActivityController<PHILODES> controller = Robolectric.buildActivity(PHILODES.class,
                new Intent().putExtra("deba", "PHILOSOPHY 2019 DECEMBER P II")).setup();
        PHILODES rotated = controller.get();
        controller.recreate();
        for (Runnable download : downloads) {
            Thread thread = new Thread(download);
            thread.start();
            thread.join();
        }
        Support.idle();
        assertEquals(0, viewer(rotated).getPageCount());
        assertEquals(1, viewer(controller.get()).getPageCount());
        assertEquals(2, Support.requests.size());
    }

    @Test
    public void failedDownloadToasts() throws Exception {
        Support.fail = true;
        open("KARNATAKA 2016 PHILOSOPHY SET QUESTION");
        Support.await(() -> "Unable to Download try later".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unreadableCachedFileIsDownloadedAgain() throws Exception {
        File cached = RuntimeEnvironment.getApplication().getFileStreamPath("wb 2018 philosophy.pdf");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write("not a pdf".getBytes(StandardCharsets.US_ASCII));
        }
        final PHILODES viewer = open("WEST BENGAL 2018 PHILOSOPHY SET QUESTION");
        Support.await(() -> viewer(viewer).getPageCount() == 1);
        assertEquals("/PII/WB/wb 2018 philosophy.pdf", Support.requests.get(0));
    }
}
