package com.branodor.hospital.base.util;

/**
 * Hides the middle of an ID card number for display: the first 6 and last 4 characters stay,
 * e.g. 110101199003071234 shows as 110101********1234. Numbers of 10 characters or fewer are
 * shown as given; null shows as "".
 */
public class DataMasker {

    public static String mask(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.length() <= 10) {
            return idCard;
        }
        StringBuilder builder = new StringBuilder(idCard.substring(0, 6));
        for (int i = 6; i < idCard.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(idCard.length() - 4)).toString();
    }

    public static String maskIdCard(String idCard) {
        return mask(idCard);
    }
}
