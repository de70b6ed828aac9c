/*
 * Drives the video-player activity under Robolectric and checks what the user sees: which raw
 * video and title are loaded, which grid cell is amber, whether playback loops, and which dialogs
 * and intents follow each press. setUp builds a fresh activity through its whole start-up before
 * every test and caches the grid and video view that the helpers share. No real media or ad
 * callbacks arrive here, so the tests fire them by hand: prepare() for the video becoming ready,
 * invokeCompletionListener for a song ending, and idle() for the main-looper turns on which the ad
 * stub posts its work.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {
    /**
     * Colour a cell's text must have while its song is the one chosen; other cells are expected
     * white.
     */
    private static final int AMBER = Color.parseColor("#FFC107");
    private ActivityController<MainActivity_Saxindo4> controller;
    private MainActivity_Saxindo4 activity;
    private GridView grid;
    private VideoView video;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and makes the window visible, so the grid has laid
        // out its children before any test taps them.
        controller = Robolectric.buildActivity(MainActivity_Saxindo4.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.gridView1);
        video = activity.findViewById(R.id.video_view1);
    }

    /**
     * Runs every task queued on the main looper; the InterstitialAd stub only turns ready, and
     * only reports a shown ad closed, when this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Child index equals adapter position only while the grid is unscrolled; the scrolled test
     * subtracts the first visible position itself. The id passed is the position too.
     */
    private TextView tap(int position) {
        TextView cell = (TextView) grid.getChildAt(position);
        grid.performItemClick(cell, position, position);
        return cell;
    }

    /**
     * The expected URI is the package's resource scheme plus the raw resource's int id, and the
     * title is read from the on-screen message view.
     */
    private void assertPlaying(int raw, String title) {
        assertEquals("android.resource://com.almenia.saxindo4/" + raw, shadowOf(video).getVideoURIString());
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
    }

    /** Prepares the video as its MediaPlayer would, and returns that player. */
    private MediaPlayer prepare() {
        // A bare player is handed to the activity's prepared listener so the test can read back
        // what the activity set on it, such as looping.
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        return player;
    }

    private View viewWithText(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Takes the first view whose text matches; throws IndexOutOfBoundsException when none
        // does.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private Intent sharedIntent() {
        // Sharing must go through a chooser with this title; the real send intent travels inside
        // it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share FADED", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void startShowsFirstSongAndGrid() {
        assertPlaying(R.raw.faded_acousticguitar, "Title : Faded Fingerstyle acoustic guitar");
        // Eleven entries: "Play All" at position 0, then Song 1 to Song 10 at positions 1 to 10.
        assertEquals(11, grid.getAdapter().getCount());
        assertEquals("Play All", grid.getAdapter().getItem(0));
        for (int song = 1; song <= 10; song++) {
            assertEquals("Song " + song, grid.getAdapter().getItem(song));
        }
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void tappingSongLoopsItAndHighlightsCell() {
        TextView song5 = tap(5);
        assertPlaying(R.raw.faded_harmonica, "Title : Faded harmonica");
        assertEquals(AMBER, song5.getCurrentTextColor());
        // Looping is only set once the video reports ready, so it is checked on the player passed
        // to the listener.
        MediaPlayer player = prepare();
        assertTrue(player.isLooping());
        assertTrue(video.isPlaying());

        TextView song1 = tap(1);
        // Choosing another song must return the old cell to white, so only one cell is amber at a
        // time.
        assertEquals(Color.WHITE, song5.getCurrentTextColor());
        assertEquals(AMBER, song1.getCurrentTextColor());
        // Even after queued work runs, a tap alone must not bring up the exit dialog.
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(qualifiers = "h360dp")
    public void tapInScrolledGridKeepsHighlightOnTappedCell() {
        tap(1);
        grid.setSelection(9);
        // Lets the scroll's layout pass run before children are read.
        idle();
        // The child index is the adapter position less the first visible one; with position 6
        // first on screen, Song 9 is child 3.
        TextView song9 = (TextView) grid.getChildAt(9 - grid.getFirstVisiblePosition());
        grid.performItemClick(song9, 9, 9);
        assertEquals(AMBER, song9.getCurrentTextColor());
    }

    @Test
    public void playAllRestartsChainWithoutLooping() {
        tap(5);
        tap(0);
        assertPlaying(R.raw.faded_acousticguitar, "Title : Faded Fingerstyle acoustic guitar");
        // Play All plays songs in turn, so unlike a single tapped song its player must not loop.
        assertFalse(prepare().isLooping());
    }

    @Test
    public void completedSongLoadsNextAndLastWrapsToFirst() {
        // Completion of song 1 moves to song 2.
        shadowOf(prepare()).invokeCompletionListener();
        assertPlaying(R.raw.faded_electricguitar, "Title : Faded Electric guitar");

        // Starting the chain at Song 10 checks the end case: its completion wraps round to Song 1
        // rather than running past the list.
        activity.playAll("Song 10");
        shadowOf(prepare()).invokeCompletionListener();
        assertPlaying(R.raw.faded_acousticguitar, "Title : Faded Fingerstyle acoustic guitar");
    }

    @Test
    public void backAfterTapShowsExitDialogAfterAdAndShareKeepsActivity() {
        tap(1);
        // Lets the stub's posted load finish, so an interstitial is ready when back is pressed.
        idle();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With an ad ready the dialog waits; it only appears once the stub reports the ad closed
        // on the next looper turn.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The positive button shares the app and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Intent.ACTION_SEND, sharedIntent().getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWithNoAdReadyShowsDialogAtOnceAndExitFinishes() {
        // No idle() has run, so the stub ad is still not loaded and the dialog must appear without
        // waiting.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // The negative button ends the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonSendsStoreLink() {
        viewWithText("Share").performClick();
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.acmestudio.faded",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void otherAppsButtonOpensStoreSearch() {
        viewWithText("Other Apps").performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://search?q=acmestudio", view.getDataString());
    }

    @Test
    public void pauseResumeAndDestroyRunWithBanners() {
        // Runs the pause, resume and destroy paths, which call the banner stub's methods, and
        // checks nothing throws.
        controller.pause().resume().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void pixelsFromDpsDropFraction() {
        // hdpi is 1.5 pixels per dp, so 15 dp gives 22.5 and the expected 22 shows the fraction is
        // dropped rather than rounded.
        assertEquals(22, MainActivity_Saxindo4.getPixelsFromDPs(activity, 15));
    }
}
