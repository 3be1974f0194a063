package com.soldetec.commonlibrary.custom;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * Superscript whose glyphs are half the surrounding size and whose top lines up with the top of
 * the surrounding text, lowered by shiftPercent percent of that text's ascent.
 */
public class TopAlignSuperscriptSpan extends SuperscriptSpan {

    private static final float FONT_SCALE = 2f;

    private final float shiftPercent;

    public TopAlignSuperscriptSpan(float shiftPercent) {
        this.shiftPercent = shiftPercent;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float ascent = tp.ascent();
        tp.setTextSize(tp.getTextSize() / FONT_SCALE);
        float newAscent = tp.ascent();
        // move the small glyphs up so their top meets the big text's top
        tp.baselineShift += (int) (ascent - newAscent - ascent * shiftPercent / 100f);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        updateDrawState(tp);
    }
}
