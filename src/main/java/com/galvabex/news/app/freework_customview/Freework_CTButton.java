/*
 * Button that applies an asset font named by the CFont layout attribute when it is inflated from
 * XML. It follows the same path as the edit and text view variants: read android:textStyle and the
 * CFont name, stop if there is no name, otherwise map the style to a typeface and set it. Both
 * constructors need an attribute set.
 */
package com.galvabex.news.app.freework_customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.galvabex.news.app.R;

public class Freework_CTButton extends AppCompatButton {
    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public Freework_CTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public Freework_CTButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CFont);
        // Index 0 is the first CFont attribute. The string is copied out before recycle hands the
        // array back to the pool.
        String fontName = arr.getString(0);
        arr.recycle();
        if (fontName == null) {
            return;
        }
        Typeface tf = selectTypeface(context, textStyle, fontName);
        setTypeface(tf);
    }

    private Typeface selectTypeface(Context context, int textStyle, String font) {
        // Example: textStyle 1 loads fonts/<name>, while textStyle 2 falls through to
        // Typeface.DEFAULT.
        switch (textStyle) {
            case Typeface.BOLD:
                return Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            case Typeface.NORMAL:
                return Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
            case Typeface.BOLD_ITALIC:
            case Typeface.ITALIC:
            default:
                return Typeface.DEFAULT;
        }
    }
}
