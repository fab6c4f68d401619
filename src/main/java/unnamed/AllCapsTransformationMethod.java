/*
 * Upper-cases the text produced by the single-line transformation, using the locale field; a null
 * transformation stays null instead of being upper-cased.
 */
package unnamed;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
    /**
     * Passed straight to toUpperCase, so it must be set before any text is transformed.
     */
    public Locale locale;

    @Override // android.text.method.ReplacementTransformationMethod, android.text.method.SingleLineTransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence transformation = super.getTransformation(charSequence, view);
        if (transformation != null) {
            return transformation.toString().toUpperCase(this.locale);
        }
        return null;
    }
}
