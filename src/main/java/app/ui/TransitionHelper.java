/*
 * Abstract bridge to a transition framework: subclasses implement the operations on opaque
 * transition objects. Static helpers walk view trees to gather visible views, map transition names
 * to views, compute on-screen bounds, and swap transition names between outgoing and incoming
 * shared elements. The recursive helpers skip any view that is not VISIBLE. swapSharedElementNames
 * hands the original outgoing names to a one-shot pre-draw listener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;

import java.util.ArrayList;
import java.util.List;


@SuppressLint("UnknownNullness")
public abstract class TransitionHelper {
    public abstract boolean hasTransition(Object transition);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public abstract void playTransitions(Object transition, Object first, ArrayList<View> firstViews, Object second, ArrayList<View> secondViews, Object third, ArrayList<View> thirdViews);

    /**
     * The default runs the runnable at once and ignores the transition; subclasses may override
     * it.
     */
    public void runWithTransition(@NonNull Object transition, @NonNull Runnable runnable) {
        runnable.run();
    }

    public abstract void beginTransition(ViewGroup viewGroup, Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract void excludeTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void excludeView(View view, Object transition);

    public abstract Object wrapTransition(Object first, Object second, Object third);

    public abstract Object wrapInSet(Object transition);

    public abstract void setEpicenterRect(Object transition, Rect rect);

    public abstract void removeTarget(View view, Object transition);

    public abstract void scheduleRemoveTargets(Object transition, View view, ArrayList<View> views);

    public abstract void setTargetViews(Object transition, ArrayList<View> views);

    public abstract void addTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void setViewTransition(View view, Object transition);

    public abstract void replaceTarget(Object transition, View view, ArrayList<View> views);

    /**
     * Works depth-first. A transition group is added whole without visiting its children, a plain
     * ViewGroup contributes only its visible descendants, and a leaf view adds itself. Example: a
     * visible non-group layout holding a visible button and a GONE text adds only the button.
     */
    public static void collectVisibleViews(ArrayList list, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (ViewGroupCompat.isTransitionGroup(viewGroup)) {
                list.add(viewGroup);
                return;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectVisibleViews(list, viewGroup.getChildAt(i));
            }
            return;
        }
        list.add(view);
    }

    /**
     * Leaves rect unchanged when the view is detached. Otherwise it maps the view's local box
     * through its own matrix and position, then through each ancestor's scroll, matrix and
     * position, adds the root view's screen location, and rounds each edge to the nearest pixel.
     */
    public static void getBoundsOnScreen(View view, Rect rect) {
        if (!ViewCompat.isAttachedToWindow(view)) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View parentView = (View) parent;
            // The parent's scroll is removed before its matrix and offset are applied, which moves
            // the box from the child's coordinates into the parent's.
            rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(rectF);
            rectF.offset(parentView.getLeft(), parentView.getTop());
        }
        int[] location = new int[2];
        view.getRootView().getLocationOnScreen(location);
        rectF.offset(location[0], location[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Returns the transition names in list order and clears each view's name, so the returned list
     * is the only remaining record of them. A view with no name contributes null.
     */
    public static ArrayList captureTransitionNames(ArrayList list) {
        ArrayList names = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = (View) list.get(i);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Records every visible view in the subtree that has a transition name. A later view with the
     * same name replaces the earlier entry, and an invisible view hides its whole subtree.
     */
    public static void addTransitionNames(ArrayMap nameToView, @NonNull View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String transitionName = ViewCompat.getTransitionName(view);
        if (transitionName != null) {
            nameToView.put(transitionName, view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                addTransitionNames(nameToView, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Appends the view and its named descendants to list unless the view is already in it. Nothing
     * is added when the view itself has no transition name. Example: an empty list and a view
     * named A whose children are B (named) and C (unnamed, with a named child D) give [A, B].
     */
    public static void addTransitionViews(View view, List list) {
        boolean found;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                found = false;
                break;
            } else {
                if (list.get(i) == view) {
                    found = true;
                    break;
                }
                i++;
            }
        }
        if (found) {
            return;
        }
        if (ViewCompat.getTransitionName(view) != null) {
            list.add(view);
        }
        // Scans only the entries this call appended, and the list grows while it is scanned, so
        // the walk goes level by level. An unnamed child is never appended, so its subtree is
        // never visited. Duplicate checks compare only against entries present before the call.
        int i2 = size;
        while (i2 < list.size()) {
            View current = (View) list.get(i2);
            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                int childCount = viewGroup.getChildCount();
                for (int i3 = 0; i3 < childCount; i3++) {
                    View child = viewGroup.getChildAt(i3);
                    int i4 = 0;
                    while (true) {
                        if (i4 >= size) {
                            found = false;
                            break;
                        } else {
                            if (list.get(i4) == child) {
                                found = true;
                                break;
                            }
                            i4++;
                        }
                    }
                    if (!found && ViewCompat.getTransitionName(child) != null) {
                        list.add(child);
                    }
                }
            }
            i2++;
        }
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Gives each incoming view the name of its matching outgoing view and clears the outgoing
     * view's name. The outgoing name is mapped through nameToView, and the result is looked up in
     * inNames. The loop count comes from inViews, so outViews must be at least as long, and each
     * named outgoing view's name is expected to be a key in nameToView.
     */
    public static void swapSharedElementNames(ViewGroup viewGroup, ArrayList outViews, ArrayList inViews, ArrayList inNames, ArrayMap nameToView) {
        int size = inViews.size();
        final ArrayList outNames = new ArrayList();
        for (int i = 0; i < size; i++) {
            View view = (View) outViews.get(i);
            String transitionName = ViewCompat.getTransitionName(view);
            outNames.add(transitionName);
            if (transitionName != null) {
                ViewCompat.setTransitionName(view, null);
                String mappedName = (String) nameToView.getOrDefault(transitionName, null);
                for (int i2 = 0; i2 < size; i2++) {
                    // Example: an outgoing view named "hero" that nameToView maps to "photo", with
                    // inNames[2] equal to "photo", renames inViews[2] to "hero". The break stops
                    // at the first match.
                    if (mappedName.equals(inNames.get(i2))) {
                        ViewCompat.setTransitionName((View) inViews.get(i2), transitionName);
                        break;
                    }
                }
            }
        }
        // The captured outNames go, with both view lists and inNames, to a listener that runs once
        // before the container's next draw.
        OneShotPreDrawListener.add(viewGroup, new TransitionNameSwap(size, inViews, inNames, outViews, outNames));
    }
}
