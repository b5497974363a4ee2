package com.lee.editorpanel.utils.gs1utils;

/**
 * GS1 application identifiers the editor recognises. {@code length} is the fixed data length, or
 * -1 for a variable field of at most {@code maxLength} characters. For the measure AIs (310n ...)
 * the key holds the first three digits; the fourth digit (decimal places) follows it in the text.
 */
public enum ApplicationIdentifier {
    SSCC("00", 18, 18),
    GTIN("01", 14, 14),
    CONTENT("02", 14, 14),
    BATCH_LOT("10", -1, 20),
    PROD_DATE("11", 6, 6),
    DUE_DATE("12", 6, 6),
    PACK_DATE("13", 6, 6),
    BEST_BEFORE("15", 6, 6),
    SELL_BY("16", 6, 6),
    EXPIRY("17", 6, 6),
    VARIANT("20", 2, 2),
    SERIAL("21", -1, 20),
    CPV("22", -1, 20),
    ADDITIONAL_ID("240", -1, 30),
    CUST_PART_NO("241", -1, 30),
    SECONDARY_SERIAL("250", -1, 30),
    REF_TO_SOURCE("251", -1, 30),
    VAR_COUNT("30", -1, 8),
    NET_WEIGHT_KG("310", 6, 6, true),
    LENGTH_M("311", 6, 6, true),
    WIDTH_M("312", 6, 6, true),
    HEIGHT_M("313", 6, 6, true),
    AREA_M2("314", 6, 6, true),
    NET_VOLUME_L("315", 6, 6, true),
    NET_VOLUME_M3("316", 6, 6, true),
    NET_WEIGHT_LB("320", 6, 6, true),
    GROSS_WEIGHT_KG("330", 6, 6, true),
    COUNT("37", -1, 8),
    AMOUNT("392", -1, 15, true),
    PRICE("393", -1, 18, true),
    ORDER_NUMBER("400", -1, 30),
    CONSIGNMENT("401", -1, 30),
    SHIPMENT_NO("402", 17, 17),
    ROUTE("403", -1, 30),
    SHIP_TO_LOC("410", 13, 13),
    BILL_TO("411", 13, 13),
    PURCHASE_FROM("412", 13, 13),
    SHIP_FOR_LOC("413", 13, 13),
    LOC_NO("414", 13, 13),
    PAY_TO("415", 13, 13),
    SHIP_TO_POST("420", -1, 20),
    SHIP_TO_POST_ISO("421", -1, 12),
    ORIGIN("422", 3, 3),
    COUNTRY_PROCESS("424", 3, 3),
    EXPIRY_TIME("7003", 10, 10),
    PRICE_PER_UNIT("8005", 6, 6),
    GRAI("8003", -1, 30),
    GIAI("8004", -1, 30),
    INTERNAL("90", -1, 30),
    INTERNAL_91("91", -1, 90),
    INTERNAL_92("92", -1, 90),
    INTERNAL_93("93", -1, 90),
    INTERNAL_94("94", -1, 90),
    INTERNAL_95("95", -1, 90),
    INTERNAL_96("96", -1, 90),
    INTERNAL_97("97", -1, 90),
    INTERNAL_98("98", -1, 90),
    INTERNAL_99("99", -1, 90);

    private final String key;
    private final int length;
    private final int maxLength;
    private final boolean withDecimal;

    ApplicationIdentifier(String key, int length, int maxLength) {
        this(key, length, maxLength, false);
    }

    ApplicationIdentifier(String key, int length, int maxLength, boolean withDecimal) {
        this.key = key;
        this.length = length;
        this.maxLength = maxLength;
        this.withDecimal = withDecimal;
    }

    public String getKey() {
        return key;
    }

    public int getLength() {
        return length;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * True when one digit (decimal places) follows the key before the data.
     */
    public boolean isWithDecimal() {
        return withDecimal;
    }

    /**
     * The identifier whose key starts the text, longest key first; null when none does.
     */
    public static ApplicationIdentifier startOf(String text) {
        ApplicationIdentifier found = null;
        for (ApplicationIdentifier ai : values()) {
            if (text.startsWith(ai.key) && (found == null || ai.key.length() > found.key.length())) {
                found = ai;
            }
        }
        return found;
    }
}
