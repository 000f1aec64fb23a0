/*
 * Holds a flat table of named int constants in one abstract class: 605 public static final fields,
 * listed alphabetically by name, whose values rise strictly down the list from 2130903079 to
 * 2130904368. Most fields carry their value in the declaration. The other 33 are declared blank
 * and get their value in the static initializer at the end, which runs once when the class is
 * first initialized. There are no methods, so callers only read fields. How a field is initialized
 * decides whether it can serve as a switch case label, and when a change to its value reaches the
 * code that reads it.
 */
package app.resources;

/**
 * Declared abstract with no constructor written, so only the implicit one exists and the class
 * cannot be instantiated directly. Every member is static and is read as AttrIds.name with no
 * instance. The class is abstract but not final, so a subclass is still possible and would inherit
 * all these names.
 */
public abstract class AttrIds {

    /**
     * This is the lowest value in the table; the highest, 2130904368, is on yearTodayStyle at the
     * end. That span holds 1290 possible values and only 605 are used, so the numbering has gaps.
     * No id can be derived from another by adding an offset.
     */
    public static final int actionTextColorAlpha = 2130903079;
    /**
     * A field with an initializer like this one is a constant variable. Code elsewhere that reads
     * it gets the number fixed into that code when it is compiled, so changing the value here does
     * not reach such code until it is rebuilt too. Constant variables are also legal as switch
     * case labels.
     */
    public static final int animationMode = 2130903094;
    /**
     * Declared without an initializer, this blank final must be assigned exactly once in the
     * static block below, or the class does not compile. It is therefore not a constant
     * expression: it cannot be a switch case label, and readers fetch its value at run time. Its
     * value, 2130903095, still fits the rising order, one above animationMode at 2130903094.
     */
    public static final int appBarLayoutStyle;
    /**
     * The jump from 2130903095 to 2130903113 is one of many gaps in the numbering. Neighbouring
     * names differ by at least one and often by much more, so walking through ids by incrementing
     * would land on numbers that have no name here.
     */
    public static final int backgroundColor = 2130903113;
    /**
     * The four inset fields take the consecutive values 2130903114 to 2130903117. They are ordered
     * Bottom, End, Start, Top alphabetically rather than by side, so their numeric order says
     * nothing about which edge each one names.
     */
    public static final int backgroundInsetBottom = 2130903114;
    public static final int backgroundInsetEnd = 2130903115;
    public static final int backgroundInsetStart = 2130903116;
    public static final int backgroundInsetTop = 2130903117;
    public static final int backgroundOverlayColorAlpha = 2130903119;
    /**
     * backgroundTint and backgroundTintMode sit at 2130903123 and 2130903124, four above
     * backgroundOverlayColorAlpha at 2130903119. The values skipped in between have no name in
     * this table, so a reverse lookup from one of them would find nothing here.
     */
    public static final int backgroundTint = 2130903123;
    public static final int backgroundTintMode = 2130903124;
    public static final int badgeGravity = 2130903125;
    public static final int badgeRadius = 2130903126;
    public static final int badgeStyle = 2130903127;
    public static final int badgeTextColor = 2130903128;
    public static final int badgeWidePadding = 2130903129;
    public static final int badgeWithTextRadius = 2130903130;
    /**
     * The eleven behavior_ fields keep their underscores as they stand and occupy one unbroken
     * run, 2130903135 through 2130903145. Because the run has no gaps, behavior_autoHide plus 10
     * equals behavior_skipCollapsed. That holds only inside this run, not across the table.
     */
    public static final int behavior_autoHide = 2130903135;
    public static final int behavior_autoShrink = 2130903136;
    public static final int behavior_draggable = 2130903137;
    public static final int behavior_expandedOffset = 2130903138;
    public static final int behavior_fitToContents = 2130903139;
    public static final int behavior_halfExpandedRatio = 2130903140;
    public static final int behavior_hideable = 2130903141;
    public static final int behavior_overlapTop = 2130903142;
    public static final int behavior_peekHeight = 2130903143;
    public static final int behavior_saveFlags = 2130903144;
    public static final int behavior_skipCollapsed = 2130903145;
    public static final int borderWidth = 2130903149;
    public static final int bottomAppBarStyle = 2130903151;
    public static final int bottomInsetScrimEnabled = 2130903152;
    public static final int bottomNavigationStyle = 2130903153;
    public static final int bottomSheetDialogTheme = 2130903154;
    public static final int bottomSheetDragHandleStyle = 2130903155;
    /**
     * This is another blank final, set to 2130903156 in the static block. That places it between
     * bottomSheetDragHandleStyle at 2130903155 and boxBackgroundColor at 2130903157. Blank finals
     * are interleaved with initialized fields rather than grouped, and the rising order holds
     * across both kinds.
     */
    public static final int bottomSheetStyle;
    public static final int boxBackgroundColor = 2130903157;
    public static final int boxBackgroundMode = 2130903158;
    public static final int boxCollapsedPaddingTop = 2130903159;
    /**
     * The box corner radii are four separate fields named by bottom/top and end/start. They rise
     * from 2130903160 to 2130903163 in the alphabetical order BottomEnd, BottomStart, TopEnd,
     * TopStart, so the first two are the bottom corners.
     */
    public static final int boxCornerRadiusBottomEnd = 2130903160;
    public static final int boxCornerRadiusBottomStart = 2130903161;
    public static final int boxCornerRadiusTopEnd = 2130903162;
    public static final int boxCornerRadiusTopStart = 2130903163;
    public static final int boxStrokeColor = 2130903164;
    public static final int boxStrokeErrorColor = 2130903165;
    public static final int boxStrokeWidth = 2130903166;
    public static final int boxStrokeWidthFocused = 2130903167;
    public static final int buttonCompat = 2130903175;
    public static final int buttonIcon = 2130903178;
    public static final int buttonIconTint = 2130903180;
    public static final int buttonIconTintMode = 2130903181;
    public static final int buttonTint = 2130903186;
    public static final int cardForegroundColor = 2130903192;
    public static final int centerIfNoTextEnabled = 2130903207;
    public static final int checkedButton = 2130903214;
    public static final int checkedChip = 2130903215;
    public static final int checkedIcon = 2130903216;
    public static final int checkedIconEnabled = 2130903217;
    public static final int checkedIconGravity = 2130903218;
    public static final int checkedIconMargin = 2130903219;
    public static final int checkedIconSize = 2130903220;
    public static final int checkedIconTint = 2130903221;
    public static final int checkedIconVisible = 2130903222;
    public static final int checkedState = 2130903223;
    public static final int chipBackgroundColor = 2130903225;
    public static final int chipCornerRadius = 2130903226;
    public static final int chipEndPadding = 2130903227;
    /**
     * chipGroupStyle, at 2130903228, and chipStyle, at 2130903243, are the only blank finals in
     * the chip run; every other chip field has an initializer. Of that run, only these two cannot
     * be switch case labels. Giving either an initializer would change that and would also fix its
     * value into every caller at compile time.
     */
    public static final int chipGroupStyle;
    public static final int chipIcon = 2130903229;
    public static final int chipIconEnabled = 2130903230;
    public static final int chipIconSize = 2130903231;
    public static final int chipIconTint = 2130903232;
    public static final int chipIconVisible = 2130903233;
    public static final int chipMinHeight = 2130903234;
    public static final int chipMinTouchTargetSize = 2130903235;
    public static final int chipSpacing = 2130903236;
    public static final int chipSpacingHorizontal = 2130903237;
    public static final int chipSpacingVertical = 2130903238;
    public static final int chipStandaloneStyle = 2130903239;
    public static final int chipStartPadding = 2130903240;
    public static final int chipStrokeColor = 2130903241;
    public static final int chipStrokeWidth = 2130903242;
    public static final int chipStyle;
    public static final int chipSurfaceColor = 2130903244;
    public static final int circularProgressIndicatorStyle = 2130903247;
    public static final int clockFaceBackgroundColor = 2130903255;
    public static final int clockHandColor = 2130903256;
    public static final int clockIcon = 2130903257;
    public static final int clockNumberTextColor = 2130903258;
    public static final int closeIcon = 2130903259;
    public static final int closeIconEnabled = 2130903260;
    public static final int closeIconEndPadding = 2130903261;
    public static final int closeIconSize = 2130903262;
    public static final int closeIconStartPadding = 2130903263;
    public static final int closeIconTint = 2130903264;
    public static final int closeIconVisible = 2130903265;
    /**
     * The collapsing-title and collapsing-toolbar names share the prefix and so share one stretch
     * of numbers, 2130903269 to 2130903277. collapsedSize comes first because "collapsed" sorts
     * before "collapsing".
     */
    public static final int collapsedSize = 2130903269;
    public static final int collapsedTitleGravity = 2130903270;
    public static final int collapsedTitleTextAppearance = 2130903271;
    public static final int collapsedTitleTextColor = 2130903272;
    public static final int collapsingToolbarLayoutLargeSize = 2130903273;
    public static final int collapsingToolbarLayoutLargeStyle = 2130903274;
    public static final int collapsingToolbarLayoutMediumSize = 2130903275;
    public static final int collapsingToolbarLayoutMediumStyle = 2130903276;
    /**
     * Receives 2130903277 in the static block, the last of a run that starts at 2130903273. The
     * next name, colorContainer, jumps to 2130903282, leaving four unnamed values in between.
     */
    public static final int collapsingToolbarLayoutStyle;
    /**
     * The color fields span 2130903282 to 2130903319 with several gaps. For example,
     * colorErrorContainer follows colorContainer at a distance of five. Three names in this
     * stretch are blank finals: colorOnSurface, colorPrimaryVariant and colorSurface.
     */
    public static final int colorContainer = 2130903282;
    public static final int colorErrorContainer = 2130903287;
    public static final int colorOnBackground = 2130903288;
    public static final int colorOnContainer = 2130903289;
    public static final int colorOnContainerUnchecked = 2130903290;
    public static final int colorOnError = 2130903291;
    public static final int colorOnErrorContainer = 2130903292;
    public static final int colorOnPrimary = 2130903293;
    public static final int colorOnPrimaryContainer = 2130903294;
    public static final int colorOnPrimarySurface = 2130903295;
    public static final int colorOnSecondary = 2130903296;
    public static final int colorOnSecondaryContainer = 2130903297;
    /**
     * Receives 2130903298 in the static block, exactly between colorOnSecondaryContainer at
     * 2130903297 and colorOnSurfaceInverse at 2130903299. Because it has no initializer, a switch
     * over these ids cannot list it as a case and has to test it with an if.
     */
    public static final int colorOnSurface;
    public static final int colorOnSurfaceInverse = 2130903299;
    public static final int colorOnSurfaceVariant = 2130903300;
    public static final int colorOnTertiary = 2130903301;
    public static final int colorOnTertiaryContainer = 2130903302;
    public static final int colorOutline = 2130903303;
    public static final int colorPrimaryContainer = 2130903305;
    public static final int colorPrimaryInverse = 2130903307;
    public static final int colorPrimarySurface = 2130903308;
    /**
     * Set to 2130903309 in the static block, so it falls between colorPrimarySurface at 2130903308
     * and colorSecondary at 2130903311. The value 2130903310 has no name here.
     */
    public static final int colorPrimaryVariant;
    public static final int colorSecondary = 2130903311;
    public static final int colorSecondaryContainer = 2130903312;
    public static final int colorSecondaryVariant = 2130903313;
    /**
     * Set to 2130903314 in the static block; together with colorOnSurface it is read at run time.
     * Code that compares a value against both in one switch must handle these two outside the case
     * labels.
     */
    public static final int colorSurface;
    public static final int colorSurfaceInverse = 2130903315;
    public static final int colorSurfaceVariant = 2130903316;
    public static final int colorTertiary = 2130903318;
    public static final int colorTertiaryContainer = 2130903319;
    /**
     * The seven content padding fields are contiguous, 2130903335 to 2130903341. Left/Right and
     * Start/End versions both exist as distinct fields with distinct numbers, so reading one does
     * not yield the value of the other.
     */
    public static final int contentPadding = 2130903335;
    public static final int contentPaddingBottom = 2130903336;
    public static final int contentPaddingEnd = 2130903337;
    public static final int contentPaddingLeft = 2130903338;
    public static final int contentPaddingRight = 2130903339;
    public static final int contentPaddingStart = 2130903340;
    public static final int contentPaddingTop = 2130903341;
    public static final int contentScrim = 2130903342;
    /**
     * cornerFamily and cornerSize each have a base field plus four corner fields named TopLeft,
     * TopRight, BottomLeft and BottomRight. The box radius fields use End and Start instead, so
     * the two groups cannot be matched by suffix.
     */
    public static final int cornerFamily = 2130903346;
    public static final int cornerFamilyBottomLeft = 2130903347;
    public static final int cornerFamilyBottomRight = 2130903348;
    public static final int cornerFamilyTopLeft = 2130903349;
    public static final int cornerFamilyTopRight = 2130903350;
    public static final int cornerRadius = 2130903351;
    public static final int cornerSize = 2130903352;
    public static final int cornerSizeBottomLeft = 2130903353;
    public static final int cornerSizeBottomRight = 2130903354;
    public static final int cornerSizeTopLeft = 2130903355;
    public static final int cornerSizeTopRight = 2130903356;
    public static final int counterEnabled = 2130903357;
    public static final int counterMaxLength = 2130903358;
    public static final int counterOverflowTextAppearance = 2130903359;
    public static final int counterOverflowTextColor = 2130903360;
    public static final int counterTextAppearance = 2130903361;
    public static final int counterTextColor = 2130903362;
    /**
     * The day style fields take 2130903405, 2130903408, 2130903409 and 2130903411. The gaps fall
     * inside the group, so even related names are not always adjacent in number.
     */
    public static final int dayInvalidStyle = 2130903405;
    public static final int daySelectedStyle = 2130903408;
    public static final int dayStyle = 2130903409;
    public static final int dayTodayStyle = 2130903411;
    public static final int dividerColor = 2130903423;
    public static final int dividerInsetEnd = 2130903428;
    public static final int dividerInsetStart = 2130903429;
    public static final int dividerThickness = 2130903431;
    public static final int drawerLayoutCornerSize = 2130903452;
    public static final int dynamicColorThemeOverlay = 2130903457;
    public static final int elevation = 2130903461;
    /**
     * All three elevation overlay fields are blank finals, given the contiguous values 2130903462,
     * 2130903463 and 2130903464 in the static block. Elevation itself, just above them at
     * 2130903461, is a constant variable.
     */
    public static final int elevationOverlayAccentColor;
    public static final int elevationOverlayColor;
    public static final int elevationOverlayEnabled;
    public static final int enableEdgeToEdge = 2130903466;
    public static final int endIconCheckable = 2130903467;
    public static final int endIconContentDescription = 2130903468;
    public static final int endIconDrawable = 2130903469;
    public static final int endIconMode = 2130903470;
    public static final int endIconTint = 2130903471;
    public static final int endIconTintMode = 2130903472;
    public static final int enforceMaterialTheme = 2130903473;
    public static final int enforceTextAppearance = 2130903474;
    public static final int ensureMinTouchTargetSize = 2130903475;
    public static final int errorAccessibilityLabel = 2130903476;
    public static final int errorContentDescription = 2130903477;
    public static final int errorEnabled = 2130903478;
    public static final int errorIconDrawable = 2130903479;
    public static final int errorIconTint = 2130903480;
    public static final int errorIconTintMode = 2130903481;
    public static final int errorShown = 2130903482;
    public static final int errorTextAppearance = 2130903483;
    public static final int errorTextColor = 2130903484;
    /**
     * expanded is a one-word field name, like icon, menu, number, title and values further down.
     * If a caller imports these members statically, a local variable or field of the same name in
     * that caller hides the imported one. Writing AttrIds.expanded avoids that.
     */
    public static final int expanded = 2130903486;
    public static final int expandedHintEnabled = 2130903487;
    public static final int expandedTitleGravity = 2130903488;
    public static final int expandedTitleMargin = 2130903489;
    public static final int expandedTitleMarginBottom = 2130903490;
    public static final int expandedTitleMarginEnd = 2130903491;
    public static final int expandedTitleMarginStart = 2130903492;
    public static final int expandedTitleMarginTop = 2130903493;
    public static final int expandedTitleTextAppearance = 2130903494;
    public static final int expandedTitleTextColor = 2130903495;
    public static final int extendMotionSpec = 2130903496;
    public static final int extendedFloatingActionButtonPrimaryStyle = 2130903497;
    public static final int extendedFloatingActionButtonSecondaryStyle = 2130903498;
    public static final int extendedFloatingActionButtonStyle = 2130903499;
    public static final int extendedFloatingActionButtonSurfaceStyle = 2130903500;
    public static final int extendedFloatingActionButtonTertiaryStyle = 2130903501;
    public static final int extendedSubtitleTextAppearance = 2130903502;
    public static final int extendedTitleEnabled = 2130903503;
    public static final int extendedTitleTextAppearance = 2130903504;
    public static final int extraMultilineHeightEnabled = 2130903505;
    public static final int fabAlignmentMode = 2130903506;
    public static final int fabAlignmentModeEndMargin = 2130903507;
    public static final int fabAnchorMode = 2130903508;
    public static final int fabAnimationMode = 2130903509;
    public static final int fabCradleMargin = 2130903510;
    public static final int fabCradleRoundedCornerRadius = 2130903511;
    public static final int fabCradleVerticalOffset = 2130903512;
    public static final int fabCustomSize = 2130903513;
    public static final int fabSize = 2130903514;
    /**
     * The fifteen floatingActionButton style fields form one unbroken run, 2130903523 to
     * 2130903537. Large, Small and unsized variants are interleaved by alphabetical order, so a
     * size cannot be told from where a value falls in the run.
     */
    public static final int floatingActionButtonLargePrimaryStyle = 2130903523;
    public static final int floatingActionButtonLargeSecondaryStyle = 2130903524;
    public static final int floatingActionButtonLargeStyle = 2130903525;
    public static final int floatingActionButtonLargeSurfaceStyle = 2130903526;
    public static final int floatingActionButtonLargeTertiaryStyle = 2130903527;
    public static final int floatingActionButtonPrimaryStyle = 2130903528;
    public static final int floatingActionButtonSecondaryStyle = 2130903529;
    public static final int floatingActionButtonSmallPrimaryStyle = 2130903530;
    public static final int floatingActionButtonSmallSecondaryStyle = 2130903531;
    public static final int floatingActionButtonSmallStyle = 2130903532;
    public static final int floatingActionButtonSmallSurfaceStyle = 2130903533;
    public static final int floatingActionButtonSmallTertiaryStyle = 2130903534;
    public static final int floatingActionButtonStyle = 2130903535;
    public static final int floatingActionButtonSurfaceStyle = 2130903536;
    public static final int floatingActionButtonTertiaryStyle = 2130903537;
    public static final int forceApplySystemWindowInsetTop = 2130903569;
    public static final int foregroundInsidePadding = 2130903570;
    public static final int gestureInsetBottomIgnored = 2130903573;
    public static final int haloColor = 2130903575;
    public static final int haloRadius = 2130903576;
    public static final int headerLayout = 2130903577;
    public static final int helperText = 2130903580;
    public static final int helperTextEnabled = 2130903581;
    public static final int helperTextTextAppearance = 2130903582;
    public static final int helperTextTextColor = 2130903583;
    public static final int hideAnimationBehavior = 2130903584;
    public static final int hideMotionSpec = 2130903585;
    public static final int hideOnScroll = 2130903587;
    public static final int hintAnimationEnabled = 2130903588;
    public static final int hintEnabled = 2130903589;
    public static final int hintTextAppearance = 2130903590;
    public static final int hintTextColor = 2130903591;
    public static final int horizontalOffset = 2130903594;
    public static final int horizontalOffsetWithText = 2130903595;
    public static final int hoveredFocusedTranslationZ = 2130903597;
    /**
     * The eight fields starting with icon are contiguous, 2130903598 to 2130903605, with the bare
     * name icon first because a prefix sorts before any longer name that extends it.
     */
    public static final int icon = 2130903598;
    public static final int iconEndPadding = 2130903599;
    public static final int iconGravity = 2130903600;
    public static final int iconPadding = 2130903601;
    public static final int iconSize = 2130903602;
    public static final int iconStartPadding = 2130903603;
    public static final int iconTint = 2130903604;
    public static final int iconTintMode = 2130903605;
    public static final int indeterminateAnimationType = 2130903617;
    public static final int indicatorColor = 2130903620;
    public static final int indicatorDirectionCircular = 2130903621;
    public static final int indicatorDirectionLinear = 2130903622;
    public static final int indicatorInset = 2130903623;
    public static final int indicatorSize = 2130903624;
    public static final int insetForeground = 2130903626;
    public static final int isCustomTitle = 2130903631;
    public static final int isMaterial3DynamicColorApplied = 2130903633;
    /**
     * isMaterial3DynamicColorApplied, isMaterial3Theme and isMaterialTheme take 2130903633,
     * 2130903634 and 2130903635. The digit 3 sorts before the letter T, which is why
     * isMaterial3Theme comes before isMaterialTheme even though it is the longer name. Only the
     * last two are blank finals.
     */
    public static final int isMaterial3Theme;
    public static final int isMaterialTheme;
    public static final int itemActiveIndicatorStyle = 2130903636;
    public static final int itemBackground = 2130903637;
    public static final int itemFillColor = 2130903638;
    public static final int itemHorizontalPadding = 2130903639;
    public static final int itemHorizontalTranslationEnabled = 2130903640;
    public static final int itemIconPadding = 2130903641;
    public static final int itemIconSize = 2130903642;
    public static final int itemIconTint = 2130903643;
    public static final int itemMaxLines = 2130903644;
    public static final int itemMinHeight = 2130903645;
    public static final int itemPaddingBottom = 2130903647;
    public static final int itemPaddingTop = 2130903648;
    public static final int itemRippleColor = 2130903649;
    public static final int itemShapeAppearance = 2130903650;
    public static final int itemShapeAppearanceOverlay = 2130903651;
    public static final int itemShapeFillColor = 2130903652;
    public static final int itemShapeInsetBottom = 2130903653;
    public static final int itemShapeInsetEnd = 2130903654;
    public static final int itemShapeInsetStart = 2130903655;
    public static final int itemShapeInsetTop = 2130903656;
    public static final int itemSpacing = 2130903657;
    public static final int itemStrokeColor = 2130903658;
    public static final int itemStrokeWidth = 2130903659;
    public static final int itemTextAppearance = 2130903660;
    public static final int itemTextAppearanceActive = 2130903661;
    public static final int itemTextAppearanceInactive = 2130903662;
    public static final int itemTextColor = 2130903663;
    public static final int itemVerticalPadding = 2130903664;
    public static final int keyboardIcon = 2130903667;
    public static final int labelBehavior = 2130903670;
    public static final int labelStyle = 2130903671;
    public static final int labelVisibilityMode = 2130903672;
    public static final int lastItemDecorated = 2130903674;
    /**
     * layout_collapseParallaxMultiplier is 2130903684 and the next field, layout_scrollEffect, is
     * 2130903753. That leaves 68 unnamed values in between, the widest gap inside a shared prefix
     * in this table.
     */
    public static final int layout_collapseMode = 2130903683;
    public static final int layout_collapseParallaxMultiplier = 2130903684;
    public static final int layout_scrollEffect = 2130903753;
    public static final int layout_scrollFlags = 2130903754;
    public static final int layout_scrollInterpolator = 2130903755;
    public static final int liftOnScroll = 2130903758;
    public static final int liftOnScrollTargetViewId = 2130903759;
    public static final int lineHeight = 2130903761;
    public static final int lineSpacing = 2130903762;
    public static final int linearProgressIndicatorStyle = 2130903763;
    public static final int logoAdjustViewBounds = 2130903782;
    public static final int logoScaleType = 2130903784;
    public static final int marginHorizontal = 2130903807;
    public static final int marginLeftSystemWindowInsets = 2130903808;
    public static final int marginRightSystemWindowInsets = 2130903809;
    public static final int marginTopSystemWindowInsets = 2130903810;
    public static final int materialAlertDialogBodyTextStyle = 2130903811;
    public static final int materialAlertDialogButtonSpacerVisibility = 2130903812;
    public static final int materialAlertDialogTheme = 2130903813;
    public static final int materialAlertDialogTitleIconStyle = 2130903814;
    public static final int materialAlertDialogTitlePanelStyle = 2130903815;
    public static final int materialAlertDialogTitleTextStyle = 2130903816;
    public static final int materialButtonOutlinedStyle = 2130903817;
    /**
     * materialButtonStyle (2130903818) and materialButtonToggleGroupStyle (2130903819) are blank
     * finals. Their neighbours, materialButtonOutlinedStyle at 2130903817 and materialCalendarDay
     * at 2130903820, are constant variables.
     */
    public static final int materialButtonStyle;
    public static final int materialButtonToggleGroupStyle;
    public static final int materialCalendarDay = 2130903820;
    public static final int materialCalendarDayOfWeekLabel = 2130903821;
    public static final int materialCalendarFullscreenTheme = 2130903822;
    public static final int materialCalendarHeaderCancelButton = 2130903823;
    public static final int materialCalendarHeaderConfirmButton = 2130903824;
    public static final int materialCalendarHeaderDivider = 2130903825;
    public static final int materialCalendarHeaderLayout = 2130903826;
    public static final int materialCalendarHeaderSelection = 2130903827;
    public static final int materialCalendarHeaderTitle = 2130903828;
    public static final int materialCalendarHeaderToggleButton = 2130903829;
    public static final int materialCalendarMonth = 2130903830;
    public static final int materialCalendarMonthNavigationButton = 2130903831;
    /**
     * materialCalendarStyle gets 2130903832 in the static block. It sits between
     * materialCalendarMonthNavigationButton and materialCalendarTheme, both of which carry their
     * own initializers.
     */
    public static final int materialCalendarStyle;
    public static final int materialCalendarTheme = 2130903833;
    public static final int materialCalendarYearNavigationButton = 2130903834;
    public static final int materialCardViewElevatedStyle = 2130903835;
    public static final int materialCardViewFilledStyle = 2130903836;
    public static final int materialCardViewOutlinedStyle = 2130903837;
    public static final int materialCardViewStyle = 2130903838;
    public static final int materialCircleRadius = 2130903839;
    /**
     * materialClockStyle gets 2130903840 in the static block. It is one above materialCircleRadius
     * at 2130903839, so the blank finals follow the same rising sequence as everything else.
     */
    public static final int materialClockStyle;
    public static final int materialDisplayDividerStyle = 2130903841;
    public static final int materialDividerHeavyStyle = 2130903842;
    public static final int materialDividerStyle = 2130903843;
    public static final int materialIconButtonFilledStyle = 2130903844;
    public static final int materialIconButtonFilledTonalStyle = 2130903845;
    public static final int materialIconButtonOutlinedStyle = 2130903846;
    public static final int materialIconButtonStyle = 2130903847;
    public static final int materialSwitchStyle = 2130903848;
    /**
     * materialThemeOverlay gets 2130903849 in the static block, between materialSwitchStyle at
     * 2130903848 and materialTimePickerStyle at 2130903850.
     */
    public static final int materialThemeOverlay;
    public static final int materialTimePickerStyle = 2130903850;
    public static final int materialTimePickerTheme = 2130903851;
    public static final int materialTimePickerTitleStyle = 2130903852;
    public static final int maxActionInlineWidth = 2130903854;
    public static final int maxCharacterCount = 2130903856;
    public static final int maxImageSize = 2130903858;
    public static final int maxLines = 2130903860;
    public static final int menu = 2130903864;
    public static final int menuAlignmentMode = 2130903865;
    public static final int menuGravity = 2130903866;
    public static final int minHideDelay = 2130903869;
    public static final int minSeparation = 2130903870;
    public static final int minTouchTargetSize = 2130903871;
    /**
     * The sixteen motion duration fields are contiguous, 2130903880 to 2130903895, ordered
     * ExtraLong, Long, Medium, Short by name. Comparing two of these ids therefore does not rank
     * the durations they are named for.
     */
    public static final int motionDurationExtraLong1 = 2130903880;
    public static final int motionDurationExtraLong2 = 2130903881;
    public static final int motionDurationExtraLong3 = 2130903882;
    public static final int motionDurationExtraLong4 = 2130903883;
    public static final int motionDurationLong1 = 2130903884;
    public static final int motionDurationLong2 = 2130903885;
    public static final int motionDurationLong3 = 2130903886;
    public static final int motionDurationLong4 = 2130903887;
    public static final int motionDurationMedium1 = 2130903888;
    public static final int motionDurationMedium2 = 2130903889;
    public static final int motionDurationMedium3 = 2130903890;
    public static final int motionDurationMedium4 = 2130903891;
    public static final int motionDurationShort1 = 2130903892;
    public static final int motionDurationShort2 = 2130903893;
    public static final int motionDurationShort3 = 2130903894;
    public static final int motionDurationShort4 = 2130903895;
    /**
     * The twelve motion easing fields continue straight on from 2130903896 to 2130903907. Each
     * name that has an Interpolator-suffixed sibling sits directly before that sibling, as with
     * motionEasingLinear at 2130903902 and motionEasingLinearInterpolator at 2130903903.
     */
    public static final int motionEasingAccelerated = 2130903896;
    public static final int motionEasingDecelerated = 2130903897;
    public static final int motionEasingEmphasized = 2130903898;
    public static final int motionEasingEmphasizedAccelerateInterpolator = 2130903899;
    public static final int motionEasingEmphasizedDecelerateInterpolator = 2130903900;
    public static final int motionEasingEmphasizedInterpolator = 2130903901;
    public static final int motionEasingLinear = 2130903902;
    public static final int motionEasingLinearInterpolator = 2130903903;
    public static final int motionEasingStandard = 2130903904;
    public static final int motionEasingStandardAccelerateInterpolator = 2130903905;
    public static final int motionEasingStandardDecelerateInterpolator = 2130903906;
    public static final int motionEasingStandardInterpolator = 2130903907;
    public static final int motionPath = 2130903917;
    public static final int navigationIconTint = 2130903928;
    public static final int navigationRailStyle = 2130903930;
    /**
     * navigationViewStyle (2130903931) and nestedScrollable (2130903934) are both blank finals.
     * number, at 2130903935, directly follows the second and has an initializer.
     */
    public static final int navigationViewStyle;
    public static final int nestedScrollable;
    public static final int number = 2130903935;
    /**
     * The padding fields take 2130903947, 2130903949, 2130903950 and 2130903953, with gaps inside
     * the group. Bottom, Left, Right, Top is alphabetical order, not the order of sides around a
     * box.
     */
    public static final int paddingBottomSystemWindowInsets = 2130903947;
    public static final int paddingLeftSystemWindowInsets = 2130903949;
    public static final int paddingRightSystemWindowInsets = 2130903950;
    public static final int paddingTopSystemWindowInsets = 2130903953;
    public static final int passwordToggleContentDescription = 2130903959;
    public static final int passwordToggleDrawable = 2130903960;
    public static final int passwordToggleEnabled = 2130903961;
    public static final int passwordToggleTint = 2130903962;
    public static final int passwordToggleTintMode = 2130903963;
    public static final int placeholderText = 2130903973;
    public static final int placeholderTextAppearance = 2130903974;
    public static final int placeholderTextColor = 2130903975;
    public static final int popupMenuBackground = 2130903980;
    public static final int prefixText = 2130903985;
    public static final int prefixTextAppearance = 2130903986;
    public static final int prefixTextColor = 2130903987;
    public static final int pressedTranslationZ = 2130903989;
    public static final int rangeFillColor = 2130904004;
    public static final int removeEmbeddedFabElevation = 2130904020;
    public static final int rippleColor = 2130904022;
    public static final int scrimAnimationDuration = 2130904030;
    public static final int scrimBackground = 2130904031;
    public static final int scrimVisibleHeightTrigger = 2130904032;
    public static final int selectionRequired = 2130904043;
    public static final int selectorSize = 2130904044;
    /**
     * The sesl-prefixed names are kept as they stand. Their values run from 2130904045 to
     * 2130904063 with holes at 2130904046, 2130904049 to 2130904054 and 2130904058 to 2130904060.
     */
    public static final int seslBottomBarHasIcon = 2130904045;
    public static final int seslHeightProportion = 2130904047;
    public static final int seslLabelTextAppearance = 2130904048;
    public static final int seslTabSelectedSubTextColor = 2130904055;
    public static final int seslTabSubTextAppearance = 2130904056;
    public static final int seslTabSubTextColor = 2130904057;
    public static final int seslUseCustomHeight = 2130904061;
    public static final int seslUseCustomPadding = 2130904062;
    public static final int seslViewType = 2130904063;
    public static final int shapeAppearance = 2130904065;
    public static final int shapeAppearanceCornerExtraLarge = 2130904066;
    public static final int shapeAppearanceCornerExtraSmall = 2130904067;
    public static final int shapeAppearanceCornerLarge = 2130904068;
    public static final int shapeAppearanceCornerMedium = 2130904069;
    public static final int shapeAppearanceCornerSmall = 2130904070;
    public static final int shapeAppearanceLargeComponent = 2130904071;
    public static final int shapeAppearanceMediumComponent = 2130904072;
    public static final int shapeAppearanceOverlay = 2130904073;
    public static final int shapeAppearanceSmallComponent = 2130904074;
    public static final int shapeCornerFamily = 2130904075;
    public static final int showAnimationBehavior = 2130904077;
    public static final int showDelay = 2130904079;
    public static final int showMotionSpec = 2130904084;
    public static final int shrinkMotionSpec = 2130904088;
    public static final int simpleItemLayout = 2130904089;
    public static final int simpleItemSelectedColor = 2130904090;
    public static final int simpleItemSelectedRippleColor = 2130904091;
    public static final int simpleItems = 2130904092;
    public static final int singleLine = 2130904094;
    public static final int singleSelection = 2130904095;
    public static final int sliderStyle = 2130904097;
    /**
     * The three snackbar fields are contiguous blank finals, 2130904098 to 2130904100. None of
     * them can be a case label, and all three are read at run time.
     */
    public static final int snackbarButtonStyle;
    public static final int snackbarStyle;
    public static final int snackbarTextViewStyle;
    public static final int startIconCheckable = 2130904115;
    public static final int startIconContentDescription = 2130904116;
    public static final int startIconDrawable = 2130904117;
    public static final int startIconTint = 2130904118;
    public static final int startIconTintMode = 2130904119;
    /**
     * The state_ fields fill the unbroken run 2130904121 to 2130904130. state_dragged and
     * state_with_icon have initializers; the other eight are blank finals. How a field is
     * initialized cannot be inferred from its neighbours.
     */
    public static final int state_collapsed;
    public static final int state_collapsible;
    public static final int state_dragged = 2130904123;
    public static final int state_error;
    public static final int state_expansion_button_expanded;
    public static final int state_expansion_button_floated;
    public static final int state_indeterminate;
    public static final int state_liftable;
    public static final int state_lifted;
    public static final int state_with_icon = 2130904130;
    public static final int statusBarForeground = 2130904132;
    public static final int statusBarScrim = 2130904133;
    public static final int strokeColor = 2130904134;
    public static final int strokeWidth = 2130904135;
    public static final int subheaderColor = 2130904137;
    public static final int subheaderInsetEnd = 2130904138;
    public static final int subheaderInsetStart = 2130904139;
    public static final int subheaderTextAppearance = 2130904140;
    public static final int subtitle = 2130904142;
    public static final int subtitleCentered = 2130904143;
    public static final int suffixText = 2130904147;
    public static final int suffixTextAppearance = 2130904148;
    public static final int suffixTextColor = 2130904149;
    public static final int tabBackground = 2130904158;
    public static final int tabContentStart = 2130904159;
    public static final int tabGravity = 2130904160;
    public static final int tabIconTint = 2130904161;
    public static final int tabIconTintMode = 2130904162;
    public static final int tabIndicator = 2130904163;
    public static final int tabIndicatorAnimationDuration = 2130904164;
    public static final int tabIndicatorAnimationMode = 2130904165;
    public static final int tabIndicatorColor = 2130904166;
    public static final int tabIndicatorFullWidth = 2130904167;
    public static final int tabIndicatorGravity = 2130904168;
    public static final int tabIndicatorHeight = 2130904169;
    public static final int tabInlineLabel = 2130904170;
    public static final int tabMaxWidth = 2130904171;
    public static final int tabMinWidth = 2130904172;
    public static final int tabMode = 2130904173;
    public static final int tabPadding = 2130904174;
    public static final int tabPaddingBottom = 2130904175;
    public static final int tabPaddingEnd = 2130904176;
    public static final int tabPaddingStart = 2130904177;
    public static final int tabPaddingTop = 2130904178;
    public static final int tabRippleColor = 2130904179;
    public static final int tabSecondaryStyle = 2130904180;
    public static final int tabSelectedTextColor = 2130904181;
    public static final int tabStyle = 2130904182;
    public static final int tabTextAppearance = 2130904183;
    public static final int tabTextColor = 2130904184;
    public static final int tabUnboundedRipple = 2130904185;
    /**
     * The textAppearance fields span 2130904191 to 2130904227. Body1 and Body2 come before
     * BodyLarge, and Headline1 to Headline6 before HeadlineLarge, because digits sort before
     * capital letters.
     */
    public static final int textAppearanceBody1 = 2130904191;
    public static final int textAppearanceBody2 = 2130904192;
    public static final int textAppearanceBodyLarge = 2130904193;
    public static final int textAppearanceBodyMedium = 2130904194;
    public static final int textAppearanceBodySmall = 2130904195;
    public static final int textAppearanceButton = 2130904196;
    public static final int textAppearanceCaption = 2130904197;
    public static final int textAppearanceDisplayLarge = 2130904198;
    public static final int textAppearanceDisplayMedium = 2130904199;
    public static final int textAppearanceDisplaySmall = 2130904200;
    public static final int textAppearanceHeadline1 = 2130904201;
    public static final int textAppearanceHeadline2 = 2130904202;
    public static final int textAppearanceHeadline3 = 2130904203;
    public static final int textAppearanceHeadline4 = 2130904204;
    public static final int textAppearanceHeadline5 = 2130904205;
    public static final int textAppearanceHeadline6 = 2130904206;
    public static final int textAppearanceHeadlineLarge = 2130904207;
    public static final int textAppearanceHeadlineMedium = 2130904208;
    public static final int textAppearanceHeadlineSmall = 2130904209;
    public static final int textAppearanceLabelLarge = 2130904210;
    public static final int textAppearanceLabelMedium = 2130904211;
    public static final int textAppearanceLabelSmall = 2130904212;
    /**
     * Set to 2130904214 in the static block. The values 2130904213 and 2130904215 to 2130904217
     * have no name here, and textAppearanceOverline resumes at 2130904218.
     */
    public static final int textAppearanceLineHeightEnabled;
    public static final int textAppearanceOverline = 2130904218;
    public static final int textAppearanceSubtitle1 = 2130904223;
    public static final int textAppearanceSubtitle2 = 2130904224;
    public static final int textAppearanceTitleLarge = 2130904225;
    public static final int textAppearanceTitleMedium = 2130904226;
    public static final int textAppearanceTitleSmall = 2130904227;
    public static final int textEndPadding = 2130904235;
    public static final int textInputFilledDenseStyle = 2130904237;
    public static final int textInputFilledExposedDropdownMenuStyle = 2130904238;
    public static final int textInputFilledStyle = 2130904239;
    public static final int textInputLayoutFocusedRectEnabled = 2130904240;
    public static final int textInputOutlinedDenseStyle = 2130904241;
    public static final int textInputOutlinedExposedDropdownMenuStyle = 2130904242;
    public static final int textInputOutlinedStyle = 2130904243;
    /**
     * textInputStyle gets 2130904244 in the static block and closes the contiguous text input run
     * that begins at 2130904237.
     */
    public static final int textInputStyle;
    public static final int textStartPadding = 2130904250;
    public static final int thumbColor = 2130904258;
    public static final int thumbElevation = 2130904260;
    public static final int thumbIcon = 2130904261;
    public static final int thumbIconTint = 2130904262;
    public static final int thumbIconTintMode = 2130904263;
    public static final int thumbRadius = 2130904267;
    public static final int thumbStrokeColor = 2130904268;
    public static final int thumbStrokeWidth = 2130904269;
    public static final int tickColor = 2130904273;
    public static final int tickColorActive = 2130904274;
    public static final int tickColorInactive = 2130904275;
    public static final int tickVisible = 2130904279;
    public static final int title = 2130904283;
    public static final int titleCentered = 2130904284;
    public static final int titleCollapseMode = 2130904285;
    public static final int titleEnabled = 2130904286;
    public static final int titlePositionInterpolator = 2130904293;
    public static final int titleTextEllipsize = 2130904296;
    public static final int toggleCheckedStateOnClick = 2130904298;
    public static final int toolbarId = 2130904299;
    public static final int toolbarSurfaceStyle = 2130904302;
    public static final int tooltipStyle = 2130904305;
    public static final int topInsetScrimEnabled = 2130904307;
    public static final int trackColor = 2130904312;
    public static final int trackColorActive = 2130904313;
    public static final int trackColorInactive = 2130904314;
    public static final int trackCornerRadius = 2130904315;
    public static final int trackDecoration = 2130904316;
    public static final int trackDecorationTint = 2130904317;
    public static final int trackDecorationTintMode = 2130904318;
    public static final int trackHeight = 2130904320;
    public static final int trackThickness = 2130904321;
    public static final int transitionShapeAppearance = 2130904329;
    public static final int useCompatPadding = 2130904335;
    public static final int useMaterialThemeColors = 2130904338;
    public static final int values = 2130904339;
    public static final int verticalOffset = 2130904340;
    public static final int verticalOffsetWithText = 2130904341;
    public static final int yearSelectedStyle = 2130904366;
    public static final int yearStyle = 2130904367;
    /**
     * This is the highest value in the table. Every value here is positive and below
     * Integer.MAX_VALUE (2147483647) by at least 16579279, so a caller that uses 0 or a negative
     * number to mean "none" never collides with a field.
     */
    public static final int yearTodayStyle = 2130904368;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Runs once, in the order written, when the class is initialized. Reading a constant
        // variable such as animationMode does not initialize the class, but the first read of any
        // of these 33 fields does. Each field must be assigned here exactly once; a second
        // assignment is a compile error.
        appBarLayoutStyle = 2130903095;
        bottomSheetStyle = 2130903156;
        chipGroupStyle = 2130903228;
        chipStyle = 2130903243;
        collapsingToolbarLayoutStyle = 2130903277;
        colorOnSurface = 2130903298;
        colorPrimaryVariant = 2130903309;
        colorSurface = 2130903314;
        elevationOverlayAccentColor = 2130903462;
        elevationOverlayColor = 2130903463;
        elevationOverlayEnabled = 2130903464;
        // Within the block the values still rise in the order written, from 2130903095 at the top
        // to 2130904244 at the bottom, matching the order of the declarations above.
        isMaterial3Theme = 2130903634;
        isMaterialTheme = 2130903635;
        materialButtonStyle = 2130903818;
        materialButtonToggleGroupStyle = 2130903819;
        materialCalendarStyle = 2130903832;
        materialClockStyle = 2130903840;
        materialThemeOverlay = 2130903849;
        navigationViewStyle = 2130903931;
        nestedScrollable = 2130903934;
        snackbarButtonStyle = 2130904098;
        snackbarStyle = 2130904099;
        snackbarTextViewStyle = 2130904100;
        // The state_ assignments run 2130904121, 2130904122, then 2130904124 to 2130904129. They
        // skip 2130904123 because state_dragged holds that value in its own declaration.
        state_collapsed = 2130904121;
        state_collapsible = 2130904122;
        state_error = 2130904124;
        state_expansion_button_expanded = 2130904125;
        state_expansion_button_floated = 2130904126;
        state_indeterminate = 2130904127;
        state_liftable = 2130904128;
        state_lifted = 2130904129;
        textAppearanceLineHeightEnabled = 2130904214;
        // This is the last assignment in the block. A new blank final must add its own assignment
        // here, or the class does not compile.
        textInputStyle = 2130904244;
    }
}
