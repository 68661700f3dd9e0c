/*
 * Measures the content above the collapsed strip and places the panel by turning the slide offset
 * into a top edge, so layout, drags and animations share one offset-to-top conversion.
 * onInterceptTouchEvent leaves taps and sideways swipes to the children and takes over once a
 * vertical drag starts on the panel; onTouchEvent then moves the panel and settles it by animation
 * on release. Each move reports the offset and marks the state DRAGGING; the target state is set
 * only when an animation finishes uncancelled. Until the first layout, setPanelState applies
 * states at once instead of animating.
 */
package com.elrero.core.presentation.base.view.slideuppanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrero.videoplayer.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.scroll.ScrollOffsetCalculator;

/**
 * Holds two children: the main content first, then the panel, which slides up over it from the
 * bottom. Collapsed, only the panel's top {@code panelHeight} pixels show; expanded, the whole
 * panel shows; hidden, none of it. The slide offset is 0 collapsed, 1 expanded and negative
 * below the collapsed height.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * ANCHORED sits at anchorPoint; DRAGGING is set by every panel move, in finger drags and
     * settle animations alike, and cannot be requested.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    /**
     * onPanelSlide runs on each panel move with the new offset; onPanelStateChanged runs once per
     * real change, given the panel, or this layout while there is none.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    private static final int DEFAULT_MIN_FLING_VELOCITY = 400;
    private static final long SETTLE_DURATION_MS = 250;

    /**
     * A copy-on-write list lets a listener add another listener during a callback without
     * disturbing the loop that is notifying them.
     */
    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private final ScrollOffsetCalculator scrollOffsetCalculator = new ScrollOffsetCalculator();
    private final int touchSlop;

    private int panelHeight;
    private boolean overlayContent;
    private float anchorPoint = 1f;
    private int minFlingVelocity;
    private int dragViewResId;
    private View dragView;

    private PanelState slideState;
    private float slideOffset;
    /**
     * True until the first onLayout and again after each attach or detach; while true,
     * setPanelState does not animate.
     */
    private boolean firstLayout = true;

    private boolean touchEnabled = true;
    private boolean lockDrag;

    private int widthPlayer;
    private int heightPlayer;

    private ValueAnimator settleAnimator;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private int dragStartTop;
    private boolean dragging;
    /**
     * Whether the down point hit the drag view, or the panel when no drag view is set; only such
     * gestures may start a drag.
     */
    private boolean touchOnPanel;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.625, 68 dp is
        // 178.5, and 178.5 + 0.5 gives 179 px.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        minFlingVelocity = (int) (DEFAULT_MIN_FLING_VELOCITY * density);
        slideState = PanelState.COLLAPSED;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
            panelHeight = ta.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_umanoPanelHeight, panelHeight);
            // The attribute is scaled by density like the default, so 400 becomes 800 px per
            // second at density 2.
            minFlingVelocity = (int) (ta.getInt(R.styleable.SlidingUpPanelLayout_umanoFlingVelocity,
                    DEFAULT_MIN_FLING_VELOCITY) * density);
            overlayContent = ta.getBoolean(R.styleable.SlidingUpPanelLayout_umanoOverlay, false);
            anchorPoint = ta.getFloat(R.styleable.SlidingUpPanelLayout_umanoAnchorPoint, 1f);
            dragViewResId = ta.getResourceId(R.styleable.SlidingUpPanelLayout_umanoDragView, NO_ID);
            int initial = ta.getInt(R.styleable.SlidingUpPanelLayout_umanoInitialState, PanelState.COLLAPSED.ordinal());
            slideState = PanelState.values()[initial];
            ta.recycle();
        }
        // With no children yet this gives 0 for COLLAPSED and -1 for HIDDEN; onLayout recomputes
        // the offset from the state before placing anything.
        slideOffset = offsetForState(slideState);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    public PanelState getPanelState() {
        return slideState;
    }

    /**
     * Slides the panel to the given state; before the first layout the state is taken at once.
     * DRAGGING cannot be asked for.
     */
    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        // Cancelling leaves the panel wherever the animation had moved it, still in DRAGGING.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // Before a layout there is no position to animate from, so the state and its offset are
        // stored and requestLayout lets onLayout place the panel.
        if (firstLayout || getSlideableView() == null || !isLaidOut()) {
            slideOffset = offsetForState(state);
            setPanelStateInternal(state);
            requestLayout();
        } else if (state != slideState || slideOffset != offsetForState(state)) {
            settleTo(state);
        }
    }

    public boolean isPanelExpanded() {
        return slideState == PanelState.EXPANDED;
    }

    public boolean isPanelHidden() {
        return slideState == PanelState.HIDDEN;
    }

    /** The height of the panel's part that shows while collapsed. */
    public void setPanelHeight(int height) {
        if (panelHeight == height) {
            return;
        }
        panelHeight = height;
        requestLayout();
    }

    /** While false, touches pass through to the children and never drag the panel. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** While locked, the panel stays where it is under the finger. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public int getWidthPlayer() {
        return widthPlayer;
    }

    public void setWidthPlayer(int width) {
        widthPlayer = width;
    }

    public int getHeightPlayer() {
        return heightPlayer;
    }

    public void setHeightPlayer(int height) {
        heightPlayer = height;
    }

    private View getSlideableView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private float offsetForState(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                int range = slideRange();
                // Hidden puts the panel top exactly panelHeight below the collapsed top, off the
                // bottom edge: a 1000 px panel with a 136 px strip has range 864 and offset
                // -136/864, about -0.157. Without a positive range it falls back to -1.
                return range > 0 ? -(float) panelHeight / range : -1f;
            default:
                return 0f;
        }
    }

    private int slideRange() {
        View panel = getSlideableView();
        return panel == null ? 0 : panel.getMeasuredHeight() - panelHeight;
    }

    private int collapsedTop() {
        // Collapsed top, leaving panelHeight pixels above the bottom padding: a 2000 px layout
        // with no padding and a 136 px strip gives 1864.
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int topForOffset(float offset) {
        // Offset 1 lifts the panel by the whole range, 1864 - 864 = 1000 in the example above, so
        // its bottom meets the layout's bottom; the cast truncates toward zero.
        return (int) (collapsedTop() - offset * slideRange());
    }

    private float offsetForTop(int top) {
        int range = slideRange();
        // The inverse of topForOffset: a top of 1432 gives (1864 - 1432) / 864 = 0.5; a range that
        // is not positive gives 0.
        return range > 0 ? (float) (collapsedTop() - top) / range : 0f;
    }

    private void setPanelStateInternal(PanelState state) {
        if (slideState == state) {
            return;
        }
        PanelState old = slideState;
        slideState = state;
        // Entering or leaving HIDDEN changes whether onMeasure shortens the content by the strip,
        // so the children are measured again.
        if (old == PanelState.HIDDEN || state == PanelState.HIDDEN) {
            requestLayout();
        }
        View panel = getSlideableView();
        for (PanelSlideListener l : panelSlideListeners) {
            l.onPanelStateChanged(panel != null ? panel : this, old, state);
        }
    }

    /** Moves the panel to the given top, reporting the new offset. */
    private void movePanelTo(int top) {
        View panel = getSlideableView();
        if (panel == null) {
            return;
        }
        panel.offsetTopAndBottom(top - panel.getTop());
        slideOffset = offsetForTop(top);
        // Listeners hear the change to DRAGGING once, since repeating a state does nothing, but
        // hear onPanelSlide on every move.
        setPanelStateInternal(PanelState.DRAGGING);
        for (PanelSlideListener l : panelSlideListeners) {
            l.onPanelSlide(panel, slideOffset);
        }
    }

    private void settleTo(final PanelState target) {
        View panel = getSlideableView();
        final int targetTop = topForOffset(offsetForState(target));
        // Animates the top in whole pixels from where the panel is now; both callers reach this
        // only with a panel present.
        settleAnimator = ValueAnimator.ofInt(panel.getTop(), targetTop);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(a -> movePanelTo((Integer) a.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // An animator that is cancelled still ends afterwards, so this flag keeps the end
                // handler from applying the target.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (!cancelled) {
                    movePanelTo(targetTop);
                    // The exact target offset replaces the one derived from the truncated top, and
                    // the state leaves DRAGGING.
                    slideOffset = offsetForState(target);
                    setPanelStateInternal(target);
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        firstLayout = true;
        if (settleAnimator != null) {
            // end() jumps the animation to its target and runs the end handler, so a detached
            // panel still lands in the requested state.
            settleAnimator.end();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (dragViewResId != NO_ID) {
            dragView = findViewById(dragViewResId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childHeight = innerHeight;
            // The content stops above the visible strip unless it is overlaid or the panel is
            // hidden: 2000 px inside the padding with a 136 px strip leaves 1864.
            if (i == 0 && !overlayContent && slideState != PanelState.HIDDEN) {
                childHeight -= panelHeight;
            }
            int childWidthSpec = lp.width == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(lp.width >= 0 ? lp.width : innerWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : childHeight, MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Outside drags and settles the offset is recomputed from the state, so a resize keeps the
        // panel at its state's position.
        if (slideState != PanelState.DRAGGING && settleAnimator == null) {
            slideOffset = offsetForState(slideState);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the panel's top comes from the offset; every other child sits at the top
            // padding.
            int top = i == 1 ? topForOffset(slideOffset) : getPaddingTop();
            int left = getPaddingLeft();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        firstLayout = false;
    }

    private boolean canDrag() {
        // Disabled touch, a drag lock, a hidden panel or a missing panel each refuse dragging, and
        // onTouchEvent then falls back to default handling.
        return touchEnabled && !lockDrag && slideState != PanelState.HIDDEN && getSlideableView() != null;
    }

    private boolean isUnder(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] mine = new int[2];
        int[] its = new int[2];
        // Comparing screen positions lets a point in this layout's coordinates be tested against a
        // view anywhere in its tree; right and bottom edges are excluded.
        getLocationOnScreen(mine);
        view.getLocationOnScreen(its);
        float sx = mine[0] + x;
        float sy = mine[1] + y;
        return sx >= its[0] && sx < its[0] + view.getWidth() && sy >= its[1] && sy < its[1] + view.getHeight();
    }

    /** The deepest scrolling view under the point, if any. */
    private View scrollableUnder(View view, float x, float y) {
        // Views that are not visible are never returned, nor are any of their children.
        if (!isUnder(view, x, y) || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first, topmost drawn first, and a match deeper down wins
            // over the group holding it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = scrollableUnder(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view instanceof ScrollView || view instanceof ListView || view instanceof RecyclerView ? view : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While an animation runs or dragging is refused, the children keep the whole gesture.
        if (!canDrag() || settleAnimator != null) {
            dragging = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A drag starts only on the panel, past the slop and more vertical than
                // horizontal, so sideways swipes stay with the children.
                if (!dragging && touchOnPanel && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    View scrollable = scrollableUnder(getSlideableView(), downX, downY);
                    // An expanded panel lets its scrolled list scroll back up before it drags.
                    if (dy > 0 && slideState == PanelState.EXPANDED && scrollable != null
                            && scrollOffsetCalculator.getScrollOffset(scrollable, true) > 0) {
                        return false;
                    }
                    beginDrag();
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return super.onTouchEvent(ev);
        }
        // The tracker is fed only here, from the events this layout itself receives.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                // A down reaches here only when no child took it; the gesture is claimed only if
                // it began on the panel.
                return touchOnPanel;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && touchOnPanel && Math.abs(dy) > touchSlop) {
                    beginDrag();
                }
                if (dragging) {
                    int expandedTop = topForOffset(1f);
                    // The top is held between the expanded and collapsed tops: starting at 1864
                    // and moving up 1000 px gives 864, held at 1000.
                    int top = Math.max(expandedTop, Math.min(collapsedTop(), (int) (dragStartTop + dy)));
                    movePanelTo(top);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Units of 1000 give pixels per second; upward motion is negative.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    PanelState target;
                    // A fast fling picks its direction and a slow release the nearer end: with an
                    // 800 threshold, -1200 px/s expands, and 300 px/s at offset 0.6 expands too. A
                    // release never targets ANCHORED or HIDDEN.
                    if (velocity < -minFlingVelocity) {
                        target = PanelState.EXPANDED;
                    } else if (velocity > minFlingVelocity) {
                        target = PanelState.COLLAPSED;
                    } else {
                        target = slideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED;
                    }
                    dragging = false;
                    settleTo(target);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        View panel = getSlideableView();
        // Without a drag view only the vertical position is tested, against the panel's top and
        // bottom in this layout's coordinates.
        touchOnPanel = dragView != null ? isUnder(dragView, downX, downY)
                : panel != null && downY >= panel.getTop() && downY < panel.getBottom();
    }

    private void beginDrag() {
        dragging = true;
        dragStartTop = getSlideableView().getTop();
        if (getParent() != null) {
            // Ancestors stop intercepting for the rest of the gesture once the panel owns it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
