// Stand-in for androidx.databinding.DataBindingUtil and the generated binder mapper, written from this app's callers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class DataBindingUtil {

    private static final String BINDING_PACKAGE = "flc.ast.databinding.";

    private DataBindingUtil() {
    }

    /**
     * The binding is found through reflection on a class named after the layout, not through the
     * library's generated mapper. A layout with no such class throws IllegalStateException.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        return bind(root, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }

    /**
     * Finds the binding from the layout's entry name, activity_img_joint giving
     * flc.ast.databinding.ActivityImgJointBindingImpl, and builds it on root.
     */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        String entry = root.getResources().getResourceEntryName(layoutId);
        String className = BINDING_PACKAGE + toCamel(entry) + "BindingImpl";
        try {
            Constructor<?> ctor = Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class);
            return (T) ctor.newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding " + className + " for layout " + entry, e);
        }
    }

    private static String toCamel(String name) {
        StringBuilder sb = new StringBuilder();
        boolean upper = true;
        for (char c : name.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
