/*
 * Maps each style or theme name to an int identifier, the form Android calls such as setTheme
 * accept for a style. The 47 entries sort by plain character order, so every name starting with a
 * capital letter precedes every lowercase one. Their values rise in that same order, from
 * 2132082987 to 2132084149.
 */
package com.brivevex.app;

public abstract class R$style {

  /**
   * Not final, so every read goes through the field at run time, and an assignment anywhere
   * changes the ID all readers get.
   */
  public static int BaseAppTheme = 2132082987;

  public static int CaloriesScreenTheme = 2132082990;

  public static int DialogThemeFullScreen = 2132082998;

  public static int FullScreenDialogStyle = 2132083001;

  public static int IconImageStyleInDetail = 2132083003;

  public static int LifeStyleChallengeImage = 2132083005;

  public static int LifeStyleSlider = 2132083006;

  public static int PickerDialogTheme = 2132083109;

  public static int SplashScreenTheme = 2132083270;

  public static int TabLayoutTextStyle = 2132083271;

  public static int Theme_Transparent = 2132083537;

  public static int ToolbarNoElevationTheme = 2132083658;

  /**
   * First lowercase name. Its value, 2132084084, still exceeds ToolbarNoElevationTheme's
   * 2132083658, so the ascending order holds across the change of case.
   */
  public static int btnStyleBold = 2132084084;

  public static int btnStyleNotBold = 2132084085;

  public static int button_border_common_life_style = 2132084088;

  public static int content_text_life_style = 2132084101;

  public static int edittext_border_common_life_style = 2132084103;

  public static int gameBannerRoundedImageView = 2132084104;

  public static int normal_text_montserrat = 2132084115;

  public static int normal_text_montserrat_17sp = 2132084116;

  public static int progressDialog = 2132084118;

  public static int small_text_montserrat = 2132084121;

  public static int spinnerLocation = 2132084122;

  public static int tabTextAppearanceBinhDuong = 2132084123;

  public static int tablayoutLongbien = 2132084124;

  public static int tablayoutNotification = 2132084125;

  public static int textStyle12MontserratNormal = 2132084126;

  /**
   * Adjacent to textStyle12MontserratNormal at 2132084126. The two differ only by the Error suffix
   * and by one in value, so a mix-up still compiles.
   */
  public static int textStyle12MontserratNormalError = 2132084127;

  public static int textStyle14MontserratNormal = 2132084128;

  public static int textStyle15MontserratNormal = 2132084129;

  public static int textStyle16MontserratBold = 2132084130;

  public static int textStyle16MontserratNormal = 2132084131;

  public static int textStyle20MontserratBold = 2132084132;

  public static int textStyle20MontserratNormal = 2132084133;

  public static int textStyle28MontserratBold = 2132084134;

  public static int textStyle8RobotoRegular = 2132084135;

  public static int textStyleMontserratBold = 2132084136;

  public static int textStyleMontserratNormal = 2132084137;

  public static int textView_number_step_guide = 2132084138;

  public static int textView_step_guide = 2132084139;

  public static int text_bold_life_style = 2132084140;

  public static int text_count_down_time_life_style = 2132084141;

  public static int text_count_down_time_life_style_square = 2132084142;

  public static int text_normal = 2132084143;

  public static int text_normal_life_style = 2132084144;

  /**
   * Three values, 2132084145 to 2132084147, are skipped after text_normal_life_style at
   * 2132084144.
   */
  public static int title_text_life_style = 2132084148;

  public static int title_text_montserrat = 2132084149;
}
