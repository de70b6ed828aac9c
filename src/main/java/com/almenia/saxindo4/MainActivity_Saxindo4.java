/*
 * Plays ten bundled videos in one VideoView, either a single looping song picked from a grid of
 * labels or every song in turn, and shows Google Mobile Ads around them. A grid tap goes to
 * playSaxo, which either hands Play All to playAll or loads the matching raw resource. playAll
 * chains itself through the completion callback, using judulSaxo2 as the next title. An
 * interstitial is shown after grid taps and on Back, and the gridClick flag tells its close
 * handler whether to open the exit dialog. The two banner views follow the activity lifecycle
 * through pause, resume and destroy.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Saxindo4 extends Activity {
    private VideoView myVideoView1;
    private MediaController mediaControls1;
    /**
     * Seek target read by both prepared listeners: at 0 playback starts, and at any other offset
     * the video is sought there and left paused.
     */
    private int position = 0;
    /**
     * Title of the last chosen grid entry. It is overwritten with Song 1 when Play All is chosen,
     * so the Play All chain always starts from the first song.
     */
    private String judulSaxo;
    /**
     * Next title for the Play All chain, written by playAll's switch and read by its completion
     * callback; a title with no matching case leaves it unchanged.
     */
    private String judulSaxo2;
    private int widthLayar;
    private InterstitialAd mInterstitialAd;
    /**
     * True when the interstitial was triggered by a grid tap and false when triggered by Back;
     * onAdClosed reads it to decide whether to offer the exit dialog.
     */
    private boolean gridClick;
    private TextView tv_message;
    /**
     * Grid position of the highlighted cell, or -1 before any tap, which makes the getChildAt
     * lookup in onItemClick return null.
     */
    private int previousSelectedPosition = -1;
    private int nomorJudul;
    /**
     * Grid labels in display order. Every entry except Play All must match a case label in
     * playSaxo and playAll exactly, and Song 1 to Song 10 map in order to the ten raw videos.
     */
    static final String[] labels = new String[]{"Play All", "Song 1", "Song 2", "Song 3", "Song 4",
            "Song 5", "Song 6", "Song 7", "Song 8", "Song 9", "Song 10"};
    /**
     * Cell tapped last, kept so getView can repaint it amber whenever the grid redraws.
     */
    private TextView tvClicked;
    private GridView gridView;
    private AdView mAdView2;
    private AdView mAdView;
    private AdView mAdView3;
    private NativeExpressAdView adView;
    private Handler handler = new Handler();
    private Animation animSlide;

    private LinearLayout layoutInduk;

    float posisiX = 0;

    private Drawable[] backgrounds = new Drawable[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_saxindo4);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        nomorJudul = 1;


        adView = this.findViewById(R.id.adView);
        // Request a Google advertisement.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // The native ad's video content starts muted.
        adView.setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build());

        // One object is reused for the whole activity: after each close a new ad is loaded into
        // it, because a shown interstitial cannot be shown again.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // A newly constructed InterstitialAd holds no ad yet, so on creation this requests the
        // first one.
        if (!mInterstitialAd.isLoaded()) {
            requestNewInterstitial();
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading the next ad first gives it time to be ready for the next tap or Back
                // press. After a close that followed Back, the exit dialog appears; after a grid
                // tap, the user stays on the chosen video.
                requestNewInterstitial();
                if (!gridClick) {
                    showDialogFinish();
                }
            }
        });

        mAdView = this.findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mAdView2 = this.findViewById(R.id.ad_view2);

        AdRequest adRequest2 = new AdRequest.Builder().build();

        mAdView2.loadAd(adRequest2);

        gridView = findViewById(R.id.gridView1);
        tv_message = findViewById(R.id.tv_message);
        // The adapter and getView both read this list, so a cell's text always equals labels at
        // the same index.
        final List<String> labelList = new ArrayList<String>(Arrays.asList(labels));
        gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                labelList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // simple_list_item_1 has a TextView as its root, which is what makes the cast hold
                // for both new and recycled cells.
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
                // Each drawn cell is first set to white, and then the tapped cell is set back to
                // amber, so a redraw does not lose the highlight.
                if (tvClicked != null) {
                    tvClicked.setTextColor(Color.parseColor("#FFC107"));
                }
                tv.setGravity(Gravity.CENTER);
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tv.setText(labelList.get(position));
                return tv;
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The title is taken from the cell's text rather than from position, so it is
                // exactly the label string that playSaxo switches on.
                judulSaxo = ((TextView) view).getText().toString();
                tvClicked = (TextView) view;
                tvClicked.setTextColor(Color.parseColor("#FFC107"));

                // getChildAt counts only the cells on screen, so the position is made relative to
                // the first visible one. It returns null before any cell has been tapped, or when
                // the old cell is scrolled off; getView repaints that one white when it comes back.
                // The check below keeps that null from being used, and leaves a cell tapped again
                // highlighted.
                TextView previousSelectedView = (TextView) gridView.getChildAt(
                        previousSelectedPosition - gridView.getFirstVisiblePosition());
                if (previousSelectedView != null && previousSelectedView != view) {
                    previousSelectedView.setSelected(false);
                    previousSelectedView.setTextColor(Color.WHITE);
                }
                // Stored as an absolute adapter position, so the subtraction above still finds the
                // cell after the grid scrolls.
                previousSelectedPosition = position;


                // The video switches before the interstitial appears, so it is already loading
                // behind the ad. gridClick is set before show so that onAdClosed skips the exit
                // dialog.
                playSaxo(judulSaxo);
                gridClick = true;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        // The VideoView and tv_message must be looked up before playAll runs, because playAll uses
        // both; startup begins the Play All chain at Song 1.
        myVideoView1 = findViewById(R.id.video_view1);
        judulSaxo = "Song 1";
        playAll(judulSaxo);
        tv_message.setText("Title : Faded Fingerstyle acoustic guitar");
    }


    /**
     * Converts dp to pixels using the screen density and truncates toward zero: at density 1.5, 3
     * dp gives 4.5 and the method returns 4.
     */
    public static int getPixelsFromDPs(Activity activity, int dps) {
        Resources r = activity.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
    }


    /**
     * Has the public void method(View) signature that a layout's android:onClick requires, and
     * opens the system chooser with a plain-text store link.
     */
    public void share(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.acmestudio.faded");

        startActivity(Intent.createChooser(share, "Share FADED"));
    }

    /**
     * Opens a market: search URI; if no installed app handles that scheme, startActivity throws
     * ActivityNotFoundException.
     */
    public void otherApps(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);

        i.setData(Uri.parse("market://search?q=acmestudio"));

        startActivity(i);
    }

    /**
     * Each call starts a fresh load into the shared interstitial, and isLoaded becomes true only
     * after that load succeeds.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Chooses between the looping single-song path and the Play All chain. Example: Song 3 loads
     * the flute 2 video and its title, while Play All resets judulSaxo to Song 1 and starts
     * playAll.
     */
    public void playSaxo(String judul) {
        if (judul.equals("Play All")) {
            judulSaxo = "Song 1";
            playAll(judulSaxo);
        } else {
            // One MediaController is created lazily and shared with playAll; each call re-anchors
            // it to the video view before attaching it.
            if (mediaControls1 == null) {
                mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
            }

            try {
                mediaControls1.setAnchorView(myVideoView1);
                myVideoView1.setMediaController(mediaControls1);
                // Each case matches the exact label text from labels. Renaming an entry there
                // without changing the case here sends it to default, and the current video keeps
                // playing.
                switch (judul) {
                    case "Song 1":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_acousticguitar));
                        tv_message.setText("Title : Faded Fingerstyle acoustic guitar");
                        break;
                    case "Song 2":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_electricguitar));
                        tv_message.setText("Title : Faded Electric guitar");
                        break;
                    case "Song 3":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_flute2));
                        tv_message.setText("Title : Faded flute 2");
                        break;
                    case "Song 4":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_flute3));
                        tv_message.setText("Title : Faded flute 3");
                        break;
                    case "Song 5":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_harmonica));
                        tv_message.setText("Title : Faded harmonica");
                        break;
                    case "Song 6":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_pianomidi));
                        tv_message.setText("Title : Faded piano midi");
                        break;
                    case "Song 7":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_trumpet));
                        tv_message.setText("Title : Faded trumpet");
                        break;
                    case "Song 8":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_ukuleleflute));
                        tv_message.setText("Title : Faded ukulele flute");
                        break;
                    case "Song 9":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_violin));
                        tv_message.setText("Title : Faded violin");
                        break;
                    case "Song 10":
                        myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_violinsaxophone));
                        tv_message.setText("Title : Faded violin saxophone");
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
            }
            myVideoView1.requestFocus();
            // This replaces any prepared listener that playAll installed, so a single song does
            // not start the chain on its next prepare.
            myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Loop the single song and start playback once prepared
                public void onPrepared(MediaPlayer mp) {

                    // Looping makes the chosen song repeat instead of finishing.
                    mp.setLooping(true);
                    myVideoView1.seekTo(position);
                    if (position == 0) {
                        myVideoView1.start();
                    } else {
                        myVideoView1.pause();
                    }

                }
            });
        }
    }

    /**
     * Loads the video for the given title, records the following title in judulSaxo2, and installs
     * a prepared listener whose completion callback calls playAll again. The result is the cycle
     * Song 1, Song 2, and so on up to Song 10, then back to Song 1. For example, a call with Song
     * 9 plays the violin video and sets judulSaxo2 to Song 10.
     */
    public void playAll(String judul) {


        if (mediaControls1 == null) {
            mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
        }

        try {
            mediaControls1.setAnchorView(myVideoView1);
            myVideoView1.setMediaController(mediaControls1);
            switch (judul) {
                case "Song 1":
                    judulSaxo2 = "Song 2";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_acousticguitar));
                    tv_message.setText("Title : Faded Fingerstyle acoustic guitar");
                    break;
                case "Song 2":
                    judulSaxo2 = "Song 3";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_electricguitar));
                    tv_message.setText("Title : Faded Electric guitar");
                    break;
                case "Song 3":
                    judulSaxo2 = "Song 4";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_flute2));
                    tv_message.setText("Title : Faded flute 2");
                    break;
                case "Song 4":
                    judulSaxo2 = "Song 5";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_flute3));
                    tv_message.setText("Title : Faded flute 3");
                    break;
                case "Song 5":
                    judulSaxo2 = "Song 6";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_harmonica));
                    tv_message.setText("Title : Faded harmonica");
                    break;
                case "Song 6":
                    judulSaxo2 = "Song 7";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_pianomidi));
                    tv_message.setText("Title : Faded piano midi");
                    break;
                case "Song 7":
                    judulSaxo2 = "Song 8";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_trumpet));
                    tv_message.setText("Title : Faded trumpet");
                    break;
                case "Song 8":
                    judulSaxo2 = "Song 9";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_ukuleleflute));
                    tv_message.setText("Title : Faded ukulele flute");
                    break;
                case "Song 9":
                    judulSaxo2 = "Song 10";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_violin));
                    tv_message.setText("Title : Faded violin");
                    break;
                case "Song 10":
                    // The last song points back to the first, so Play All cycles with no end.
                    judulSaxo2 = "Song 1";
                    myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.faded_violinsaxophone));
                    tv_message.setText("Title : Faded violin saxophone");
                    break;


                // An unmatched title keeps the current video and leaves judulSaxo2 as it was.
                default:
                    break;
            }
        } catch (Exception e) {
        }
        myVideoView1.requestFocus();
        myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Start playback once prepared and move on to the next song when it ends
            public void onPrepared(MediaPlayer mp) {

                myVideoView1.seekTo(position);
                if (position == 0) {
                    myVideoView1.start();
                } else {
                    myVideoView1.pause();
                }
                // The completion listener is attached on every prepare, so it always continues
                // with the judulSaxo2 recorded for the video now loaded.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playAll(judulSaxo2);
                    }
                });


            }
        });
    }


    @Override
    public void onPause() {
        // Banner ads are paused before super.onPause and resumed after super.onResume, so they
        // stop refreshing while the activity is in the background.
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdView2 != null) {
            mAdView2.pause();
        }


        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAdView2 != null) {
            mAdView2.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdViews.
        if (mAdView != null) {
            // All three ad views are released here, each guarded against null.
            mAdView.destroy();
        }
        if (mAdView2 != null) {
            mAdView2.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never closes the activity directly: it shows the interstitial if one is loaded and
        // otherwise the exit dialog. The ad's close handler then opens the dialog because
        // gridClick is false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            gridClick = false;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                showDialogFinish();
            }

            // The exit dialog decides whether to finish
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showDialogFinish() {
        // The dialog is the only route in this activity that calls finish.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity_Saxindo4.this, R.style.AlertDialogStyle);
        builder1.setTitle("FADED");
        builder1.setMessage("Do you want to EXIT or SHARE ?");
        // Because the dialog is cancelable, Back or a tap outside closes it and leaves the
        // activity open.
        builder1.setCancelable(true);
        builder1.setPositiveButton("SHARE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is dismissed before the chooser opens, so it does not stay behind the
                // share sheet.
                dialog.cancel();
                share2();
            }
        });
        builder1.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    /**
     * Builds the same share intent as share, but without the View parameter so the dialog's button
     * handler can call it.
     */
    private void share2() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.acmestudio.faded");

        startActivity(Intent.createChooser(share, "Share FADED"));
    }

}
