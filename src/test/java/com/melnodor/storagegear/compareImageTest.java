/*
 * Checks screenshot recognition end to end and compareImage on its own. screenshot paints flat
 * rectangles whose colours are sampled from the app's reference drawables at the weapon area and
 * the twelve slot crops. pickImage opens registActivity through MainActivity's camera item, writes
 * the bitmap to a PNG file and returns its file Uri as the gallery's pick. assertFormFilled then
 * saves the filled form and compares the stored row with CODES. Because colour reads one pixel per
 * drawable, a rectangle matches its reference only through that single colour.
 */
package com.melnodor.storagegear;

import static com.melnodor.storagegear.MainActivityTest.navigate;
import static com.melnodor.storagegear.registActivityTest.slotShows;
import static com.melnodor.storagegear.registActivityTest.spinnerWeapon;
import static com.melnodor.storagegear.registActivityTest.storedRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class compareImageTest {

    /** Left, top and side of each crop registActivity takes from a 1280x720 screenshot, slot by slot. */
    private static final int[][] SLOT_CROPS = {
            {410, 670, 20}, {445, 678, 17}, {474, 678, 17}, {502, 678, 17},
            {555, 670, 20}, {590, 678, 17}, {618, 678, 17}, {647, 678, 17},
            {700, 670, 20}, {735, 678, 17}, {764, 678, 17}, {792, 678, 17}};
    /** What the screenshot below shows: slot 0 kamu (head only), 4 an, 8 uke (shoes only), subs. */
    private static final int[] REFERENCES = {
            R.drawable.com_m_kamu, R.drawable.com_s_sub, R.drawable.com_s_ika, R.drawable.com_s_bou,
            R.drawable.com_m_an, R.drawable.com_s_mains, R.drawable.com_s_main, R.drawable.com_s_huk,
            R.drawable.com_m_uke, R.drawable.com_s_an, R.drawable.com_s_gen, R.drawable.com_s_tan};
    /**
     * Codes the stored row must hold after saving the recognised screenshot, in SavedSets.SLOTS
     * order. Slot 0 is 17 (kamu), slot 4 is 12 (an) and slot 8 is 24 (uke), the same codes
     * compareImageM returns in the last test.
     */
    private static final String CODES = "17|2|5|13|12|14|1|9|24|12|7|10";

    /**
     * Resources of the Robolectric application, shared by the bitmap helpers and by the direct
     * compareImage calls.
     */
    private static final Resources RES = RuntimeEnvironment.getApplication().getResources();

    static int colour(int drawable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false stops density scaling, so (10, 10) addresses the drawable's own pixels.
        options.inScaled = false;
        return BitmapFactory.decodeResource(RES, drawable, options).getPixel(10, 10);
    }

    static Bitmap filled(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /** A 1280x720 screenshot whose crops hold N-ZAP85 and the REFERENCES, each 2 px wider on every side. */
    static Bitmap screenshot() {
        Bitmap shot = filled(1280, 720, Color.WHITE);
        Canvas canvas = new Canvas(shot);
        Paint paint = new Paint();
        paint.setColor(colour(R.drawable.w_zap_aka));
        // The weapon area spans 89 by 74 pixels and is filled with the colour of w_zap_aka, which
        // compareImageW should match to N-ZAP85.
        canvas.drawRect(278, 588, 367, 662, paint);
        for (int slot = 0; slot < 12; slot++) {
            int[] crop = SLOT_CROPS[slot];
            paint.setColor(colour(REFERENCES[slot]));
            // For slot 0, the crop {410, 670, 20} becomes the rectangle 408,668 to 432,692. The 2
            // px margin means a crop shifted by up to 2 pixels still lies wholly inside the
            // colour.
            canvas.drawRect(crop[0] - 2, crop[1] - 2, crop[0] + crop[2] + 2, crop[1] + crop[2] + 2, paint);
        }
        return shot;
    }

    /** The camera item of MainActivity opens registActivity, which asks the gallery for an image. */
    static registActivity openFromCamera(ShadowActivity.IntentForResult[] gallery) {
        // Starts MainActivity, clicks its camera item (request code 3) and builds registActivity
        // from the resulting intent. registActivity asks the gallery for an image as it starts.
        registActivity regist = registActivityTest.open(navigate(MainActivityTest.start(), R.id.navigation_notifications, 3));
        // The gallery request is handed back through the array because the method already returns
        // the activity.
        gallery[0] = shadowOf(regist).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery[0].intent.getAction());
        assertEquals("image/*", gallery[0].intent.getType());
        return regist;
    }

    /** Hands the image back as the gallery's pick, as a file Uri. */
    static registActivity pickImage(Bitmap image) throws IOException {
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        registActivity regist = openFromCamera(gallery);
        // Clears earlier toasts, including MainActivity's camera hint, so the tests see only
        // toasts raised by handling the pick.
        ShadowToast.reset();
        shadowOf(regist).receiveResult(gallery[0].intent, Activity.RESULT_OK, new Intent().setData(save(image)));
        return regist;
    }

    static Uri save(Bitmap image) throws IOException {
        // createTempFile gives each pick a unique name, so several picks in one test do not
        // overwrite each other.
        File file = File.createTempFile("shot", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the painted colours reach registActivity unchanged, and the
            // quality argument is ignored for this format.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void assertFormFilled(registActivity regist) {
        assertEquals("N-ZAP85", spinnerWeapon(regist));
        assertTrue(slotShows(regist, 0, R.drawable.kamu));
        assertTrue(slotShows(regist, 8, R.drawable.uke));
        regist.findViewById(R.id.saveButton).performClick();
        // The stored row holds the recognised weapon, an empty title and the twelve recognised
        // codes.
        assertEquals("N-ZAP85||" + CODES, storedRow());
    }

    @Test
    public void screenshotFillsWeaponAndAbilitiesReadyToSave() throws IOException {
        registActivity regist = pickImage(screenshot());
        // An image of exactly 1280 by 720 raises no size warning.
        assertNull(ShadowToast.getLatestToast());
        assertFormFilled(regist);
    }

    @Test
    public void scaledScreenshotWarnsAndIsRecognisedThenCameraItemClearsAndExactSizeGivesNoWarning()
            throws IOException {
        // 1920 by 1080 keeps the 16:9 shape. Scaling with filtering off copies nearest pixels, so
        // the flat colours stay exact, and the image is still recognised, with a warning.
        registActivity regist = pickImage(Bitmap.createScaledBitmap(screenshot(), 1920, 1080, false));
        assertEquals("推奨画像サイズではありません。正しく判別できない可能性があります。", ShadowToast.getTextOfLatestToast());
        assertFormFilled(regist);
        ((EditText) regist.findViewById(R.id.editText)).setText("old");

        // The camera item on registActivity shows the hint again, clears the title and every slot
        // to hatena, and opens a new gallery request.
        regist.findViewById(R.id.navigation_notifications).performClick();
        assertEquals("「その他」にカーソルを合わせて撮影した画像を使用してください。", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) regist.findViewById(R.id.editText)).getText().toString());
        assertTrue(slotShows(regist, 0, R.drawable.hatena));
        ShadowActivity.IntentForResult gallery = shadowOf(regist).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        ShadowToast.reset();
        shadowOf(regist).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(save(screenshot())));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(slotShows(regist, 0, R.drawable.kamu));
    }

    @Test
    public void oversizedOrWrongShapedImageIsRefusedAndCancelChangesNothing() throws IOException {
        // 2400 by 1350 is also 16:9 but is refused as too large, and the weapon stays at the
        // spinner's first entry.
        registActivity regist = pickImage(filled(2400, 1350, Color.WHITE));
        assertEquals("画像サイズが大きすぎます。他の画像で試してください。", ShadowToast.getTextOfLatestToast());
        assertEquals("わかばシューター", spinnerWeapon(regist));

        // 1440 by 1080 is 4:3, so it is refused as the wrong image and nothing is filled in.
        regist = pickImage(Bitmap.createScaledBitmap(screenshot(), 1440, 1080, false));
        assertEquals("選択した画像が正しくありません。", ShadowToast.getTextOfLatestToast());
        assertEquals("わかばシューター", spinnerWeapon(regist));
        assertTrue(slotShows(regist, 0, R.drawable.hatena));

        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        regist = openFromCamera(gallery);
        // A cancelled pick with null data changes neither the weapon nor the slots.
        shadowOf(regist).receiveResult(gallery[0].intent, Activity.RESULT_CANCELED, null);
        assertEquals("わかばシューター", spinnerWeapon(regist));
        assertTrue(slotShows(regist, 0, R.drawable.hatena));
    }

    @Test
    public void weaponIsFirstMatchBelowThresholdElseLowestScore() {
        compareImage compare = new compareImage();
        // Takes an 85 by 70 bitmap, the size of the weapon area, filled with N-ZAP85's own colour,
        // at scale 1.
        assertEquals("N-ZAP85", compare.compareImageW(filled(85, 70, colour(R.drawable.w_zap_aka)), RES, 1f));
        // 20 off in blue from ジェットスイーパー's colour: over the threshold for every weapon, nearest to it
        int near = colour(R.drawable.w_zye) + 20;
        assertEquals("ジェットスイーパー", compare.compareImageW(filled(85, 70, near), RES, 1f));
    }

    @Test
    public void mainAbilityCheckedAgainstTheAbilitiesItsSlotAllows() {
        compareImage compare = new compareImage();
        Bitmap kamu = filled(20, 20, colour(R.drawable.com_m_kamu));
        Bitmap ninja = filled(20, 20, colour(R.drawable.com_m_ninja));
        Bitmap uke = filled(20, 20, colour(R.drawable.com_m_uke));
        Bitmap an = filled(20, 20, colour(R.drawable.com_m_an));
        // The last argument is the slot index, and 0 means the ability is not allowed there. kamu
        // gives 17 only in slot 0, ninja gives 19 only in slot 4 and uke gives 24 only in slot 8.
        // This agrees with which gear buttons the dialog shows for those slots.
        assertEquals(17, compare.compareImageM(kamu, RES, 1f, 0));
        assertEquals(0, compare.compareImageM(kamu, RES, 1f, 4));
        assertEquals(19, compare.compareImageM(ninja, RES, 1f, 4));
        assertEquals(0, compare.compareImageM(ninja, RES, 1f, 8));
        assertEquals(24, compare.compareImageM(uke, RES, 1f, 8));
        assertEquals(0, compare.compareImageM(uke, RES, 1f, 0));
        assertEquals(12, compare.compareImageM(an, RES, 1f, 1));
        // A grey that matches no reference yields 0 for a main slot, and so does a sub-slot bitmap
        // of 17 by 17.
        assertEquals(0, compare.compareImageM(filled(20, 20, Color.rgb(50, 50, 50)), RES, 1f, 0));
        assertEquals(0, compare.compareImageS(filled(17, 17, Color.rgb(60, 60, 60)), RES, 1f));
    }
}
