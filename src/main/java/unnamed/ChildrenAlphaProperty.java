/*
 * Animatable property that applies one alpha value to every direct child of a view group. It
 * remembers that value in a view tag, so reading it returns the last value set rather than any
 * child's own alpha.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class ChildrenAlphaProperty extends Property {

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public final Object get(Object object) {
        Float alpha = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (alpha != null) {
            return alpha;
        }
        // A group never set through this property reads as fully opaque.
        return 1.0f;
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        Float boxedAlpha = (Float) value;
        float alpha = boxedAlpha;
        // The tag is stored before the loop, so get returns the value even when the group has no
        // children.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, boxedAlpha);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }

    public final static ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");
}
