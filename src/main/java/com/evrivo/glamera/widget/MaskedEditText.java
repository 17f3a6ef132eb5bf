/*
 * Sets its restrictions in the constructor, so they apply to every instance inflated from layout
 * XML.
 */
package com.evrivo.glamera.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One digit of a verification code: numbers only, one character, shown masked.
 */
public class MaskedEditText extends AppCompatEditText {

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Brings up the numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set in XML; the length filter keeps only the first
        // character of typed or pasted text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        // Characters show as password dots, while getText still returns the digit.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
