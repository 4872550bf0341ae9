// Stand-in for androidx.constraintlayout's ConstraintLayout (an AAR): the constraints its callers set (a side tied to
// the parent's or a laid-out sibling's side, a size of 0 filling the space between the two anchors, margins), solved
// in one pass in the order the children were added. Unanchored sides start at the parent's left or top.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToRight = UNSET;
        public int rightToLeft = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToBottom = UNSET;
        public int bottomToTop = UNSET;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Left, top, right and bottom of each child, once placed.
    private int[][] frames = new int[0][];

    private int edge(int id, boolean start, boolean horizontal, int parentSize) {
        if (id == LayoutParams.PARENT_ID) {
            return start ? 0 : parentSize;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id && frames[i] != null) {
                return frames[i][(horizontal ? 0 : 1) + (start ? 0 : 2)];
            }
        }
        // A sibling that is not found or not yet placed counts as the parent edge in this stub.
        // The real ConstraintLayout solves all children together, so the order in which children
        // were added does not matter there.
        return start ? 0 : parentSize;
    }

    // Solves one axis: returns {start, end} of the child.
    private int[] solve(int size, int measured, int startAnchor, int endAnchor, int startMargin, int endMargin) {
        boolean hasStart = startAnchor != Integer.MIN_VALUE;
        boolean hasEnd = endAnchor != Integer.MIN_VALUE;
        if (hasStart && hasEnd) {
            int from = startAnchor + startMargin;
            int to = endAnchor - endMargin;
            if (size == 0) {
                return new int[]{from, Math.max(from, to)};
            }
            int offset = (to - from - measured) / 2;
            return new int[]{from + offset, from + offset + measured};
        }
        if (hasEnd) {
            return new int[]{endAnchor - endMargin - measured, endAnchor - endMargin};
        }
        int from = (hasStart ? startAnchor : 0) + startMargin;
        return new int[]{from, from + measured};
    }

    private int anchor(int toStart, int toEnd, boolean horizontal, int parentSize) {
        if (toStart != LayoutParams.UNSET) return edge(toStart, true, horizontal, parentSize);
        if (toEnd != LayoutParams.UNSET) return edge(toEnd, false, horizontal, parentSize);
        return Integer.MIN_VALUE;
    }

    private void place(int width, int height) {
        frames = new int[getChildCount()][];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int[] h = solve(lp.width, child.getMeasuredWidth(),
                    anchor(lp.leftToLeft, lp.leftToRight, true, width),
                    anchor(lp.rightToLeft, lp.rightToRight, true, width),
                    lp.leftMargin, lp.rightMargin);
            int[] v = solve(lp.height, child.getMeasuredHeight(),
                    anchor(lp.topToTop, lp.topToBottom, false, height),
                    anchor(lp.bottomToTop, lp.bottomToBottom, false, height),
                    lp.topMargin, lp.bottomMargin);
            frames[i] = new int[]{h[0], v[0], h[1], v[1]};
            if (lp.width == 0 || lp.height == 0) {
                child.measure(MeasureSpec.makeMeasureSpec(h[1] - h[0], MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(v[1] - v[0], lp.height == 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightSpec);
        place(width, height);
        int bottom = 0;
        for (int[] frame : frames) {
            bottom = Math.max(bottom, frame[3]);
        }
        // Padding is ignored in this stub: children are placed from the parent's edges, and a
        // height that is not exact becomes the lowest child bottom. The real ConstraintLayout lays
        // children out inside its padding.
        setMeasuredDimension(width, MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? height : bottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, b - t);
        for (int i = 0; i < getChildCount(); i++) {
            int[] f = frames[i];
            getChildAt(i).layout(f[0], f[1], f[2], f[3]);
        }
    }
}
