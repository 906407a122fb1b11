/*
 * Gathers several unrelated helpers into one class: static arrays of attribute resource ids, two
 * shared instances, and static routines that pick a scheduler, attach a suppressed exception and
 * clamp a long. The class also implements four callback interfaces. Each callback works only on
 * its argument or on global holders such as FlagHolder.INSTANCE, because the class keeps no
 * instance fields. No callback depends on another, so nothing here has to be called in a
 * particular order.
 */
package app.crashlytics;

import android.util.Log;
import app.adapter.CalEventAdapter.EventClickListener;
import app.config.ConfigProvider;
import app.config.ConfigProviders;
import app.config.ConfigResolver;
import app.errors.ThrowableSupport;
import app.flags.FlagHolder;
import app.flags.FlagValues;
import app.scheduler.DefaultScheduler;
import app.scheduler.Scheduler;
import app.tasks.ResultListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries no per-instance state, so any instance behaves the same for every callback. A single
 * object can therefore be registered as a click callback, event click listener, task result
 * listener or config resolver without further setup.
 */
public class CrashlyticsSupport implements ClickCallback, EventClickListener,
        ResultListener, ConfigResolver {

    /**
     * One of two separate shared instances; the two compare unequal by identity although they
     * behave the same. Code that checks which callback it was given by reference can tell them
     * apart, which a single instance would not allow.
     */
    public static final CrashlyticsSupport defaultInstance = new CrashlyticsSupport();
    /**
     * Created the same way as defaultInstance, and it shares nothing with it except the static
     * arrays and helpers below.
     */
    public static final CrashlyticsSupport alternateInstance = new CrashlyticsSupport();
    /**
     * Each array lists attribute resource ids, mixing framework ids from android.R.attr with ids
     * from the two R classes in use. Android's styled-attribute lookup returns values indexed by
     * position in the array it is given, so inserting, removing or reordering an entry shifts the
     * index of every later attribute. Any reader that indexes into these arrays by number must
     * change with them.
     */
    public static final int[] appBarLayoutAttrs = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, R.attr.elevation, R.attr.expanded, R.attr.liftOnScroll, backup.restore.contacts.sms.R.attr.liftOnScrollColor, backup.restore.contacts.sms.R.attr.liftOnScrollTargetViewId, backup.restore.contacts.sms.R.attr.statusBarForeground};
    public static final int[] appBarLayoutParamsAttrs = {backup.restore.contacts.sms.R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = {backup.restore.contacts.sms.R.attr.backgroundColor, backup.restore.contacts.sms.R.attr.badgeGravity, backup.restore.contacts.sms.R.attr.badgeHeight, backup.restore.contacts.sms.R.attr.badgeRadius, backup.restore.contacts.sms.R.attr.badgeShapeAppearance, backup.restore.contacts.sms.R.attr.badgeShapeAppearanceOverlay, backup.restore.contacts.sms.R.attr.badgeTextAppearance, backup.restore.contacts.sms.R.attr.badgeTextColor, backup.restore.contacts.sms.R.attr.badgeWidePadding, backup.restore.contacts.sms.R.attr.badgeWidth, backup.restore.contacts.sms.R.attr.badgeWithTextHeight, backup.restore.contacts.sms.R.attr.badgeWithTextRadius, backup.restore.contacts.sms.R.attr.badgeWithTextShapeAppearance, backup.restore.contacts.sms.R.attr.badgeWithTextShapeAppearanceOverlay, backup.restore.contacts.sms.R.attr.badgeWithTextWidth, backup.restore.contacts.sms.R.attr.horizontalOffset, backup.restore.contacts.sms.R.attr.horizontalOffsetWithText, backup.restore.contacts.sms.R.attr.maxCharacterCount, backup.restore.contacts.sms.R.attr.number, backup.restore.contacts.sms.R.attr.offsetAlignmentMode, backup.restore.contacts.sms.R.attr.verticalOffset, backup.restore.contacts.sms.R.attr.verticalOffsetWithText};
    /**
     * Its first five entries (maxWidth, maxHeight, elevation, backgroundTint, behavior_draggable)
     * are the same ids, in the same order, as the first five of sheetAttrs. Indexes 0 to 4
     * therefore mean the same attribute in both arrays, which holds only while both keep that
     * prefix.
     */
    public static final int[] bottomSheetBehaviorAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.backgroundTint, backup.restore.contacts.sms.R.attr.behavior_draggable, backup.restore.contacts.sms.R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents, backup.restore.contacts.sms.R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable, R.attr.behavior_peekHeight, backup.restore.contacts.sms.R.attr.behavior_saveFlags, backup.restore.contacts.sms.R.attr.behavior_significantVelocityThreshold, R.attr.behavior_skipCollapsed, backup.restore.contacts.sms.R.attr.gestureInsetBottomIgnored, backup.restore.contacts.sms.R.attr.marginLeftSystemWindowInsets, backup.restore.contacts.sms.R.attr.marginRightSystemWindowInsets, backup.restore.contacts.sms.R.attr.marginTopSystemWindowInsets, backup.restore.contacts.sms.R.attr.paddingBottomSystemWindowInsets, backup.restore.contacts.sms.R.attr.paddingLeftSystemWindowInsets, backup.restore.contacts.sms.R.attr.paddingRightSystemWindowInsets, backup.restore.contacts.sms.R.attr.paddingTopSystemWindowInsets, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay, backup.restore.contacts.sms.R.attr.shouldRemoveExpandedCorners};
    public static final int[] cardViewAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, R.attr.checkedIcon, R.attr.checkedIconEnabled, backup.restore.contacts.sms.R.attr.checkedIconTint, R.attr.checkedIconVisible, R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding, R.attr.chipIcon, R.attr.chipIconEnabled, R.attr.chipIconSize, R.attr.chipIconTint, R.attr.chipIconVisible, R.attr.chipMinHeight, backup.restore.contacts.sms.R.attr.chipMinTouchTargetSize, R.attr.chipStartPadding, R.attr.chipStrokeColor, R.attr.chipStrokeWidth, backup.restore.contacts.sms.R.attr.chipSurfaceColor, R.attr.closeIcon, R.attr.closeIconEnabled, R.attr.closeIconEndPadding, R.attr.closeIconSize, R.attr.closeIconStartPadding, R.attr.closeIconTint, R.attr.closeIconVisible, backup.restore.contacts.sms.R.attr.ensureMinTouchTargetSize, R.attr.hideMotionSpec, R.attr.iconEndPadding, R.attr.iconStartPadding, R.attr.rippleColor, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.textEndPadding, R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = {R.attr.checkedChip, R.attr.chipSpacing, R.attr.chipSpacingHorizontal, R.attr.chipSpacingVertical, backup.restore.contacts.sms.R.attr.selectionRequired, R.attr.singleLine, R.attr.singleSelection};
    public static final int[] clockFaceViewAttrs = {backup.restore.contacts.sms.R.attr.clockFaceBackgroundColor, backup.restore.contacts.sms.R.attr.clockNumberTextColor};
    public static final int[] clockHandViewAttrs = {backup.restore.contacts.sms.R.attr.clockHandColor, backup.restore.contacts.sms.R.attr.materialCircleRadius, backup.restore.contacts.sms.R.attr.selectorSize};
    /**
     * Index 0 is R.attr.behavior_autoHide, the only entry of floatingActionButtonBehaviorAttrs.
     * Index 0 therefore reads the same attribute in both arrays, and index 1 (behavior_autoShrink)
     * exists only here.
     */
    public static final int[] extendedFabBehaviorAttrs = {R.attr.behavior_autoHide, backup.restore.contacts.sms.R.attr.behavior_autoShrink};
    public static final int[] floatingActionButtonAttrs = {android.R.attr.enabled, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.borderWidth, R.attr.elevation, backup.restore.contacts.sms.R.attr.ensureMinTouchTargetSize, R.attr.fabCustomSize, R.attr.fabSize, R.attr.hideMotionSpec, R.attr.hoveredFocusedTranslationZ, R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.useCompatPadding};
    /**
     * Single-entry array, so the only valid index is 0. Asking for index 1 from a lookup built on
     * it would be out of range.
     */
    public static final int[] floatingActionButtonBehaviorAttrs = {R.attr.behavior_autoHide};
    public static final int[] flowLayoutAttrs = {R.attr.itemSpacing, R.attr.lineSpacing};
    public static final int[] foregroundLinearLayoutAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, R.attr.foregroundInsidePadding};
    public static final int[] materialAutoCompleteAttrs = {android.R.attr.inputType, android.R.attr.popupElevation, backup.restore.contacts.sms.R.attr.simpleItemLayout, backup.restore.contacts.sms.R.attr.simpleItemSelectedColor, backup.restore.contacts.sms.R.attr.simpleItemSelectedRippleColor, backup.restore.contacts.sms.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.cornerRadius, R.attr.elevation, R.attr.icon, R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode, R.attr.rippleColor, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay, R.attr.strokeColor, R.attr.strokeWidth, backup.restore.contacts.sms.R.attr.toggleCheckedStateOnClick};
    public static final int[] materialButtonToggleGroupAttrs = {android.R.attr.enabled, backup.restore.contacts.sms.R.attr.checkedButton, backup.restore.contacts.sms.R.attr.selectionRequired, R.attr.singleSelection};
    public static final int[] materialCalendarAttrs = {android.R.attr.windowFullscreen, backup.restore.contacts.sms.R.attr.dayInvalidStyle, backup.restore.contacts.sms.R.attr.daySelectedStyle, backup.restore.contacts.sms.R.attr.dayStyle, backup.restore.contacts.sms.R.attr.dayTodayStyle, backup.restore.contacts.sms.R.attr.nestedScrollable, backup.restore.contacts.sms.R.attr.rangeFillColor, backup.restore.contacts.sms.R.attr.yearSelectedStyle, backup.restore.contacts.sms.R.attr.yearStyle, backup.restore.contacts.sms.R.attr.yearTodayStyle};
    public static final int[] navigationMenuItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, backup.restore.contacts.sms.R.attr.itemFillColor, backup.restore.contacts.sms.R.attr.itemShapeAppearance, backup.restore.contacts.sms.R.attr.itemShapeAppearanceOverlay, backup.restore.contacts.sms.R.attr.itemStrokeColor, backup.restore.contacts.sms.R.attr.itemStrokeWidth, R.attr.itemTextColor};
    public static final int[] materialCardViewAttrs = {android.R.attr.checkable, backup.restore.contacts.sms.R.attr.cardForegroundColor, R.attr.checkedIcon, backup.restore.contacts.sms.R.attr.checkedIconGravity, backup.restore.contacts.sms.R.attr.checkedIconMargin, backup.restore.contacts.sms.R.attr.checkedIconSize, backup.restore.contacts.sms.R.attr.checkedIconTint, R.attr.rippleColor, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay, backup.restore.contacts.sms.R.attr.state_dragged, R.attr.strokeColor, R.attr.strokeWidth};
    public static final int[] materialCheckBoxAttrs = {android.R.attr.button, backup.restore.contacts.sms.R.attr.buttonCompat, backup.restore.contacts.sms.R.attr.buttonIcon, backup.restore.contacts.sms.R.attr.buttonIconTint, backup.restore.contacts.sms.R.attr.buttonIconTintMode, R.attr.buttonTint, backup.restore.contacts.sms.R.attr.centerIfNoTextEnabled, backup.restore.contacts.sms.R.attr.checkedState, backup.restore.contacts.sms.R.attr.errorAccessibilityLabel, backup.restore.contacts.sms.R.attr.errorShown, backup.restore.contacts.sms.R.attr.useMaterialThemeColors};
    public static final int[] materialRadioButtonAttrs = {R.attr.buttonTint, backup.restore.contacts.sms.R.attr.useMaterialThemeColors};
    /**
     * The shapeAppearance and shapeAppearanceOverlay pair here also appears inside many larger
     * arrays, such as chipAttrs, materialButtonAttrs and snackbarAttrs. Its index differs in each
     * of those arrays, so the index from one array cannot be reused for another.
     */
    public static final int[] materialShapeAttrs = {backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay};
    /**
     * Holds the framework lineHeight and the library R.attr.lineHeight as two distinct entries,
     * because they are different ids. It differs from lineHeightAttrs only at index 0:
     * letterSpacing here, textAppearance there. Indexes 1 and 2 mean the same in both.
     */
    public static final int[] textViewLineAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] lineHeightAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] timePickerAttrs = {backup.restore.contacts.sms.R.attr.clockIcon, backup.restore.contacts.sms.R.attr.keyboardIcon};
    public static final int[] toolbarAttrs = {backup.restore.contacts.sms.R.attr.logoAdjustViewBounds, backup.restore.contacts.sms.R.attr.logoScaleType, backup.restore.contacts.sms.R.attr.navigationIconTint, backup.restore.contacts.sms.R.attr.subtitleCentered, backup.restore.contacts.sms.R.attr.titleCentered};
    /**
     * Its one entry, materialCircleRadius, also sits at index 1 of clockHandViewAttrs. The same
     * attribute is read at index 0 here and at index 1 there.
     */
    public static final int[] circleImageViewAttrs = {backup.restore.contacts.sms.R.attr.materialCircleRadius};
    public static final int[] overlapTopAttrs = {R.attr.behavior_overlapTop};
    public static final int[] cornerShapeAttrs = {backup.restore.contacts.sms.R.attr.cornerFamily, backup.restore.contacts.sms.R.attr.cornerFamilyBottomLeft, backup.restore.contacts.sms.R.attr.cornerFamilyBottomRight, backup.restore.contacts.sms.R.attr.cornerFamilyTopLeft, backup.restore.contacts.sms.R.attr.cornerFamilyTopRight, backup.restore.contacts.sms.R.attr.cornerSize, backup.restore.contacts.sms.R.attr.cornerSizeBottomLeft, backup.restore.contacts.sms.R.attr.cornerSizeBottomRight, backup.restore.contacts.sms.R.attr.cornerSizeTopLeft, backup.restore.contacts.sms.R.attr.cornerSizeTopRight};
    /**
     * Shares its first five ids with bottomSheetBehaviorAttrs. From index 5 on it has its own
     * entries: coplanarSiblingViewId, then the shape pair.
     */
    public static final int[] sheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.backgroundTint, backup.restore.contacts.sms.R.attr.behavior_draggable, backup.restore.contacts.sms.R.attr.coplanarSiblingViewId, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, backup.restore.contacts.sms.R.attr.actionTextColorAlpha, backup.restore.contacts.sms.R.attr.animationMode, backup.restore.contacts.sms.R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation, R.attr.maxActionInlineWidth, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay};
    public static final int[] tabLayoutAttrs = {R.attr.tabBackground, R.attr.tabContentStart, R.attr.tabGravity, R.attr.tabIconTint, R.attr.tabIconTintMode, R.attr.tabIndicator, R.attr.tabIndicatorAnimationDuration, backup.restore.contacts.sms.R.attr.tabIndicatorAnimationMode, R.attr.tabIndicatorColor, R.attr.tabIndicatorFullWidth, R.attr.tabIndicatorGravity, R.attr.tabIndicatorHeight, R.attr.tabInlineLabel, R.attr.tabMaxWidth, R.attr.tabMinWidth, R.attr.tabMode, R.attr.tabPadding, R.attr.tabPaddingBottom, R.attr.tabPaddingEnd, R.attr.tabPaddingStart, R.attr.tabPaddingTop, R.attr.tabRippleColor, backup.restore.contacts.sms.R.attr.tabSelectedTextAppearance, R.attr.tabSelectedTextColor, R.attr.tabTextAppearance, R.attr.tabTextColor, R.attr.tabUnboundedRipple};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, backup.restore.contacts.sms.R.attr.textLocale};
    public static final int[] textInputLayoutFocusAttrs = {backup.restore.contacts.sms.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, R.attr.boxBackgroundColor, R.attr.boxBackgroundMode, R.attr.boxCollapsedPaddingTop, R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart, R.attr.boxCornerRadiusTopEnd, R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor, backup.restore.contacts.sms.R.attr.boxStrokeErrorColor, R.attr.boxStrokeWidth, backup.restore.contacts.sms.R.attr.boxStrokeWidthFocused, R.attr.counterEnabled, R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance, backup.restore.contacts.sms.R.attr.counterOverflowTextColor, R.attr.counterTextAppearance, backup.restore.contacts.sms.R.attr.counterTextColor, backup.restore.contacts.sms.R.attr.endIconCheckable, backup.restore.contacts.sms.R.attr.endIconContentDescription, backup.restore.contacts.sms.R.attr.endIconDrawable, backup.restore.contacts.sms.R.attr.endIconMinSize, backup.restore.contacts.sms.R.attr.endIconMode, backup.restore.contacts.sms.R.attr.endIconScaleType, backup.restore.contacts.sms.R.attr.endIconTint, backup.restore.contacts.sms.R.attr.endIconTintMode, backup.restore.contacts.sms.R.attr.errorAccessibilityLiveRegion, backup.restore.contacts.sms.R.attr.errorContentDescription, R.attr.errorEnabled, backup.restore.contacts.sms.R.attr.errorIconDrawable, backup.restore.contacts.sms.R.attr.errorIconTint, backup.restore.contacts.sms.R.attr.errorIconTintMode, R.attr.errorTextAppearance, backup.restore.contacts.sms.R.attr.errorTextColor, backup.restore.contacts.sms.R.attr.expandedHintEnabled, R.attr.helperText, R.attr.helperTextEnabled, R.attr.helperTextTextAppearance, backup.restore.contacts.sms.R.attr.helperTextTextColor, R.attr.hintAnimationEnabled, R.attr.hintEnabled, R.attr.hintTextAppearance, backup.restore.contacts.sms.R.attr.hintTextColor, R.attr.passwordToggleContentDescription, R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled, R.attr.passwordToggleTint, R.attr.passwordToggleTintMode, backup.restore.contacts.sms.R.attr.placeholderText, backup.restore.contacts.sms.R.attr.placeholderTextAppearance, backup.restore.contacts.sms.R.attr.placeholderTextColor, backup.restore.contacts.sms.R.attr.prefixText, backup.restore.contacts.sms.R.attr.prefixTextAppearance, backup.restore.contacts.sms.R.attr.prefixTextColor, backup.restore.contacts.sms.R.attr.shapeAppearance, backup.restore.contacts.sms.R.attr.shapeAppearanceOverlay, backup.restore.contacts.sms.R.attr.startIconCheckable, backup.restore.contacts.sms.R.attr.startIconContentDescription, backup.restore.contacts.sms.R.attr.startIconDrawable, backup.restore.contacts.sms.R.attr.startIconMinSize, backup.restore.contacts.sms.R.attr.startIconScaleType, backup.restore.contacts.sms.R.attr.startIconTint, backup.restore.contacts.sms.R.attr.startIconTintMode, backup.restore.contacts.sms.R.attr.suffixText, backup.restore.contacts.sms.R.attr.suffixTextAppearance, backup.restore.contacts.sms.R.attr.suffixTextColor};
    public static final int[] themeEnforcementAttrs = {android.R.attr.textAppearance, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance};

    /**
     * Chooses the scheduler implementation from global state: a new DefaultScheduler is created
     * only while DefaultScheduler.current is still null. Once current is set, every later call
     * gets a FallbackScheduler instead. Each call returns a new object; none is cached here.
     */
    public static Scheduler createSchedulerImpl() {
        // The null test is turned into 1 or 0 and compared with 0, so it reduces to a plain
        // current == null check. For example, with current null the result is new
        // DefaultScheduler(). With any non-null current it is new FallbackScheduler(21), and the
        // argument is passed through unchanged.
        return (DefaultScheduler.current == null ? 1 : 0) != 0 ? new DefaultScheduler() : new FallbackScheduler(21);
    }

    /**
     * Returns whatever the global flag supplier currently yields, read fresh on every call rather
     * than stored on this object.
     */
    @Override // app.config.ConfigResolver
    public Object resolveConfig() {
        // Reading the field makes sure the provider class is initialised first.
        ConfigProvider provider = ConfigProviders.defaultProvider;
        // Fetches from FlagHolder.INSTANCE.supplier and casts the result to FlagValues before
        // calling value(). A supplier that returns another type makes this throw
        // ClassCastException, and a null result makes the value() call fail. The returned Object
        // is whatever value() gives, unconverted.
        return ((FlagValues) FlagHolder.INSTANCE.supplier.get()).value();
    }

    /**
     * Handles completion of the settings fetch task. Failures are logged, successes are ignored,
     * and either way the caller receives null.
     */
    @Override // app.tasks.ResultListener
    public Object onSettingsFetched(Task result) {
        // Task.isSuccessful is false both for a failed task and for a cancelled one, so both paths
        // reach the log call.
        if (!result.isSuccessful()) {
            // Logs at error level under the tag "FirebaseCrashlytics", passing the task's
            // exception as the throwable so its stack trace appears in the log. The exception is
            // only reported, not rethrown, so a failed fetch never propagates past this listener.
            Log.e("FirebaseCrashlytics", "Error fetching settings.", result.getException());
        }

        // The result is null on both paths, so a caller chaining on this value gets nothing from a
        // successful fetch either.
        return null;
    }

    @Override
    public void onClick() {

    }

    /**
     * Runs the deferred work immediately on the calling thread, not through any scheduler. The
     * work has finished by the time this method returns.
     */
    @Override
    public void invokeHandler(Object param) {
        // The parameter must be a DeferredTask. Any other type throws ClassCastException before
        // anything runs, and a null parameter passes the cast but then fails on execute().
        DeferredTask task = (DeferredTask) param;
        // Any exception thrown by execute() passes straight out of invokeHandler to whoever
        // invoked the handler.
        task.execute();
    }

    /**
     * Attaches exception to throwable as a suppressed exception through the shared
     * ThrowableSupport instance, with null checks in the Kotlin style.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        // Kotlin's null-parameter check throws at once if throwable is null. The label "<this>"
        // marks it as the receiver of an extension-style call.
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Java's Throwable.addSuppressed throws IllegalArgumentException when an exception is
        // passed itself. Comparing by reference turns that case into a silent no-op; for example,
        // addSuppressed(e, e) does nothing.
        if (throwable != exception) {
            // The delegate decides how suppression is recorded. Because of the identity check
            // above, it is never asked to suppress a throwable into itself.
            ThrowableSupport.instance.addSuppressed(throwable, exception);
        }
    }

    /**
     * Limits value to the closed range from -4611686018427387903 to 4611686018427387903, returning
     * values inside that range unchanged. The bounds are symmetric, so negating any result stays
     * within the same limits without overflow.
     */
    public static final long clampToHalfRange(long value) {
        // Values below the lower bound are raised to it, and values above the upper bound are
        // lowered to it. For example, Long.MAX_VALUE returns 4611686018427387903, Long.MIN_VALUE
        // returns -4611686018427387903, and 42 returns 42.
        return value < -4611686018427387903L ? -4611686018427387903L : value > 4611686018427387903L ? 4611686018427387903L : value;
    }
}
