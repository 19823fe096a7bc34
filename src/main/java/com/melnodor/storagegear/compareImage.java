/*
 * Identifies a captured screen region by summing per-pixel RGB differences against bundled
 * drawable templates. compareImageW walks a fixed list of weapon templates and returns a name: the
 * first one scoring under IMAGE_CALC_WEAPON, or else the lowest-scoring one. compareImageM and
 * compareImageS walk their own lists and return the position code of the first template under
 * IMAGE_CALC_MAIN or IMAGE_CALC_SUB, or 0 when none qualifies. Every template follows the same
 * path. It is decoded unscaled, resized by sizeAdjustImageW, M or S when kaizouritsu is not 1, and
 * cropped by cutImageM or cutImageS for the M and S lists. It is then scored by calc against the
 * capture. calc keeps its per-pixel values in instance fields, so every compare call on one object
 * shares that state.
 */
package com.melnodor.storagegear;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Each public method decodes its templates afresh on every call and keeps nothing between calls
 * except the scratch fields written by calc, so the methods can be called in any order on one
 * instance. A capture passed in must be no wider or taller than the prepared template, because
 * calc reads the template over the capture's own width and height.
 */
public class compareImage {

    /**
     * Target width for weapon templates after sizeAdjustImageW. Together with IMAGE_INPUT_SIZE_W_H
     * it fixes the template at 85 by 70 whenever kaizouritsu is not 1, so a capture meant to match
     * should be at most that size.
     */
    private static final int IMAGE_INPUT_SIZE_W_W = 85;
    /**
     * Target height paired with IMAGE_INPUT_SIZE_W_W. Unlike the square M and S sizes, 85 by 70 is
     * not square, so sizeAdjustImageW stretches any template whose scaled shape is not 85:70.
     */
    private static final int IMAGE_INPUT_SIZE_W_H = 70;
    /**
     * Side of the square that sizeAdjustImageM produces. cutImageM then takes a 20-pixel square
     * from offset 10, covering pixels 10 through 29, so the crop fits inside a 40 by 40 template
     * with 10 pixels to spare on the right and bottom.
     */
    private static final int IMAGE_INPUT_SIZE_M = 40;
    /**
     * Side of the square that sizeAdjustImageS produces. cutImageS takes 17 pixels from offset 7,
     * covering pixels 7 through 23, which leaves 6 spare pixels on the right and bottom of the 30
     * by 30 template.
     */
    private static final int IMAGE_INPUT_SIZE_S = 30;
    /**
     * Crop offset used on both axes for M templates. Because x and y share the value, the crop
     * always starts on the template's diagonal and drops an equal 10-pixel strip from the top and
     * left.
     */
    private static final int IMAGE_CUT_START_M = 10;
    /**
     * Crop side for M templates. With a 20 by 20 capture, calc drops the one-pixel border and sums
     * over an 18 by 18 interior of 324 pixels, so the largest possible score is 324 × 765 =
     * 247,860.
     */
    private static final int IMAGE_CUT_SIZE_M = 20;
    /**
     * Crop offset on both axes for S templates. Raising it past 13 would push the 17-pixel crop
     * beyond the 30-pixel template (14 + 17 = 31) and make createBitmap throw.
     */
    private static final int IMAGE_CUT_START_S = 7;
    /**
     * Crop side for S templates. A 17 by 17 capture has a 15 by 15 interior of 225 pixels, so
     * scores range from 0 to 225 × 765 = 172,125.
     */
    private static final int IMAGE_CUT_SIZE_S = 17;

    /**
     * Score ceiling for an immediate weapon match, tested with a strict less-than. With an 85 by
     * 70 capture, calc sums over 83 × 68 = 5,644 pixels. That allows an average combined R+G+B
     * difference just under 17.7 per pixel, against a maximum possible score of 4,317,660.
     */
    private static final int IMAGE_CALC_WEAPON = 100000;
    /**
     * Match ceiling for compareImageM. Over the 324 interior pixels of a 20 by 20 crop it allows
     * about 92.6 of combined channel difference per pixel, a much looser per-pixel bound than
     * IMAGE_CALC_WEAPON.
     */
    private static final int IMAGE_CALC_MAIN = 30000;
    /**
     * Match ceiling for compareImageS. Over the 225 interior pixels of a 17 by 17 crop it works
     * out to exactly 120 per pixel on average, and a score must stay strictly below it to count.
     */
    private static final int IMAGE_CALC_SUB = 27000;

    /**
     * Scratch values written by calc for each pixel pair: px and tpx hold the raw colour ints, and
     * r/g/b and tr/tg/tb hold their channels. As instance fields they are shared by every call on
     * this object, so two threads running compare methods on one instance at once would overwrite
     * each other's values mid-sum.
     */
    int px, tpx, r, tr, g, tg, b, tb;

    /**
     * Scores capImage against each weapon template in source order. res supplies the drawables and
     * kaizouritsu is the factor handed to sizeAdjustImageW. Every return path yields one of the
     * name literals below, so an empty string never comes back even when no template is close.
     */
    public String compareImageW(Bitmap capImage, Resources res, float kaizouritsu) {

        // Seeded from the first template's score before any comparison reads it, so the starting 0
        // never competes with a real score.
        long bestValue = 0;

        long imageCalcValue = 0;
        // Returned only by the final line. Every early exit returns weapon_name directly instead,
        // so this variable matters only when no template reaches the threshold.
        String weaponName = "";

        // BitmapFactoryのオプションを作成
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // 画面密度によるスケーリングをしない
        options.inScaled = false;

        // メモリ消費量を抑えるパラメータ：画像縮小の割合を示す
        options.inSampleSize = 1;

        // Bitmapの中身も読み込む
        options.inJustDecodeBounds = false;

        // Keeps the decoded template so sizeAdjustImageW reads the unscaled pixels while
        // weaponcompare is reassigned to the resized copy.
        Bitmap tmpBitmap = null;

        // 比較処理
        // 武器名の比較
        // 閾値未満なら即決定、それ以外は差分が最小の武器名を返す
        Bitmap weaponcompare = null;

        // Decoded with inScaled false, so the bitmap keeps the drawable's own pixel size. When
        // kaizouritsu is 1 that raw size is what calc compares against, and it must be at least as
        // large as capImage on both axes.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_wakaba, options);

        // The string returned to callers for this template. Each name literal must stay paired
        // with the drawable decoded just above it, since nothing else links them.
        String weapon_name = "わかばシューター";

        tmpBitmap = weaponcompare;
        // Exact float comparison. Any factor other than exactly 1, even 1.0001, sends the template
        // through sizeAdjustImageW and fixes it at 85 by 70. With 1 the template is scored as
        // decoded.
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        // capImage goes first, so its width and height decide the compared area. The template is
        // read over the same rectangle from its top-left corner, and any template area beyond that
        // rectangle is ignored.
        imageCalcValue = calc(capImage, weaponcompare, weapon_name);
        // The first score becomes the running minimum so that every later block has a real value
        // to compare against.
        bestValue = imageCalcValue;
        // weaponName and bestValue are always assigned together, so the name returned at the end
        // is the one whose score bestValue holds.
        weaponName = weapon_name;

        // Early exit: a score of 99,999 returns this name immediately, while 100,000 falls through
        // to the next template.
        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            // A capture narrower or shorter than 3 pixels has no interior pixels, so it scores 0
            // here and always returns the first name.
            return weapon_name;
        }
        // From here on each block repeats the same steps with a different drawable and name. Only
        // the first block seeds bestValue; every later one can only lower it.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_momizi, options);

        weapon_name = "もみじシューター";

        // tmpBitmap is reassigned in every block; no earlier template is read again once its block
        // ends.
        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        // imageCalcValue is overwritten by every block while bestValue keeps the lowest score so
        // far, so the two must stay separate variables.
        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        // Strict greater-than keeps the earlier name on ties. If two templates both score 150,000
        // and nothing falls under the threshold, the one tested first is returned.
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Adding a template means copying a whole block: decode, name, optional resize, score,
        // threshold check and minimum update. Without the minimum update, the new template could
        // only ever win through the early return.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_otiba, options);

        weapon_name = "おちばシューター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        // Worked trace: if the first three templates score 300,000, 250,000 and 260,000, then
        // after this call bestValue is 250,000 and weaponName holds the second name, since 260,000
        // is not lower.
        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Source order decides the winner when several templates fall under the threshold. A
        // capture scoring below 100,000 against both w_susi and a later template such as
        // w_susi_kora is reported with this block's name.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_susi, options);

        weapon_name = "スプラシューター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Each block decodes a fresh bitmap and, when resizing, creates two more. The earlier ones
        // become unreferenced once weaponcompare is reassigned and are left to the garbage
        // collector.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_susi_kora, options);

        weapon_name = "スプラシューターコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Nothing is sorted or indexed; templates are tried one by one. A capture that only
        // matches a late entry therefore pays for decoding and scoring every block before it.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_okuta, options);

        weapon_name = "オクタシューター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // The threshold is one constant for the whole list. Every candidate must meet the same
        // 100,000 bound to end the search early, whatever its drawable looks like.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_susi_be, options);

        weapon_name = "スプラシューターベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // decodeResource only fills the out fields of options. The inScaled, inSampleSize and
        // inJustDecodeBounds settings made at the top therefore stay in effect for this and every
        // later decode.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_susi_hi, options);

        weapon_name ="ヒーローシューター レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // kaizouritsu is fixed for the whole call, so every template in the list is scaled by the
        // same factor. No single template can be scaled differently without changing the method's
        // parameters.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_sya, options);

        weapon_name = "シャープマーカー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_sya_neo, options);

        weapon_name = "シャープマーカーネオ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // If decodeResource returns null for a template, sizeAdjustImageW or calc dereferences it
        // and throws. That ends the whole search rather than skipping the one entry.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_zap, options);

        weapon_name ="N-ZAP83";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // w_zap, w_zap_aka and w_zap_f are tried in that order. When a capture scores under
        // 100,000 against more than one of them, the earliest in that order is the name returned.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_zap_aka, options);

        weapon_name ="N-ZAP85";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_zap_f, options);

        weapon_name = "N-ZAP89";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Resizing happens inside each block rather than once up front. With kaizouritsu other
        // than 1, every candidate costs a matrix scale plus a scaled copy before it is scored.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_52, options);

        weapon_name = ".52ガロン";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // The w_52 drawables run as w_52, w_52_deko, then w_52_be, and later the w_96 pair
        // follows. Moving a block changes which name wins whenever two of them pass the threshold
        // together.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_52_deko, options);

        weapon_name = ".52ガロンデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_52_be, options);

        weapon_name = ".52ガロンベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // With the capture at 85 by 70, a uniform offset of 6 on every channel across the 5,644
        // interior pixels scores 5,644 × 18 = 101,592. That is just over the threshold, so the
        // search continues.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_96, options);

        weapon_name = ".96ガロン";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_96_deko, options);

        weapon_name = ".96ガロンデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // By contrast, an offset of 5 on every channel scores 5,644 × 15 = 84,660, under 100,000.
        // A capture that close returns at the first template it reaches that way.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bo, options);

        weapon_name = "ボールドマーカー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bo_neo, options);

        weapon_name = "ボールドマーカーネオ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bo_7, options);

        weapon_name = "ボールドマーカー7";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // A single interior pixel changing from black to white adds 255 on each channel, 765 in
        // all. On an otherwise identical capture, 130 such pixels stay under at 99,450, while 131
        // reach 100,215 and miss.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_mode_kin, options);

        weapon_name = "プロモデラーRG";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_mode_gin, options);

        weapon_name = "プロモデラーMG";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_mode_dou, options);

        weapon_name = "プロモデラーPG";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Differences on the outermost row and column never count. A template that differs from
        // the capture only along its edge scores 0 and ends the search at its own block, unless an
        // earlier block already returned.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_pura, options);

        weapon_name = "プライムシューター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_pura_kora, options);

        weapon_name = "プライムシューターコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_pura_be, options);

        weapon_name = "プライムシューターベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Only RGB is compared, because calc masks off the alpha byte of both pixels. Template
        // transparency therefore has no effect on this or any other score.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_zye, options);

        weapon_name = "ジェットスイーパー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_zye_kasu, options);

        weapon_name = "ジェットスイーパーカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Each block's score is independent of all earlier blocks; calc starts from zero every
        // time. Only bestValue and weaponName carry results forward.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_lr, options);

        weapon_name = "L3リールガン";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_lr_d, options);

        weapon_name = "L3リールガンD";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_lr_be, options);

        weapon_name = "L3リールガンベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hr, options);

        weapon_name = "H3リールガン";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hr_d, options);

        weapon_name = "H3リールガンD";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hr_tye, options);

        weapon_name = "H3リールガンチェリー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // Once an early return fires, later templates are never decoded, so their resources are
        // not even loaded for that call.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_boto, options);

        weapon_name = "ボトルガイザー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_boto_fo, options);

        weapon_name = "ボトルガイザーフォイル";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rora, options);

        weapon_name = "スプラローラー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rora_kora, options);

        weapon_name = "スプラローラーコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rora_be, options);

        weapon_name = "スプラローラーベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rora_hi, options);

        weapon_name = "ヒーローローラー レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kabo, options);

        weapon_name ="カーボンローラー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kabo_deko, options);

        weapon_name = "カーボンローラーデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // A name reached through the minimum path is the first template holding the lowest score,
        // because equal scores never replace it. Reordering blocks can therefore change the result
        // even when no score changes.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_dai, options);

        weapon_name = "ダイナモローラー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_dai_tesu, options);

        weapon_name = "ダイナモローラーテスラ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_dai_be, options);

        weapon_name = "ダイナモローラーベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_vari, options);

        weapon_name = "ヴァリアブルローラー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_vari_fo, options);

        weapon_name = "ヴァリアブルローラーフォイル";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_pabu, options);

        weapon_name = "パブロ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_pabu_hyu, options);

        weapon_name = "パブロヒュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_pabu_pa, options);

        weapon_name = "パーマネントパブロ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hoku, options);

        weapon_name = "ホクサイ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hoku_hyu, options);

        weapon_name = "ホクサイヒュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hoku_be, options);

        weapon_name = "ホクサイベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hoku_hi, options);

        weapon_name = "ヒーローブラシ レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // The w_tya drawables run as w_tya, w_tya_kora, w_tya_be and w_tya_hi, then w_tya_su,
        // w_tya_kora_su and w_tya_be_su. When two of them score under 100,000 for one capture, the
        // one earlier in this order is returned.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya, options);

        weapon_name = "スプラチャージャー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya_kora, options);

        weapon_name = "スプラチャージャーコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya_be, options);

        weapon_name = "スプラチャージャーベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya_hi, options);

        weapon_name = "ヒーローチャージャー レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya_su, options);

        weapon_name ="スプラスコープ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya_kora_su, options);

        weapon_name ="スプラスコープコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_tya_be_su, options);

        weapon_name = "スプラスコープベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // w_rita, w_rita_kasu, w_rita_su and w_rita_kasu_su are tried in that order, after the
        // whole w_tya group. A capture passing the threshold for templates in both groups gets a
        // w_tya name.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rita, options);

        weapon_name ="リッター4k";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rita_kasu, options);

        weapon_name ="リッター4Kカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rita_su, options);

        weapon_name = "4kスコープ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rita_kasu_su, options);

        weapon_name = "4Kスコープカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suku_aru, options);

        weapon_name = "スクイックリンα";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suku_be, options);

        weapon_name = "スクイックリンβ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suku_ga, options);

        weapon_name = "スクイックリンγ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_take_kou, options);

        weapon_name = "14式竹筒銃・甲";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_take_otu, options);

        weapon_name = "14式竹筒銃・乙";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_take_hei, options);

        weapon_name = "14式竹筒銃・丙";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_soi, options);

        weapon_name = "ソイチューバー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_soi_kasu, options);

        weapon_name = "ソイチューバーカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_manyu, options);

        weapon_name = "スプラマニューバー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_manyu_kora, options);

        weapon_name = "スプラマニューバーコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_manyu_be, options);

        weapon_name = "スプラマニューバーベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_manyu_hi, options);

        weapon_name = "ヒーローマニューバー レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supa, options);

        weapon_name = "スパッタリー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supa_hyu, options);

        weapon_name = "スパッタリーヒュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supa_kuri, options);

        weapon_name = "スパッタリークリア";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_dhua, options);

        weapon_name = "デュアルスイーパー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_dhua_kasu, options);

        weapon_name = "デュアルスイーパーカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // The two w_kua templates sit next to each other in the order black then white. If both
        // pass the threshold, the first of the pair wins.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kua_bura, options);

        weapon_name = "クアッドホッパーブラック";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kua_howa, options);

        weapon_name = "クアッドホッパーホワイト";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_keru, options);

        weapon_name = "ケルビン525";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_keru_deko, options);

        weapon_name = "ケルビン525デコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_keru_be, options);

        weapon_name = "ケルビン525ベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hot, options);

        weapon_name = "ホットブラスター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hot_kasu, options);

        weapon_name = "ホットブラスターカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hot_hi, options);

        weapon_name = "ヒーローブラスター レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ron, options);

        weapon_name = "ロングブラスター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ron_kasu, options);

        weapon_name = "ロングブラスターカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ron_neku, options);

        weapon_name ="ロングブラスターネクロ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_nova, options);

        weapon_name = "ノヴァブラスター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_nova_neo, options);

        weapon_name = "ノヴァブラスターネオ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_nova_be, options);

        weapon_name = "ノヴァブラスターベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kura, options);

        weapon_name = "クラッシュブラスター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kura_neo, options);

        weapon_name = "クラッシュブラスターネオ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rapi, options);

        weapon_name = "ラピッドブラスター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rapi_deko, options);

        weapon_name = "ラピッドブラスターデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rapi_be, options);

        weapon_name = "ラピッドブラスターベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rrapi, options);

        weapon_name = "Rブラスターエリート";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_rrapi_deko, options);

        weapon_name = "Rブラスターエリートデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // The four w_bare templates run as w_bare, w_bare_deko, w_bare_rimi, then w_bare_hi. The
        // same rule applies: earliest passing template wins, otherwise lowest score with ties to
        // the earlier one.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bare, options);

        weapon_name = "バレルスピナー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bare_deko, options);

        weapon_name = "バレルスピナーデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bare_rimi, options);

        weapon_name = "バレルスピナーリミックス";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_bare_hi, options);

        weapon_name = "ヒーロースピナー レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supi, options);

        weapon_name = "スプラスピナー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supi_kora, options);

        weapon_name = "スプラスピナーコラボ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supi_be, options);

        weapon_name = "スプラスピナーベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hido, options);

        weapon_name = "ハイドラント";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hido_kasu, options);

        weapon_name = "ハイドラントカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_noti, options);

        weapon_name = "ノーチラス47";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_noti_kin, options);

        weapon_name = "ノーチラス79";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kuge, options);

        weapon_name = "クーゲルシュライバー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kuge_hyu, options);

        weapon_name = "クーゲルシュライバー・ヒュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suro, options);

        weapon_name = "バケットスロッシャー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suro_deko, options);

        weapon_name = "バケットスロッシャーデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suro_soda, options);

        weapon_name = "バケットスロッシャーソーダ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_suro_hi, options);

        weapon_name = "ヒーロースロッシャー レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hise, options);

        weapon_name = "ヒッセン";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_hise_hyu, options);

        weapon_name = "ヒッセンヒュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_sen, options);

        weapon_name = "スクリュースロッシャー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_sen_neo, options);

        weapon_name = "スクリュースロッシャーネオ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_sen_be, options);

        weapon_name = "スクリュースロッシャーベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ohuro, options);

        weapon_name = "オーバーフロッシャー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ohuro_deko, options);

        weapon_name = "オーバーフロッシャーデコ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ex, options);

        weapon_name = "エクスプロッシャー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_ex_kasu, options);

        weapon_name = "エクスプロッシャーカスタム";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        // The w_kasa, w_supai and w_kyan groups close the list. A capture that matches none of the
        // templates is still reported, with the lowest-scoring name from anywhere in the list, not
        // necessarily from these groups.
        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kasa, options);

        weapon_name = "パラシェルター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kasa_so, options);

        weapon_name = "パラシェルターソレーラ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kasa_hi, options);

        weapon_name = "ヒーローシェルター レプリカ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supai, options);

        weapon_name = "スパイガジェット";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supai_so, options);

        weapon_name = "スパイガジェットソレーラ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_supai_be, options);

        weapon_name ="スパイガジェットベッチュー";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kyan, options);

        weapon_name = "キャンピングシェルター";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kyan_so, options);

        weapon_name ="キャンピングシェルターソレーラ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        weaponcompare = BitmapFactory.decodeResource(res,R.drawable.w_kyan_kamo, options);

        weapon_name = "キャンピングシェルターカーモ";

        tmpBitmap = weaponcompare;
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            weaponcompare = sizeAdjustImageW(tmpBitmap, kaizouritsu);
        }

        imageCalcValue = calc(capImage, weaponcompare, weapon_name);

        if (IMAGE_CALC_WEAPON > imageCalcValue) {
            return weapon_name;
        }
        // The last minimum update. After it, weaponName names the lowest-scoring template over the
        // entire list, given that no block returned early.
        if (bestValue > imageCalcValue) {
            bestValue = imageCalcValue;
            weaponName = weapon_name;
        }

        BitmapFactory.decodeResource(res, R.drawable.w_kyan_kamo, options);

        // Reached only when every template scored 100,000 or more; the name returned is the
        // closest match rather than a confirmed one.
        return weaponName;
    }

    /**
     * Returns the 1-based position code of the first cropped template under IMAGE_CALC_MAIN. The
     * first 14 templates are tried on every call. groundID 0, 4 and 8 each add a further set
     * afterwards, and any other value stops after the 14. Unlike compareImageW there is no
     * closest-match fallback: a miss everywhere gives 0.
     */
    public int compareImageM(Bitmap capImage, Resources res, float kaizouritsu, int groundID) {

        // Holds only the current score, since a missed template is never revisited and no minimum
        // is tracked.
        long imageCalcValue = 0;

        // BitmapFactoryのオプションを作成
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // 画面密度によるスケーリングをしない
        options.inScaled = false;

        // メモリ消費量を抑えるパラメータ：画像縮小の割合を示す
        options.inSampleSize = 1;

        // Bitmapの中身も読み込む
        options.inJustDecodeBounds = false;

        // Starts as the decoded template and becomes the resized copy only when kaizouritsu is not
        // 1. The crop below therefore always reads whichever is current.
        Bitmap tmpBitmap = null;

        // 比較処理
        // 閾値未満の画像が見つかった時点でその番号を返す
        Bitmap maincompare = null;

        // Decoded at its resource pixel size. With kaizouritsu 1 this bitmap is cropped directly
        // and must be at least 30 by 30, since the crop reaches pixel 29 on both axes.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_main, options);

        tmpBitmap = maincompare;

        // Same exact comparison with 1 as in compareImageW. Any other factor yields a 40 by 40
        // square before cropping.
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        // calc takes capImage's dimensions, so the capture should be at most 20 by 20. A larger
        // capture would ask getPixels for more than the crop holds and throw.
        imageCalcValue = calc(capImage, maincompare, "");

        // Returns code 1 at once, and later templates are not decoded. A uniform channel offset of
        // 30 over 324 interior pixels scores 324 × 90 = 29,160 and matches, while an offset of 31
        // scores 30,132 and does not.
        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 1;
        }
        // Codes are positional: this second template returns 2. Inserting a template earlier in
        // the list shifts every later code that callers depend on.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_sub, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        // Code 2 is returned only when template 1 missed. A capture under the threshold for both
        // is reported as 1.
        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 2;
        }
        // The crop drops the outer 10-pixel frame of the 40 by 40 template. Only its centre 20 by
        // 20 ever takes part in the score.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_kai, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 3;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_hito, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 4;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_ika, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 5;
        }
        // Each template here gets its own resize and crop. None of the work done for earlier
        // templates is reused, so the cost grows with every step down the list.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_zou, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 6;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_gen, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 7;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_supe, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 8;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_huk, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 9;
        }
        // Codes 1 to 14 follow the same order as compareImageS, whose list uses drawables with the
        // same suffixes in the same order. Both methods therefore give the same number for the
        // same position.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_tan, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 10;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_subs, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 11;
        }
        // The cropped copy, not the 40 by 40 template, is what calc reads. Changing
        // IMAGE_CUT_START_M or IMAGE_CUT_SIZE_M moves the compared window for every template in
        // this method at once.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_an, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 12;
        }
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_bou, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 13;
        }
        // Last template of the common set. After it misses, groundID alone decides whether any
        // more templates are tried.
        maincompare = BitmapFactory.decodeResource(res,R.drawable.com_m_mains, options);

        tmpBitmap = maincompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
        }

        // 切り取り
        maincompare  = cutImageM(tmpBitmap);

        imageCalcValue = calc(capImage, maincompare, "");

        if (IMAGE_CALC_MAIN > imageCalcValue) {
            return 14;
        }
        // groundIDに応じて追加の画像と比較
        if (groundID == 0) {
            // groundID 0 adds four templates returning 15 to 18. They are tried only after all 14
            // common ones miss, so a capture passing both a common template and one of these gets
            // the common code.
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_start, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 15;
            }
            // Code 16 follows the same positional rule inside the groundID 0 set: it is reached
            // only when code 15's template missed.
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_last, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 16;
            }
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_kamu, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 17;
            }
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_gya, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 18;
            }
        } else if (groundID == 4) {
            // groundID 4 adds four templates with codes 19 to 22, tried in order after the common
            // 14.
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_ninja, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 19;
            }
            // Code 20 is returned only when code 19's template missed; the groundID 4 set keeps
            // the same first-match rule.
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_pena, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 20;
            }
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_ribe, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 21;
            }
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_sama, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 22;
            }
        } else if (groundID == 8) {
            // groundID 8 adds three templates with codes 24 to 26, after the common 14. No branch
            // in this method returns 23, so the full range of results is 0 to 22 and 24 to 26.
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_uke, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 24;
            }
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_sute, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 25;
            }
            maincompare = BitmapFactory.decodeResource(res, R.drawable.com_m_tai, options);

            tmpBitmap = maincompare;

            if (kaizouritsu != 1) {
                //リサイズ(画像の拡大・縮小)
                tmpBitmap = sizeAdjustImageM(maincompare, kaizouritsu);
            }

            // 切り取り
            maincompare = cutImageM(tmpBitmap);

            imageCalcValue = calc(capImage, maincompare, "");

            if (IMAGE_CALC_MAIN > imageCalcValue) {
                return 26;
            }
        }
        // Reached when no template scored under 30,000. This includes every call whose groundID is
        // not 0, 4 or 8 once the common 14 have missed.
        return 0;
    }

    /**
     * Scores capImage against 14 cropped templates in order and returns the 1-based code of the
     * first one under IMAGE_CALC_SUB, or 0. There is no groundID extension and no closest-match
     * fallback.
     */
    public int compareImageS(Bitmap capImage, Resources res, float kaizouritsu) {

        // Holds only the current template's score; like compareImageM, it keeps no minimum.
        long imageCalcValue = 0;

        // BitmapFactoryのオプションを作成
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // 画面密度によるスケーリングをしない
        options.inScaled = false;

        // メモリ消費量を抑えるパラメータ：画像縮小の割合を示す
        options.inSampleSize = 1;

        // Bitmapの中身も読み込む
        options.inJustDecodeBounds = false;

        // Holds the decoded or resized template so cutImageS reads the right one. subcompare is
        // then replaced by the 17 by 17 crop.
        Bitmap tmpBitmap = null;

        // 比較処理
        // 閾値未満の画像が見つかった時点でその番号を返す
        Bitmap subcompare = null;

        // With kaizouritsu 1 the decoded template is cropped at its own size. It must then be at
        // least 24 by 24, as the crop spans pixels 7 through 23.
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_main, options);

        tmpBitmap = subcompare;

        // Any factor other than exactly 1 yields a 30 by 30 template before cropping.
        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare = cutImageS(tmpBitmap);

        // The capture should be at most 17 by 17, because calc reads the crop over the capture's
        // dimensions and getPixels throws if the crop is smaller.
        imageCalcValue = calc(capImage, subcompare, "");

        // A uniform offset of 39 per channel over 225 interior pixels scores 225 × 117 = 26,325
        // and returns 1. An offset of 40 scores exactly 27,000 and, because the test is strict,
        // falls through.
        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 1;
        }
        // Second template, code 2, reached only when the first missed. The codes run 1 to 14 in
        // source order.
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_sub, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 2;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_kai, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 3;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_hito, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 4;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_ika, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 5;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_zou, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 6;
        }
        // Each template is resized and cropped in its own block, so the cost of a call grows with
        // how far down the list the first match is.
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_gen, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 7;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_supe, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 8;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_huk, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 9;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_tan, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 10;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_subs, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 11;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_an, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 12;
        }
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_bou, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 13;
        }
        // Last template in the list. A miss here leaves 0 as the result.
        subcompare = BitmapFactory.decodeResource(res,R.drawable.com_s_mains, options);

        tmpBitmap = subcompare;

        if (kaizouritsu != 1) {
            //リサイズ(画像の拡大・縮小)
            tmpBitmap = sizeAdjustImageS(subcompare, kaizouritsu);
        }

        // 切り取り
        subcompare  = cutImageS(tmpBitmap);

        imageCalcValue = calc(capImage, subcompare, "");

        if (IMAGE_CALC_SUB > imageCalcValue) {
            return 14;
        }
        // 0 means no template scored under 27,000.
        return 0;
    }

    // 差分計算（外周1ピクセルを除くRGB差の絶対値の合計）
    private long calc(Bitmap compImg, Bitmap resImg, String callWeaponName) {

        // 差分結果変数
        long localValue = 0;

        // 比較サイズはcompImgの幅と高さ
        int compWidth = compImg.getWidth();
        // compImg's size alone fixes the compared rectangle. resImg is read over the same
        // rectangle from its own top-left corner.
        int compHeight = compImg.getHeight();

        // ピクセル数
        int compDataSize = compWidth * compHeight;
        // ピクセル配列をサイズ分確保
        int[] compPixels = new int[compDataSize];
        // Both arrays hold the capture's pixel count. Bitmap.getPixels throws
        // IllegalArgumentException if the requested rectangle extends past resImg, so the template
        // must be at least as wide and tall as compImg.
        int[] resPixels = new int[compDataSize];

        // compImgのピクセルデータを取得
        compImg.getPixels(compPixels, 0,
                // 1行の格納個数
                compWidth, 0, 0,
                // 取得する範囲
                compWidth, compHeight);

        // resImgのピクセルデータをcompImgと同じ範囲で取得
        resImg.getPixels(resPixels, 0,
                // 1行の格納個数
                compWidth, 0, 0,
                // 取得する範囲
                compWidth, compHeight);

        // Starting at 1 and stopping before width - 1 drops the first and last column. An image
        // narrower than 3 pixels never enters the loop and scores 0.
        for (int i = 1; i < compWidth -1; i++) {
            // Rows are limited the same way. Visiting columns in the outer loop and rows in the
            // inner loop does not affect the result, since the order of addition does not change
            // the sum.
            for (int j = 1; j < compHeight -1; j++) {
                // Row-major index matching the stride compWidth passed to getPixels for both
                // arrays. With compWidth 20, pixel (i = 3, j = 2) is at 2 × 20 + 3 = 43.
                int index = j * compWidth + i;

                px = compPixels[index];
                // The masks keep only the RGB bytes of the ARGB int, so alpha never counts. For
                // example, px 0xFF336699 gives r 51, g 102 and b 153.
                r = (px & 0x00ff0000) >>> 16;
                g = (px & 0x0000ff00) >>> 8;
                b =px & 0x000000ff;

                // Against that px, tpx 0xFF306090 gives tr 48, tg 96 and tb 144. The pixel then
                // adds |51 − 48| + |102 − 96| + |153 − 144| = 18 to the sum.
                tpx = resPixels[index];
                tr = (tpx & 0x00ff0000) >>> 16;
                tg = (tpx & 0x0000ff00) >>> 8;
                tb =tpx & 0x000000ff;

                // Each pixel adds between 0 and 765. Channel differences stay within ±255 as ints,
                // and the running total is a long, so no realistic bitmap size can overflow it.
                localValue = localValue + Math.abs(r - tr) + Math.abs( g - tg) + Math.abs( b - tb );
            }
        }
        // 0 means identical interiors. Callers treat lower as closer and test it against their own
        // thresholds.
        return localValue;
    }

    // 倍率の逆数で拡大・縮小した後、武器比較用サイズにリサイズ
    public Bitmap sizeAdjustImageW(Bitmap _bmpOriginal, float newSize) {

        //拡大比率
        float magnifi = 1 / newSize;

        // アスペクト比は維持したまま拡大・縮小
        Matrix mtx = new Matrix();
        // magnifi is the reciprocal of newSize: a factor of 2 scales by 0.5, and 0.5 scales by 2.
        // A factor of 0 makes 1 / newSize positive infinity in float arithmetic.
        mtx.postScale(magnifi, magnifi);
        // Filtered resample of the whole source; a 170 by 140 drawable with newSize 2 becomes 85
        // by 70 here. The next line forces 85 by 70 whatever this step produces, so newSize only
        // changes the resolution the final resample starts from.
        Bitmap scaledImage = Bitmap.createBitmap(_bmpOriginal, 0, 0, _bmpOriginal.getWidth(), _bmpOriginal.getHeight(), mtx, true);

        // 幅85px、高さ70pxにリサイズ
        return Bitmap.createScaledBitmap(scaledImage, IMAGE_INPUT_SIZE_W_W, IMAGE_INPUT_SIZE_W_H, true);
    }

    // 倍率の逆数で拡大・縮小した後、比較用サイズにリサイズ
    public Bitmap sizeAdjustImageM(Bitmap _bmpOriginal, float newSize) {

        //拡大比率
        float magnifi = 1 / newSize;

        // アスペクト比は維持したまま拡大・縮小
        Matrix mtx = new Matrix();
        // Same reciprocal scaling as sizeAdjustImageW; for example, newSize 1.5 gives a factor of
        // about 0.667.
        mtx.postScale(magnifi, magnifi);
        // A 60 by 60 drawable with newSize 1.5 comes out 40 by 40 here. The following resize
        // forces 40 by 40 regardless, stretching any non-square result to a square.
        Bitmap scaledImage = Bitmap.createBitmap(_bmpOriginal, 0, 0, _bmpOriginal.getWidth(), _bmpOriginal.getHeight(), mtx, true);

        // 幅40px、高さ40pxにリサイズ
        return Bitmap.createScaledBitmap(scaledImage, IMAGE_INPUT_SIZE_M, IMAGE_INPUT_SIZE_M, true);
    }

    // 倍率の逆数で拡大・縮小した後、比較用サイズにリサイズ
    public Bitmap sizeAdjustImageS(Bitmap _bmpOriginal, float newSize) {

        //拡大比率
        float magnifi = 1 / newSize;

        // アスペクト比は維持したまま拡大・縮小
        Matrix mtx = new Matrix();
        // Reciprocal scale as in the other two resize methods; the result is then forced to 30 by
        // 30.
        mtx.postScale(magnifi, magnifi);
        // A 45 by 45 drawable with newSize 1.5 becomes 30 by 30 here, so the final resize leaves
        // its size unchanged.
        Bitmap scaledImage = Bitmap.createBitmap(_bmpOriginal, 0, 0, _bmpOriginal.getWidth(), _bmpOriginal.getHeight(), mtx, true);

        mtx.postScale(newSize, newSize);

        // 幅30px、高さ30pxにリサイズ
        return Bitmap.createScaledBitmap(scaledImage, IMAGE_INPUT_SIZE_S, IMAGE_INPUT_SIZE_S, true);
    }

    // 比較用に一部を切り取り
    public Bitmap cutImageM(Bitmap _bmpOriginal) {

        int originImgX = IMAGE_CUT_START_M; // 元画像の切り取り開始位置X座標
        int originImgY = IMAGE_CUT_START_M; // 元画像の切り取り開始位置Y座標
        int originImgWidth =  IMAGE_CUT_SIZE_M; // 元画像の切り取り幅
        int originImgHeight =  IMAGE_CUT_SIZE_M; // 元画像の切り取り高さ

        // Copies the 20 by 20 region at (10, 10). createBitmap throws IllegalArgumentException if
        // x + width or y + height exceeds the source, so the source must be at least 30 by 30.
        // With a null matrix the filter flag has no effect.
        return Bitmap.createBitmap(_bmpOriginal, originImgX, originImgY ,originImgWidth, originImgHeight, null, true);
    }

    // 比較用に一部を切り取り
    public Bitmap cutImageS(Bitmap _bmpOriginal) {

        int originImgX = IMAGE_CUT_START_S; // 元画像の切り取り開始位置X座標
        int originImgY = IMAGE_CUT_START_S; // 元画像の切り取り開始位置Y座標
        int originImgWidth =  IMAGE_CUT_SIZE_S; // 元画像の切り取り幅
        int originImgHeight =  IMAGE_CUT_SIZE_S; // 元画像の切り取り高さ

        // Copies the 17 by 17 region at (7, 7). The source must be at least 24 by 24 on both axes,
        // or createBitmap throws.
        return Bitmap.createBitmap(_bmpOriginal, originImgX, originImgY ,originImgWidth, originImgHeight, null, true);
    }
}
