/*
 * Exercises MainActivity against local catalogue servers. The tests cover the first catalogue
 * load, switching language through the dialog, choosing categories by tap or by intent extras,
 * error statuses and a failed reload. They also cover opening details with and without the storage
 * permission, the buttons for the maker, the settings and help, and the exit dialog on back. Tests
 * that point christianemoji.base_url at another server restore it in finally, so later tests reach
 * the shared server again.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import catalogue.CatalogueServer;
import com.eltara.christianemoji.utils.DataManager;
import com.google.android.gms.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void showsTheCatalogueOfTheFirstCategory() throws Exception {
        MainActivity main = launchMain(new Intent());
        // The first dialog shown is the loading dialog, and it must be hidden once the catalogue
        // has arrived.
        assertFalse("loading dialog hidden", ShadowDialog.getShownDialogs().get(0).isShowing());
        // The category strip holds one row per category, and this catalogue has two.
        assertEquals(2, itemCount(main.findViewById(R.id.recycler_horizontal)));
        // Blessings has 8 PNGs: the first grid shows six, the second the other two.
        assertEquals(6, itemCount(main.findViewById(R.id.mostRecentRV)));
        assertEquals(2, itemCount(main.findViewById(R.id.popularRV)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.Mostrecent).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.popularSticker).getVisibility());
        // The banner's ad unit comes from the string afromoji_banner.
        assertEquals(main.getString(R.string.afromoji_banner), ((AdView) main.findViewById(R.id.adView)).getAdUnitId());
    }

    @Test
    public void spanishInTheLanguageDialogLoadsTheSpanishCatalogue() throws Exception {
        MainActivity main = launchMain(new Intent());
        // The first launch opens the language dialog by itself.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking rdArabic and then OK fetches the catalogue again. The first wait is for
        // DataManager to hold the new catalogue, and the second is for the strip to show it.
        dialog.findViewById(R.id.rdArabic).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        waitUntil(() -> "Bendiciones".equals(DataManager.getInstance().getModal().getCategory().get(0).getCategoryName()));
        assertFalse(dialog.isShowing());
        waitUntil(() -> "Bendiciones".equals(((TextView) ((RecyclerView) main.findViewById(R.id.recycler_horizontal))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_recycle)).getText().toString()));
    }

    @Test
    public void tappingACategoryRebuildsBothGridsAndMovesTheMarker() throws Exception {
        MainActivity main = launchMain(new Intent());
        RecyclerView strip = main.findViewById(R.id.recycler_horizontal);
        // The row is clicked only after it has been laid out, because
        // findViewHolderForAdapterPosition gives null before that.
        waitUntil(() -> strip.findViewHolderForAdapterPosition(1) != null);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Celebrations has three GIFs only: both grids show them.
        assertEquals(3, itemCount(main.findViewById(R.id.mostRecentRV)));
        assertEquals(3, itemCount(main.findViewById(R.id.popularRV)));
        waitUntil(() -> strip.findViewHolderForAdapterPosition(0) != null);
        // The view_icon marker leaves row 0 and appears on row 1, which shows that only the chosen
        // category is marked.
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_icon).getVisibility());
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_icon).getVisibility());
    }

    @Test
    public void opensTheCategoryGivenInTheExtras() throws Exception {
        // With the extras pos 1 and cat Celebrations, Main opens on that category, whose three
        // items fill mostRecentRV.
        MainActivity main = launchMain(new Intent().putExtra("pos", 1).putExtra("cat", "Celebrations"));
        assertEquals(3, itemCount(main.findViewById(R.id.mostRecentRV)));
    }

    @Test
    public void anErrorStatusShowsItsMessage() throws Exception {
        // The server is rooted at an empty temporary folder, so the catalogue request gets an
        // error status. The toast shows that status's message, Not Found.
        CatalogueServer empty = new CatalogueServer(Files.createTempDirectory("catalogue").toFile());
        System.setProperty("christianemoji.base_url", empty.getBaseUrl());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
            // The loading dialog is hidden on failure as well.
            assertFalse("loading dialog hidden", ShadowDialog.getShownDialogs().get(0).isShowing());
        } finally {
            System.setProperty("christianemoji.base_url", server.getBaseUrl());
            empty.stop();
        }
    }

    @Test
    public void aFailedReloadLeavesTheShownCatalogueInUse() throws Exception {
        // A catalogue with the English emojis only: choosing Español answers 404.
        Path root = Files.createTempDirectory("catalogue");
        // Files.walk lists the christianemoji folder before its contents. Each path is taken
        // relative to the parent of that folder, giving christianemoji/... paths, so the copy
        // builds the same tree under root with folders created before their files.
        Path english = Paths.get(System.getProperty("catalogue.root"), "christianemoji");
        try (Stream<Path> paths = Files.walk(english)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Files.copy(path, root.resolve(english.getParent().relativize(path).toString()));
            }
        }
        CatalogueServer englishOnly = new CatalogueServer(root.toFile());
        System.setProperty("christianemoji.base_url", englishOnly.getBaseUrl());
        try {
            MainActivity main = launchMain(new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.rdArabic).performClick();
            dialog.findViewById(R.id.btnOk).performClick();
            // The toast is the sign that the language reload failed.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            RecyclerView strip = main.findViewById(R.id.recycler_horizontal);
            strip.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Category 1 still has the three items of Celebrations, which shows the English
            // catalogue that was already shown stays in use.
            assertEquals(3, itemCount(main.findViewById(R.id.mostRecentRV)));
        } finally {
            System.setProperty("christianemoji.base_url", server.getBaseUrl());
            englishOnly.stop();
        }
    }

    @Test
    public void tappingAnEmojiOpensItsDetails() throws Exception {
        // The permission has to be granted before launching, or a tap opens the permission dialog
        // instead of the details.
        grantStorage();
        MainActivity main = launchMain(new Intent());
        RecyclerView recent = main.findViewById(R.id.mostRecentRV);
        RecyclerView popular = main.findViewById(R.id.popularRV);
        waitUntil(() -> recent.findViewHolderForAdapterPosition(0) != null && popular.findViewHolderForAdapterPosition(1) != null);

        recent.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Position 0 of mostRecentRV is emoji1.png, and the extras carry its category as well.
        assertTrue(details.getStringExtra("item").endsWith("/christianemoji/Blessings/emoji1.png"));
        assertEquals("Blessings", details.getStringExtra("cat"));

        popular.findViewHolderForAdapterPosition(1).itemView.performClick();
        // popularRV holds the items after the first six, so its position 1 is emoji8.png and its
        // position 0 is emoji7.png.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("item").endsWith("/Blessings/emoji8.png"));
    }

    @Test
    public void withoutStoragePermissionAnEmojiAsksForIt() throws Exception {
        MainActivity main = launchMain(new Intent());
        RecyclerView recent = main.findViewById(R.id.mostRecentRV);
        waitUntil(() -> recent.findViewHolderForAdapterPosition(0) != null);
        // Anything already queued as a started activity is discarded first, so the null check
        // below sees only what the tap started.
        shadowOf(main).getNextStartedActivity();
        RecyclerView popular = main.findViewById(R.id.popularRV);
        for (RecyclerView grid : new RecyclerView[] {recent, popular}) {
            View row = grid.findViewHolderForAdapterPosition(0).itemView;
            row.performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Permission missing", shadowOf(ask).getTitle());
            // Cancel leaves the emoji to be tapped again.
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The negative button only closes the dialog, and the row can still be tapped.
            assertTrue(row.isClickable());
        }
    }

    @Test
    public void buttonsOpenTheMakerTheSettingsAndTheHelp() throws Exception {
        MainActivity main = launchMain(new Intent());
        main.findViewById(R.id.txtCreateNewEmoji).performClick();
        assertEquals(CreateNewEmojiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.imgSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.whatLL).performClick();
        // The help dialog is recognised by its okbtn view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = launchMain(new Intent());
        // Back does not finish Main directly. It opens a SweetAlertDialog, and Main finishes only
        // through that dialog's cancel_button.
        main.onBackPressed();
        SweetAlertDialog exit = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(main.isFinishing());
        exit.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertTrue(main.isFinishing());
    }
}
