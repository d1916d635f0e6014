/*
 * Static helpers fill native ad views from Facebook NativeBannerAd and Google NativeAd objects,
 * and build strings for paths and messages; the class holds no fields. The NativeAdView helpers
 * read the icon, body and call-to-action views registered on the ad view, which bindViewIds sets
 * up by id lookup, so it should run before them. Most string helpers either concatenate their
 * arguments in order or append to a caller's StringBuilder and return its whole contents, so text
 * already in the builder is kept.
 */
package ads.nativead.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.nativead.NativeAd;

import i.d.b.c.b.l.f;
import ads.crash.report.b2;
import ads.crash.report.l1;
import ads.crash.report.m1;

import java.util.ArrayList;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class NativeAdUtils {


    /**
     * Shows the first button and sets its label from the ad, then returns a raw list holding
     * textView and button2 in that order; the first button is not in the list.
     */
    public static ArrayList bindCallToAction(Button button, int visibility, NativeBannerAd nativeBannerAd, TextView textView, Button button2) {
        button.setVisibility(visibility);
        button.setText(nativeBannerAd.getAdCallToAction());
        ArrayList arrayList = new ArrayList();
        arrayList.add(textView);
        arrayList.add(button2);
        return arrayList;
    }

    /**
     * The drawable goes on iv, but the visibility goes to whatever view base has registered as its
     * icon view, which need not be iv.
     */
    public static void bindIcon(ImageView iv, Drawable drawable, NativeAdView base, int visibility) {
        iv.setImageDrawable(drawable);
        base.getIconView().setVisibility(visibility);
    }

    /**
     * Appends the external storage directory's path with no separator, so suffix must start with a
     * slash to name a child path.
     */
    public static void appendStoragePath(StringBuilder sb, String suffix) {
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(suffix);
    }

    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    /**
     * Sets the sponsored label, then returns whether the ad has a call to action; the two results
     * are unrelated.
     */
    public static boolean bindSponsoredText(NativeBannerAd nativeBannerAd, TextView textView) {
        textView.setText(nativeBannerAd.getSponsoredTranslation());
        return nativeBannerAd.hasCallToAction();
    }

    /**
     * Hands the message and cause to f.K2 and returns a new RemoteException built without either,
     * so the caller decides whether to throw it.
     */
    public static RemoteException logRemoteError(String message, Throwable t) {
        f.K2(message, t);
        return new RemoteException();
    }

    public static View setBodyVisibility(NativeAdView base, int visibility) {
        base.getBodyView().setVisibility(visibility);
        return base.getBodyView();
    }

    public static View setCallToActionVisibility(NativeAdView base, int visibility) {
        base.getCallToActionView().setVisibility(visibility);
        return base.getCallToActionView();
    }

    /**
     * Each id is looked up inside base itself; the headline view is returned so the caller can
     * bind text to it next.
     */
    public static View bindViewIds(NativeAdView base, int iconId, int headlineId, int bodyId, int callToActionId) {
        base.setIconView(base.findViewById(iconId));
        base.setHeadlineView(base.findViewById(headlineId));
        base.setBodyView(base.findViewById(bodyId));
        base.setCallToActionView(base.findViewById(callToActionId));
        return base.getHeadlineView();
    }

    /**
     * Only the id is set on the builder; every other format field keeps its default.
     */
    public static Format.Builder createBuilder(int value) {
        Format.Builder builder = new Format.Builder();
        builder.setId(value);
        return builder;
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it again.
     */
    public static i.d.b.c.c.a readAdFromParcel(Parcel parcel) {
        i.d.b.c.c.a ad = i.d.b.c.c.a.a_2.k2(parcel.readStrongBinder());
        parcel.recycle();
        return ad;
    }

    /**
     * For example, value 5, offset 2, factor 3 and addend 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float interpolate(float value, float offset, float factor, float addend) {
        return (value - offset) * factor + addend;
    }

    /**
     * The sum wraps around on int overflow.
     */
    public static int sumInts(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * A duplicate value leaves the set unchanged, but a new m1 around base is still returned.
     */
    public static m1 registerAndWrap(HashSet set, String value, l1 base) {
        set.add(value);
        return new m1(base);
    }

    public static b2 logErrorAndCreate(String message, RemoteException error) {
        f.K2(message, error);
        return new b2();
    }

    /**
     * capacity only sizes the builder's first buffer and does not limit the result; a negative
     * value throws NegativeArraySizeException.
     */
    public static String concatWithCapacity(int capacity, String name, int id) {
        return new StringBuilder(capacity).append(name).append(id).toString();
    }

    public static String concatMixed(int capacity, String name, int id, String tag, int count) {
        return new StringBuilder(capacity).append(name).append(id).append(tag).append(count).toString();
    }

    /**
     * Appends after a leading space, and the returned string also holds anything sb held before.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * Only the headline is bound to textView; the body is returned for the caller to place.
     */
    public static String bindTextAndGet(NativeAd nativeAd, TextView textView) {
        textView.setText(nativeAd.getHeadline());
        return nativeAd.getBody();
    }

    /**
     * The simple name appears twice; for example, String.class with part1 "->" and an empty part2
     * adds "String->String".
     */
    public static String buildClassPairName(Class cls, StringBuilder sb, String part1, String part2) {
        sb.append(cls.getSimpleName());
        sb.append(part1);
        sb.append(cls.getSimpleName());
        sb.append(part2);
        return sb.toString();
    }

    /**
     * In these concatenations a null argument becomes the text "null".
     */
    public static String concatInt(String prefix, int value) {
        return prefix+value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix+value;
    }

    public static String concatLongWithSuffix(String label, long value, String unit) {
        return label+value+unit;
    }

    /**
     * Multiplying before dividing keeps precision: value 7, num 3, den 2, offset 1 give 21 / 2 =
     * 10, plus 1 is 11. The division truncates toward zero, den 0 throws ArithmeticException, and
     * value * num can wrap on overflow.
     */
    public static int scaleAndOffset(int value, int num, int den, int offset) {
        return (value*num)/den+offset;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix+uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix+fragment+suffix;
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix+suffix;
    }

    public static String concatThree(String key, String value, String unit) {
        return key+value+unit;
    }

    /**
     * Like the other append helpers, this changes sb in place, so later calls keep adding to the
     * same text.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoAndBuild(StringBuilder sb, String left, String right) {
        sb.append(left);
        sb.append(right);
        return sb.toString();
    }

    public static String appendThreeAndBuild(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendFourAndBuild(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * Adds the parser's description of its current position, then the suffix.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * A factor of 0 always yields 0; otherwise the sum and product wrap on overflow, and a null
     * input throws.
     */
    public static int hashCodeMix(String input, int offset, int factor) {
        return (input.hashCode() + offset) * factor;
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending.
     */
    public static StringBuilder newBuilderWithParts(String prefix, int value, String name) {
        return new StringBuilder().append(prefix).append(value).append(name);
    }

    public static StringBuilder newBuilderWithPair(String left, String right) {
        return new StringBuilder().append(left).append(right);
    }
}
