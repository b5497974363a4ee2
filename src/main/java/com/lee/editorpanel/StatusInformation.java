/*
 * Holds an editor panel's status: guide-line width and spacing, plus four flags for translate,
 * zoom, rotate and lock. A new instance gets fixed defaults from initBase, and a copy gets its
 * values from the copy constructor, which clone also uses. The equals and hashCode methods read
 * the same six fields, so instances with equal settings can stand in for each other in hash-based
 * collections. Barcode-type and error-correction codes are int constants declared alongside these
 * fields.
 */
package com.lee.editorpanel;

import java.io.Serializable;

/**
 * Every instance field is a primitive, so default serialization writes the full state.
 */
public class StatusInformation implements Serializable {

  /**
   * The 47 BARCODE_ constants take each integer from 0 to 46 exactly once, so each code maps to
   * one type and the next free value is 47.
   */
  public static final int BARCODE_2OF5 = 4;

  public static final int BARCODE_AUSTRALIA_POST = 17;

  public static final int BARCODE_AZTEC = 12;

  public static final int BARCODE_AZTEC_RUNE = 18;

  public static final int BARCODE_CHANNEL_CODE = 19;

  public static final int BARCODE_CODABLOCK_F = 20;

  public static final int BARCODE_CODE11 = 21;

  public static final int BARCODE_CODE128 = 8;

  public static final int BARCODE_CODE16K = 22;

  public static final int BARCODE_CODE32 = 23;

  public static final int BARCODE_CODE39 = 6;

  public static final int BARCODE_CODE3OF9_EXTENDED = 24;

  public static final int BARCODE_CODE49 = 25;

  public static final int BARCODE_CODE93 = 7;

  public static final int BARCODE_CODEBAR = 5;

  public static final int BARCODE_CODE_ONE = 26;

  public static final int BARCODE_COMPOSITE = 27;

  public static final int BARCODE_DATABAR_EXPANDED = 28;

  public static final int BARCODE_DATABAR_LIMITED = 29;

  public static final int BARCODE_DATA_MATRIX = 11;

  public static final int BARCODE_EAN13 = 3;

  public static final int BARCODE_EAN8 = 2;

  public static final int BARCODE_EAN_UPC_ADDON = 30;

  public static final int BARCODE_GRID_MATRIX = 31;

  public static final int BARCODE_GS1_128 = 16;

  public static final int BARCODE_JAPAN_POST = 32;

  public static final int BARCODE_KIX_CODE = 33;

  public static final int BARCODE_KOREA_POST = 34;

  public static final int BARCODE_LOGMARS = 35;

  public static final int BARCODE_MAXI_CODE = 13;

  public static final int BARCODE_MICRO_QRCODE = 15;

  public static final int BARCODE_MSI_PLESSEY = 36;

  public static final int BARCODE_NVE18 = 37;

  public static final int BARCODE_PDF417 = 9;

  public static final int BARCODE_PHARMACODE = 38;

  public static final int BARCODE_PHARMACODE_2TRACK = 39;

  public static final int BARCODE_PHARMAZENTRALNUMMER = 40;

  public static final int BARCODE_PLESSEY = 41;

  public static final int BARCODE_POSTNET = 42;

  public static final int BARCODE_QRCODE = 10;

  public static final int BARCODE_ROYAL_MAIL_4STATE = 43;

  public static final int BARCODE_RSS_14 = 14;

  public static final int BARCODE_TELEPEN = 44;

  public static final int BARCODE_UPCA = 0;

  public static final int BARCODE_UPCE = 1;

  public static final int BARCODE_USPS_ONE_CODE = 45;

  public static final int BARCODE_USPS_PACKAGE = 46;

  /**
   * Both guide-line values start at 4 through initBase.
   */
  public static final int DEFAULT_GUIDE_LINE_SPACE = 4;

  public static final int DEFAULT_GUIDE_LINE_WIDTH = 4;

  private int guideLineWidth;

  private int guideLineSpace;

  /**
   * The defaults from initBase leave translate, zoom and rotate on and lock off.
   */
  private boolean translate;

  private boolean zoom;

  private boolean rotate;

  private boolean lock;

  /**
   * The default level is 0, which no other error-correction constant uses.
   */
  public static final int ERROR_CORRECTION_LEVEL_DEFAULT = 0;

  public static final int ERROR_CORRECTION_LEVEL_L = 7;

  public static final int ERROR_CORRECTION_LEVEL_M = 15;

  public static final int ERROR_CORRECTION_LEVEL_Q = 25;

  public static final int ERROR_CORRECTION_LEVEL_H = 30;

  public StatusInformation() {
    initBase();
  }

  /**
   * Every no-argument instance starts from these same values, so any two fresh instances are equal
   * under equals.
   */
  private void initBase() {
    this.guideLineWidth = DEFAULT_GUIDE_LINE_WIDTH;
    this.guideLineSpace = DEFAULT_GUIDE_LINE_SPACE;
    this.translate = true;
    this.zoom = true;
    this.rotate = true;
    this.lock = false;
  }

  /**
   * Compares all six instance fields. A null argument fails the instanceof test and returns false,
   * and a subclass instance with the same field values counts as equal.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if ((obj instanceof StatusInformation)) {
      StatusInformation info = (StatusInformation) obj;
      return (guideLineWidth == info.guideLineWidth)
          && (guideLineSpace == info.guideLineSpace)
          && (lock == info.lock) && (translate == info.translate)
          && (zoom == info.zoom) && (rotate == info.rotate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the six fields that equals reads with multiplier 31, counting true as 1. With the
    // defaults the steps are 4, 128, 3968, 123009, 3813280, and the result is 118211681.
    int result = guideLineWidth;
    result = 31 * result + guideLineSpace;
    result = 31 * result + (lock ? 1 : 0);
    result = 31 * result + (translate ? 1 : 0);
    result = 31 * result + (zoom ? 1 : 0);
    result = 31 * result + (rotate ? 1 : 0);
    return result;
  }

  public int getGuideLineSpace() {
    return guideLineSpace;
  }

  public int getGuideLineWidth() {
    return guideLineWidth;
  }

  public boolean isLock() {
    return lock;
  }

  public boolean isRotate() {
    return rotate;
  }

  public boolean isTranslate() {
    return translate;
  }

  public boolean isZoom() {
    return zoom;
  }

  /**
   * Stores the value as given, with no range check, so zero or negative spacing is accepted.
   */
  public void setGuideLineSpace(int guidLineSpace) {
    this.guideLineSpace = guidLineSpace;
  }

  /**
   * Stores the width unchecked, like the spacing setter.
   */
  public void setGuideLineWidth(int guidLineWidth) {
    this.guideLineWidth = guidLineWidth;
  }

  public void setLock(boolean lock) {
    this.lock = lock;
  }

  public void setRotate(boolean rotate) {
    this.rotate = rotate;
  }

  public void setTranslate(boolean translate) {
    this.translate = translate;
  }

  public void setZoom(boolean zoom) {
    this.zoom = zoom;
  }

  /**
   * Returns a copy from the copy constructor rather than Object.clone, with the covariant return
   * type saving callers a cast.
   */
  @Override
  public StatusInformation clone() {
    return new StatusInformation(this);
  }

  /**
   * Copies all six fields directly. Since they are primitives, the copy shares no state with the
   * source, and a null argument throws NullPointerException.
   */
  public StatusInformation(StatusInformation info) {
    this.guideLineWidth = info.guideLineWidth;
    this.guideLineSpace = info.guideLineSpace;
    this.lock = info.lock;
    this.translate = info.translate;
    this.zoom = info.zoom;
    this.rotate = info.rotate;
  }
}
