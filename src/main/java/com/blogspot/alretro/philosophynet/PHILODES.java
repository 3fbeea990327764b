/*
 * Displays one PDF picked by the title string passed in the launching intent, either from assets
 * bundled in the APK or from a remote copy cached in the app's private files directory. onCreate
 * compares the title against a fixed list. Asset entries load straight into the PDF view, while
 * remote entries set the filename and getPdfLink fields and call OpenFile. OpenFile renders the
 * cached file if present; otherwise, or when rendering fails, it starts Downlaoadtask, which
 * streams the link into that file on a worker thread, drives the seek bar with percentages and
 * calls openPdf on success. The two fields are the only hand-off to the task, so they must be set
 * before OpenFile runs, and onDestroy cancels any download still in flight.
 */
package com.blogspot.alretro.philosophynet;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Activity holding a PDF viewer, a seek bar that the download drives as a progress bar, two text
 * views and an ad banner. Views are looked up in onCreate and touched only from UI-thread code,
 * which includes the AsyncTask callbacks onProgressUpdate and onPostExecute but not
 * doInBackground.
 */
public class PHILODES extends AppCompatActivity {

    /**
     * Single viewer instance shared by onCreate's asset branches, OpenFile and openPdf. Each
     * branch that shows a document makes it visible first, and a later load replaces whatever an
     * earlier one displayed.
     */
    PDFView PDFF;
    /**
     * Banner ad view, assigned only in the non-premium branch at the end of onCreate, so it stays
     * null for premium users and nothing else in the class reads it.
     */
    AdView AD;
    /**
     * Name of the cached file in the app's private files directory. openFileOutput writes under
     * this name and getFileStreamPath resolves the same name back to a File, so writer and reader
     * always agree on the path as long as the field is not changed in between.
     */
    private String filename = new String();
    /**
     * Remote link that the download task reads from its worker thread. It is written on the UI
     * thread in onCreate before OpenFile can start a task, and nothing in the class writes it
     * afterwards.
     */
    private String getPdfLink = new String();
    /**
     * Most recently started download. A fresh instance is created for every start because an
     * AsyncTask object can be executed only once, and onDestroy cancels whichever task this field
     * holds at that moment.
     */
    private Downlaoadtask downloadTask;



    /**
     * Progress display for downloads: onProgressUpdate sets its value and the change listener
     * moves the percent label with the thumb. Every path that shows a finished document hides it.
     */
    private AppCompatSeekBar seekBar;

    /**
     * 1,048,576 bytes. Used both as the size of the read buffer and, when the server sends no
     * content length, as the divisor that turns bytes read into the published progress number.
     */
    private static int MEGABYTE = 1048576;

    /**
     * textView is the percent label that the seek bar listener rewrites and repositions; textview2
     * is hidden together with the seek bar whenever a document is displayed.
     */
    private TextView textView, textview2;
    /**
     * Log tag for the title trace in onCreate.
     */
    private static final String TAG = "PHILODES";

    /**
     * Sets up the toolbar and views, then dispatches on the intent title. Asset branches configure
     * and load the viewer directly; remote branches hand off to OpenFile, which may start a
     * background download that outlives this method. The ad request comes last, so it runs
     * whichever branch matched, or when none did.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to supply toolbar21, pdf1, seekBar1, textView1, textView2 and adVieW1,
        // since each id is looked up below and used without a null check.
        setContentView(R.layout.activity_philodes);

        Toolbar mToolBar = findViewById(R.id.toolbar21);
        // setSupportActionBar must run before getSupportActionBar, otherwise the next line would
        // have no action bar to set the title on.
        setSupportActionBar(mToolBar);
        // The title shown is the same extra used below to choose the document, so the user sees
        // the exact lookup key.
        getSupportActionBar().setTitle(getIntent().getStringExtra("deba"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes through onBackPressed, so it behaves the same as the system
        // back key.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Has to be found before any branch calls fromAsset or OpenFile on it.
        PDFF=findViewById(R.id.pdf1);

        // initSeekBar assigns the seekBar field, so it must run before the branches below hide the
        // bar or a download updates it.
        initSeekBar();

        // textView has to be assigned before any download publishes progress, because the seek bar
        // listener writes to it on every change.
        textView=findViewById(R.id.textView1);
        textview2=findViewById(R.id.textView2);





        // The "deba" extra must be present, because title.equals throws on null. It is compared
        // against every title below, and each match must be exact, spacing included. A title that
        // matches none leaves the viewer empty.
        String title=getIntent().getStringExtra("deba");
        // Logs the raw title, which is the way to see why a title opened nothing, since a title
        // that matches no branch leaves no other trace.
        Log.d(TAG, "onCreate: the comming net"+title);
        // Asset branches: the PDF ships inside the APK, so it opens with no network access and no
        // caching. Title and asset name differ in form, for example a title ending in P II opens
        // an asset whose name ends in PAPER II-min.pdf. The ifs are not chained with else, so
        // every comparison below still runs after a match.
        if (title.equals("PHILOSOPHY 2012 JUNE P II")){
            // Bar and label are hidden because nothing is downloaded on the asset path.
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);

            PDFF.setVisibility(View.VISIBLE);
            // The scroll handle adds a draggable page indicator to the viewer. load() has to end
            // the chain, since the configured options take effect only when it runs.
            PDFF.fromAsset("PHILOSOPHY 2012 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        // Same pattern as the branch above; only the compared title and the asset name change, and
        // the following asset branches repeat it.
        if (title.equals("PHILOSOPHY 2012 JUNE P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 JUNE PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2012 DECEMBER P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2012 DECEMBER P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 DECEMBER PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 JUNE P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 JUNE P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 JUNE PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 SEPTEMBER P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 SEPTEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 SEPTEMBER P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 SEPTEMBER PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 DECEMBER P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 DECEMBER P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 DECEMBER PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 JUNE P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 JUNE P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 JUNE PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 DECEMBER P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 DECEMBER P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 DECEMBER PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 JUNE P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 JUNE P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 JUNE PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 DECEMBER P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 DECEMBER P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 DECEMBER PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 JULY P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 JULY P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 JUNE PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 AUGUST P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 AUGUST PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 AUGUST P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 AUGUST PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 JANUARY P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 JANUARY PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 JANUARY P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 JANUARY PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 NOVEMBER P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 NOVEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 NOVEMBER P III")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 NOVEMBER PAPER III-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2018 JULY P II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2018 JULY PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        // HINDI asset entries mirror the English ones above, with HINDI appended to both the
        // compared title and the asset name.
        if (title.equals("PHILOSOPHY 2012 JUNE P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2012 JUNE P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 JUNE PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2012 DECEMBER P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2012 DECEMBER P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2012 DECEMBER PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 JUNE P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 JUNE P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 JUNE PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 SEPTEMBER P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 SEPTEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 SEPTEMBER P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 SEPTEMBER PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 DECEMBER P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2013 DECEMBER P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2013 DECEMBER PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 JUNE P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 JUNE P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 JUNE PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 DECEMBER P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2014 DECEMBER P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2014 DECEMBER PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 JUNE P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 JUNE P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 JUNE PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 DECEMBER P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2015 DECEMBER P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2015 DECEMBER PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 JULY P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 JULY P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 JUNE PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 AUGUST P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 AUGUST PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2016 AUGUST P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2016 AUGUST PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 JANUARY P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 JANUARY PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 JANUARY P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 JANUARY PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 NOVEMBER P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 NOVEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2017 NOVEMBER P III HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2017 NOVEMBER PAPER III HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2018 JULY P II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2018 JULY PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        // From here the titles use the full word PAPER, and the asset name is the title itself
        // followed by -min.pdf.
        if (title.equals("PHILOSOPHY 2004 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2004 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2005 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2005 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2005 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2005 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2006 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2006 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2006 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2006 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2007 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2007 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2007 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2007 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2008 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2008 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2008 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2008 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2010 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2010 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2010 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2010 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2009 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2009 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2009 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2009 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2011 JUNE PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2011 JUNE PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2011 DECEMBER PAPER II HINDI")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2011 DECEMBER PAPER II HINDI-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }

        // English counterparts of the previous group, following the same naming rule without
        // HINDI.
        if (title.equals("PHILOSOPHY 2004 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2004 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2005 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2005 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2005 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2005 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2006 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2006 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2006 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2006 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2007 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2007 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2007 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2007 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2008 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2008 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2008 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2008 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2009 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2009 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2009 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2009 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2010 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2010 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2010 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2010 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2011 JUNE PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2011 JUNE PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        if (title.equals("PHILOSOPHY 2011 DECEMBER PAPER II")){
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromAsset("PHILOSOPHY 2011 DECEMBER PAPER II-min.pdf")
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
        // Remote branches: instead of loading directly they set the cache file name and link, then
        // OpenFile chooses between the cached copy and a download. Both fields must be assigned
        // before OpenFile, because the task it may start reads them later from its worker thread.
        if (title.equals("PHILOSOPHY 2018 DECEMBER P II")){
            // The cache name is chosen here independently of the link and does not have to match
            // the last path segment of the URL.
            filename="2018 philosophy.pdf";
            getPdfLink = "https://www.dropbox.com/s/tfuch3dsur7fd2v/2018%20philosophy.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2019 JUNE Paper II")){
            filename="2019 june philosophy-min.pdf";
            getPdfLink="https://www.dropbox.com/s/ddbcg63wp24kcor/2019%20june%20philosophy-min.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2019 DECEMBER P II")){
            filename="2019 dec philosophy.pdf";
            getPdfLink="https://www.dropbox.com/s/pm8uprakl55usl1/2019%20dec%20philosophy.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2020 JUNE P II")){
            filename="2020 june philosophy.pdf";
            getPdfLink="https://www.dropbox.com/s/jyb4d9tu88bmyeh/2020%20june%20philosophy.pdf?raw=1";
            OpenFile();
        }
        // These two titles cache under different names, so each keeps its own copy; if they shared
        // a name, opening the second would show the first one's cached PDF without downloading.
        if (title.equals("PHILOSOPHY 2021 JUNE 1ST")){
            filename="philosophy-min.pdf";
            getPdfLink="https://papers.example//PII/J21/philosophy-min.pdf";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2021 JUNE 2ND")){
            filename="philosophy1-min.pdf";
            getPdfLink="https://papers.example//PII/J21/philosophy1-min.pdf";
            OpenFile();
        }


        // HINDI titles here reuse the same filename and link as the matching English entry above,
        // so both titles share one cached file and a single download serves both.
        if (title.equals("PHILOSOPHY 2018 DECEMBER P II HINDI")){
            filename="2018 philosophy.pdf";
            getPdfLink = "https://www.dropbox.com/s/tfuch3dsur7fd2v/2018%20philosophy.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2019 JUNE P II HINDI")){
            filename="2019 june philosophy-min.pdf";
            getPdfLink="https://www.dropbox.com/s/ddbcg63wp24kcor/2019%20june%20philosophy-min.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2019 DECEMBER P II HINDI")){
            filename="2019 dec philosophy.pdf";
            getPdfLink="https://www.dropbox.com/s/pm8uprakl55usl1/2019%20dec%20philosophy.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("PHILOSOPHY 2020 JUNE P II HINDI")){
            filename="2020 june philosophy.pdf";
            getPdfLink="https://www.dropbox.com/s/jyb4d9tu88bmyeh/2020%20june%20philosophy.pdf?raw=1";
            OpenFile();
        }

        // The same cache-then-download flow serves these titles. Names containing spaces and
        // underscores are valid private file names, since openFileOutput rejects only names
        // containing a path separator.
        if (title.equals("2021 JUNE CUT-OFF")){
            filename="UGC NET DECEMBER 2020 _ JUNE 2021 SUBJECT_CATEGORY.pdf";
            getPdfLink="https://papers.example/PI/C/UGC NET DECEMBER 2020 _ JUNE 2021 SUBJECT_CATEGORY.pdf";
            OpenFile();
        }
        if (title.equals("2021 JUNE CUT-OFF PERCENTILE")){
            filename="UGC NET DECEMBER 2020 _ JUNE 2021 Cutoff Percentil.pdf";
            getPdfLink="https://papers.example/PI/C/UGC NET DECEMBER 2020 _ JUNE 2021 Cutoff Percentil.pdf";
            OpenFile();
        }

        if (title.equals("2020 NTA UGC NET JUNE CUT-OFF")){
            filename="2020 CUTOFF.pdf";
            getPdfLink="https://papers.example/PI/C/2020 CUTOFF.pdf";
            OpenFile();
        }
        if (title.equals("2019 NTA UGC NET DECEMBER CUT-OFF")){
            filename="2019 DEC CUTOFF.pdf";
            getPdfLink="https://papers.example/PI/C/2019 DEC CUTOFF.pdf";
            OpenFile();
        }
        if (title.equals("2019 NTA UGC NET JUNE CUT-OFF")){
            filename="UGCNET_JUNE19_CUTOFF.pdf";
            getPdfLink="https://papers.example/PI/C/UGCNET_JUNE19_CUTOFF.pdf";
            OpenFile();
        }
        if (title.equals("Information Bulletin June 2022")){
            filename="NETINFO2022.pdf";
            getPdfLink="https://papers.example/PI/C/NETINFO2022.pdf";
            OpenFile();
        }
        if (title.equals("2018 NTA UGC NET DECEMBER CUT-OFF")){
            filename="CUT OFF DECEMBER 2018.pdf";
            getPdfLink="https://papers.example/PI/C/CUT OFF DECEMBER 2018.pdf";
            OpenFile();
        }


        // State-level entries follow the same flow, and every filename in this group differs from
        // the others, so no entry overwrites another entry's cache.
        if (title.equals("KARNATAKA 2014 PHILOSOPHY SET QUESTION")){
            filename="KR 2014 psychological-min.pdf";
            getPdfLink="https://papers.example/PII/K/KR 2014 psychological-min.pdf";
            OpenFile();
        }
        if (title.equals("KARNATAKA 2015 PHILOSOPHY SET QUESTION")){
            filename="KR 2015 psychology-min.pdf";
            getPdfLink="https://papers.example/PII/K/KR 2015 psychology-min.pdf";
            OpenFile();
        }
        if (title.equals("KARNATAKA 2016 PHILOSOPHY SET QUESTION")){
            filename="KR 2016 philosophy-min.pdf";
            getPdfLink="https://papers.example/PII/K/KR 2016 philosophy-min.pdf";
            OpenFile();
        }
        if (title.equals("KARNATAKA 2017 PHILOSOPHY SET QUESTION")){
            filename="KR 2017 philosophy-min.pdf";
            getPdfLink="https://papers.example/PII/K/KR 2017 philosophy-min.pdf";
            OpenFile();
        }
        if (title.equals("KARNATAKA 2018 PHILOSOPHY SET QUESTION")){
            filename="KR 2018 philosophy.pdf";
            getPdfLink="https://papers.example/PII/K/KR 2018 philosophy.pdf";
            OpenFile();
        }

        if (title.equals("KARNATAKA 2020 PHILOSOPHY SET QUESTION")){
            filename="KR 2020 philosophy.pdf";
            getPdfLink="https://papers.example/PII/K/KR 2020 philosophy.pdf";
            OpenFile();
        }
        // Some entries here point at a different host than their neighbours; the download task
        // treats every link the same way.
        if (title.equals("MAHARASHTRA 2016 PHILOSOPHY SET QUESTION")){
            filename="MR 2016 PHILOSOPHY-min.pdf";
            getPdfLink="https://www.dropbox.com/s/ccmhngaqke7auuf/MR%202016%20PHILOSOPHY-min.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("MAHARASHTRA 2017 PHILOSOPHY SET QUESTION")){
            filename="MR 2017 PHILOSOPHY.pdf";
            getPdfLink="https://www.dropbox.com/s/kls7jmqwktvoa4v/MR%202017%20PHILOSOPHY.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("MAHARASHTRA 2018 PHILOSOPHY SET QUESTION")){
            filename="MR 2018 PHILOSOPHY.pdf";
            getPdfLink="https://www.dropbox.com/s/bnf39afqos4cdmh/MR%202018%20PHILOSOPHY.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("MAHARASHTRA 2019 PHILOSOPHY SET QUESTION")){
            filename="MR 2019 PHILOSOPHY.pdf";
            getPdfLink="https://www.dropbox.com/s/b7mvysly2xaim2j/MR%202019%20PHILOSOPHY.pdf?raw=1";
            OpenFile();
        }
        if (title.equals("MAHARASHTRA 2020 PHILOSOPHY SET QUESTION")){
            filename="m2020 philosophy-min.pdf";
            getPdfLink="https://papers.example/PII/M/m2020 philosophy-min.pdf";
            OpenFile();
        }
        if (title.equals("MAHARASHTRA 2021 PHILOSOPHY SET QUESTION")){
            filename="m2021 philosophy-min.pdf";
            getPdfLink="https://papers.example/PII/M/m2021 philosophy-min.pdf";
            OpenFile();
        }
        if (title.equals("WEST BENGAL 2022 PHILOSOPHY SET QUESTION")){
            filename="wb2022 philosophy-min.pdf";
            getPdfLink="https://papers.example/PII/WB/wb2022 philosophy-min.pdf";
            OpenFile();
        }
        if (title.equals("WEST BENGAL 2020 PHILOSOPHY SET QUESTION")){
            filename="wb 2020 philosophy.pdf";
            getPdfLink="https://papers.example/PII/WB/wb 2020 philosophy.pdf";
            OpenFile();
        }
        if (title.equals("WEST BENGAL 2018 PHILOSOPHY SET QUESTION")){
            filename="wb 2018 philosophy.pdf";
            getPdfLink="https://papers.example/PII/WB/wb 2018 philosophy.pdf";
            OpenFile();
        }

        // Get the shared preference, or create it if it doesn't exist
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // PREMIUM defaults to false, so a missing key means the ad is shown. This runs after the
        // document dispatch, so the ad loads whether or not a title matched.
        boolean premium=pref.getBoolean("PREMIUM",false);
        // Premium users get an empty branch: AD is never looked up, so the ad view keeps whatever
        // visibility the layout gives it and the field stays null.
        if (premium){

        }else {
            AD =findViewById(R.id.adVieW1);
            AD.setVisibility(View.VISIBLE);
            // A plain request with no extras; loadAd fetches in the background and fills the
            // banner when a response arrives.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            AD.loadAd(adRequest);


        }


    }

    /**
     * Tints the bar and attaches a listener that keeps a percent label positioned over the thumb.
     * Called once from onCreate, before any branch can hide the bar or a download can update it.
     */
    private void initSeekBar() {

        seekBar = findViewById(R.id.seekBar1);
        // SRC_IN keeps each drawable's shape and alpha but replaces its colour, giving a blue
        // track and a red thumb.
        seekBar.getProgressDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        // The listener fires for programmatic setProgress calls as well as for touches, which is
        // how download progress reaches the label.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Usable track length in pixels: the view width minus three thumb offsets. For
                // example, a width of 600 and a thumb offset of 20 give 540.
                int width = seekBar.getWidth() - seekBar.getThumbOffset() * 3;
                // Thumb position scaled by progress over max: with 540 px, progress 50 and max
                // 100, thumbPos is 270. Integer division rounds down, and the bar's maximum must
                // be nonzero or the division throws.
                int thumbPos = (width * progress / seekBar.getMax());
                // The progress shown here is already clamped by the bar, so even when
                // onProgressUpdate passes a number above the maximum, the label never reads more
                // than the bar's maximum.
                textView.setText(progress + "% Downloading..");
                // X is relative to the parent: the bar's own X plus thumbPos plus half a thumb
                // offset. With bar X 16, thumbPos 270 and offset 20, the label sits at 296.
                textView.setX(seekBar.getX() + thumbPos + seekBar.getThumbOffset() / 2);
            }

            // Touch tracking needs no handling; only progress changes matter to this listener.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Shows a file that the download task has just written. Unlike OpenFile, a render error here
     * is only logged, so a downloaded file that fails to open does not start another download.
     */
    private void openPdf( String fileName){
        try {
            // getFileStreamPath resolves the name in the same files directory that openFileOutput
            // wrote to, and returns a File object whether or not anything exists there.
            File file = getFileStreamPath(fileName);
            // Logs the resolved path at error level as a trace of which file is being opened.
            Log.e("file","file:" +file.getAbsolutePath());

            // The download has finished by the time this runs, so the progress views are hidden
            // before the document appears.
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);

            PDFF.fromFile(file)
                    .scrollHandle(new DefaultScrollHandle(this))

                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // Failures while reading or parsing the file arrive at this listener
                            // after load() has returned; the catch below covers only exceptions
                            // thrown while the load is being set up.
                            Log.e("file:","file:" +t.toString());

                        }
                    })

                    .load();
        }catch (Exception e){
            // An exception while setting up the load is printed, and the activity carries on
            // without a document.
            e.printStackTrace();
        }
    }
    /**
     * Cache-or-download step for the remote branches. It reads the filename field, so onCreate
     * must set filename and getPdfLink first. An existing file is rendered directly; a missing
     * file, or one the viewer cannot render, starts a new Downlaoadtask, which writes the file and
     * later calls openPdf.
     */
    private void OpenFile(){
        File file=getFileStreamPath(filename);
        // Existence says nothing about whether the file is complete, so rendering is attempted,
        // and it is a render failure that leads to a fresh download.
        if (file.exists()){
            // Progress views are hidden only on this branch; the download branches leave them as
            // they are so progress can be seen.
            seekBar.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
            PDFF.setVisibility(View.VISIBLE);
            PDFF.fromFile(file)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // cached file is unreadable, fetch it again
                            PDFF.setVisibility(View.GONE);
                            // A new task instance is needed because an AsyncTask runs only once.
                            // It reopens the file with MODE_PRIVATE, which truncates the bad copy
                            // before new bytes are written.
                            downloadTask = new Downlaoadtask();
                            // THREAD_POOL_EXECUTOR lets the download run alongside other
                            // AsyncTasks instead of queueing behind them on the serial default
                            // executor.
                            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        }
                    })

                    .load();

        }else {
            // Nothing is cached under this name yet, so the file is fetched; the seek bar and
            // textview2 keep their layout visibility so they can show progress.
            downloadTask = new Downlaoadtask();
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }


    }

    /**
     * A download still running is cancelled, so it stops writing the file and leaves these views
     * alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadTask is null when no remote branch reached a download. cancel(false) does not
        // interrupt a blocked read, so the loop sees the flag only after its next read returns.
        // Once a task is cancelled, onPostExecute is not called, so neither openPdf nor the toast
        // runs.
        if (downloadTask != null) {
            downloadTask.cancel(false);
        }
    }

    /**
     * Background download of getPdfLink into filename. It takes no parameters, publishes integer
     * progress values and returns whether the copy finished. doInBackground runs on a worker
     * thread, while onProgressUpdate and onPostExecute run on the UI thread and may touch views.
     */
    private class Downlaoadtask extends AsyncTask<String,Integer,Boolean> {

        /**
         * Streams the link to the private file in chunks of up to MEGABYTE bytes. Returns true
         * when the read loop ends, whether at end of stream or on cancellation, and false when any
         * exception is thrown.
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            // Boxed so that the nested catch can assign null; every path assigns it before the
            // return.
            Boolean result;
            // Both streams start as null so the finally block can tell which ones were opened
            // before a failure.
            OutputStream outputStream=null;
            InputStream inputStream=null;
            try {
                // The private output file is created before any network access. If the download
                // fails or is cancelled part way, a partial file stays under filename. OpenFile's
                // onError path handles that case on the next open.
                outputStream=PHILODES.this.openFileOutput(filename,MODE_PRIVATE);
                // A malformed link throws here, after the output file is already open, and the
                // catch turns that into false.
                URL url=new URL(getPdfLink);
                // openConnection only creates the connection object; getContentLength on the next
                // line is what connects and reads the headers.
                URLConnection urlConnection=url.openConnection();
                // -1 when the server sends no length, which the progress formula below checks for.
                int contentLength=urlConnection.getContentLength();
                // url.openStream opens its own connection separate from urlConnection, so the body
                // comes from a second request, while contentLength was taken from the first.
                inputStream=new BufferedInputStream(url.openStream());
                // One array is reused for every read. read may fill less than the whole buffer, so
                // bufferLength, not buffer.length, is what gets counted and written.
                byte buffer[]=new byte[MEGABYTE];
                int bufferLength=0;
                // Declared long so that downloaded*100 cannot overflow; as an int it would pass
                // Integer.MAX_VALUE once about 21,474,837 bytes had been read.
                long downloaded=0;

                // The loop ends when read returns -1 at end of stream, or earlier through the
                // cancellation check.
                while ((bufferLength=inputStream.read(buffer))!=-1){
                    // Checked before counting and writing, so a cancelled task stops without
                    // writing the chunk it just read. Breaking out still sets result to true, but
                    // a cancelled task's onPostExecute is skipped.
                    if (isCancelled()) break;
                    downloaded=downloaded+bufferLength;
                    // fall back to a 1 MB scale when the server gives no length
                    int progress_temp=contentLength>0
                            ? (int)((downloaded*100)/contentLength)
                            : (int)((downloaded*100)/MEGABYTE);
                    // With a length of 4,194,304 and full 1 MiB reads, this publishes 25, 50, 75
                    // and 100. With no length, after 3 MiB it publishes 300, which setProgress
                    // clamps to the bar's maximum.
                    publishProgress(progress_temp);
                    // Progress is published before the write, so the bar can count a chunk as done
                    // a moment before it reaches the file.
                    outputStream.write(buffer,0,bufferLength);
                }


                // Closing here on success flushes everything to disk before result becomes true,
                // so openPdf later reads a complete file.
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                result=true;
            }catch (Exception e){
                // Any exception from opening the file, connecting or reading lands here and yields
                // false, which onPostExecute turns into a toast.
                try {
                    e.printStackTrace();
                    result = false;
                }catch (Exception er){
                    er.printStackTrace();
                    // The only path that yields null is printing the trace throwing an exception
                    // of its own.
                    result=null;
                }
            }finally {
                // For streams already closed on the success path, closing again has no effect; on
                // the failure path this is where they are released.
                try {
                    if (outputStream!=null) outputStream.close();
                    if (inputStream!=null) inputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }


            return result;
        }

        /**
         * Runs on the UI thread with each value published above. setProgress clamps it into the
         * bar's range and triggers the listener that moves the label.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            seekBar.setProgress(values[0]);
        }

        /**
         * Runs on the UI thread, and only when the task was not cancelled.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // true means the stream was copied to its end; openPdf reads the same filename back
            // through getFileStreamPath.
            if (result){
                openPdf(filename);

            }
            else {
                // Only a short toast; the progress views stay visible, and nothing in this branch
                // retries the download.
                Toast.makeText(PHILODES.this,"Unable to Download try later",Toast.LENGTH_SHORT).show();
            }


        }


    }


}
